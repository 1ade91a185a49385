package unnamed;

import java.awt.Image;

import lucent.util.StringLoader;
import lucent.util.ViewUtils;

/**
 * The splash named by the string table: the image under dm_splash, the name under dm_title.
 */
public class DefaultSplashProvider implements SplashProvider {

    private final StringLoader stringLoader;

    public DefaultSplashProvider(StringLoader stringLoader) {
        this.stringLoader = stringLoader;
    }

    public Image getImage() {
        // The image is looked up by its dm_splash resource name.
        return ViewUtils.getImage(stringLoader.getResource("dm_splash"));
    }

    public String getName() {
        // Without dm_title in the string table, the name is "Device Manager".
        return stringLoader.getString("dm_title", "Device Manager");
    }
}
