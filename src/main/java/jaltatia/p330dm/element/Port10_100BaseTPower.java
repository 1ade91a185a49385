/*
 * Port drawn with p330rj45.gif, typed as LagEthernetPort, extending PortP330 directly.
 */
package jaltatia.p330dm.element;

import unnamed.LagEthernetPort;

public class Port10_100BaseTPower extends PortP330 implements LagEthernetPort {
    public Port10_100BaseTPower()
    {
        getModel().setImagePath("p330rj45.gif");
    }
}
