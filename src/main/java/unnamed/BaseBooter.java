package unnamed;

import java.util.Map;

/**
 * The stand-alone device manager: its controller is the window that createWindowFactory names.
 */
public abstract class BaseBooter extends BaseApplet {

    public abstract WindowFactory createWindowFactory();

    /**
     * The map is not used. refresh casts appController to WindowFactory, which holds only while
     * the controller is the object made here.
     */
    public AppController createController(Map map) {
        return createWindowFactory();
    }

    public abstract String getMapFileName();

    public abstract String getDescription();

    public abstract String getProductName();

    public abstract String getVersion();

    public abstract String getHelpLocation();

    /**
     * Reads the device into the window again (View > Refresh). The flags are the caller's; the
     * window's refresh reads everything whatever they say.
     */
    public void refresh(boolean partial, boolean quiet) {
        ((WindowFactory) appController).refreshAll();
    }
}
