/*
 * Supplies the launcher's branding for BaseBooter. Each text getter looks up a key in a
 * StringLoader built over the oem.map file and passes a fallback text with it. The splash image
 * comes from a looked-up resource, and every call to createWindowFactory returns a new
 * ConfigBasePanel.
 */
package jaltatia.dm.app;

import java.awt.Image;

import lucent.util.StringLoader;
import lucent.util.ViewUtils;

import unnamed.WindowFactory;
import unnamed.BaseBooter;
import unnamed.ConfigBasePanel;

public class DM_Booter extends BaseBooter {

    /**
     * Built during construction from getMapFileName, so a subclass override of that method picks
     * the file but runs before that subclass's own fields are set.
     */
    public StringLoader stringLoader = new StringLoader(getMapFileName());

    public WindowFactory createWindowFactory() {
        return new ConfigBasePanel();
    }

    public String getMapFileName() {
        return "oem.map";
    }

    public String getTitle() {
        return stringLoader.getString("dm_title", "Device Manager");
    }

    public String getDescription() {
        return stringLoader.getString("dm_description", "Device Manager");
    }

    public Image getSplashImage() {
        return ViewUtils.getImage(stringLoader.getResource("dm_splash"));
    }

    public String getProductName() {
        return stringLoader.getString("dm_product_name", "Examplecorp xxx Manager");
    }

    public String getVersion() {
        return stringLoader.getString("dm_version", "Version 0.0.0");
    }

    public String getHelpLocation() {
        return stringLoader.getString("dm_help_location", "");
    }
}
