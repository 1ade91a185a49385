/*
 * Shows sfp_unkwn.gif; ModuleP334TML loads it by name as its unknown-port class.
 */
package jaltatia.p330dm.element;

public class PortGBIC_SFP_Unknown extends PortGBIC_SFP {
    public PortGBIC_SFP_Unknown()
    {
        getModel().setImagePath("sfp_unkwn.gif");
    }
}
