/*
 * Port drawn with p330txrx.gif but typed as a LagAtmPort.
 */
package jaltatia.p330dm.element;

import unnamed.LagAtmPort;

public class Port100BaseF extends PortP330 implements LagAtmPort {
    public Port100BaseF()
    {
        getModel().setImagePath("p330txrx.gif");
    }
}
