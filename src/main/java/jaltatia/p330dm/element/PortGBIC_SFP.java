/*
 * Replaces the inherited p330txrx.gif with sfp.gif; the base for the SFP variants.
 */
package jaltatia.p330dm.element;

public class PortGBIC_SFP extends PortGBIC {
    public PortGBIC_SFP()
    {
        getModel().setImagePath("sfp.gif");
    }
}
