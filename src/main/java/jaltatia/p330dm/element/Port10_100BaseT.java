/*
 * Port drawn with p330rj45.gif and typed as a LagEthernetPort.
 */
package jaltatia.p330dm.element;

import unnamed.LagEthernetPort;

public class Port10_100BaseT extends PortP330 implements LagEthernetPort {
    public Port10_100BaseT()
    {
        getModel().setImagePath("p330rj45.gif");
    }
}
