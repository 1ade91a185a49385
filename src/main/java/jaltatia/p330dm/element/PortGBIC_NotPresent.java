/*
 * Its constructor runs after Port1000BaseX's, so gbic_cover.gif replaces the inherited image.
 */
package jaltatia.p330dm.element;

public class PortGBIC_NotPresent extends PortGBIC {
    public PortGBIC_NotPresent()
    {
        getModel().setImagePath("gbic_cover.gif");
    }
}
