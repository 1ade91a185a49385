/*
 * Its constructor runs after PortGBIC_SFP's, so sfp_err.gif replaces sfp.gif.
 */
package jaltatia.p330dm.element;

public class PortGBIC_SFP_NotSupported extends PortGBIC_SFP {
    public PortGBIC_SFP_NotSupported()
    {
        getModel().setImagePath("sfp_err.gif");
    }
}
