/*
 * Its constructor runs after PortGBIC_SFP's, so sfp_cover.gif replaces sfp.gif.
 */
package jaltatia.p330dm.element;

public class PortGBIC_SFP_NotPresent extends PortGBIC_SFP {
    public PortGBIC_SFP_NotPresent()
    {
        getModel().setImagePath("sfp_cover.gif");
    }
}
