/*
 * Port drawn with p330rj45.gif and typed as a LagWanPort.
 */
package jaltatia.p330dm.element;

import unnamed.LagWanPort;

public class Port1000BaseTX extends PortP330 implements LagWanPort {
    public Port1000BaseTX()
    {
        getModel().setImagePath("p330rj45.gif");
    }
}
