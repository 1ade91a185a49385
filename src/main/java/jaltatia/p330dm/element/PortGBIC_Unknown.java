/*
 * Its constructor runs after Port1000BaseX's, so gbic_unkwn.gif replaces the inherited image.
 */
package jaltatia.p330dm.element;

public class PortGBIC_Unknown extends PortGBIC {
    public PortGBIC_Unknown()
    {
        getModel().setImagePath("gbic_unkwn.gif");
    }
}
