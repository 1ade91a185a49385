/*
 * Port drawn with p330txrx.gif and typed as a LagWanPort.
 */
package jaltatia.p330dm.element;

import unnamed.LagWanPort;

public class Port1000BaseX extends PortP330 implements LagWanPort {
    public Port1000BaseX()
    {
        getModel().setImagePath("p330txrx.gif");
    }
}
