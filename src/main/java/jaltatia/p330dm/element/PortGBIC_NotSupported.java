/*
 * Its constructor runs after Port1000BaseX's, so gbic_err.gif replaces the inherited image.
 */
package jaltatia.p330dm.element;

public class PortGBIC_NotSupported extends PortGBIC {
    public PortGBIC_NotSupported()
    {
        getModel().setImagePath("gbic_err.gif");
    }
}
