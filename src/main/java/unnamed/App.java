package unnamed;

/**
 * A dialog the window opens for the elements or the device: it shows its panel in the window and
 * its view on the device picture.
 */
public interface App {
}
