package unnamed;

import java.awt.Image;

/**
 * The splash image shown while the program starts, and the product name that goes with it.
 */
public interface SplashProvider {

    /**
     * The image drawn while the program starts; getName gives the name shown with it.
     */
    Image getImage();

    String getName();
}
