/*
 * Port drawn with p330mt.gif and typed as a LagAtmPort.
 */
package jaltatia.p330dm.element;

import unnamed.LagAtmPort;

public class Port100BaseFXMTRJ extends PortP330 implements LagAtmPort {
    public Port100BaseFXMTRJ()
    {
        getModel().setImagePath("p330mt.gif");
    }
}
