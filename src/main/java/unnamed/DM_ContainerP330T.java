package unnamed;

import jaltatia.launch.CancelException;

import java.awt.Component;
import java.util.Map;

/**
 * Java Applet Class to launch the Data Module GUI.
 */

public class DM_ContainerP330T extends unnamed.DM_ContainerP330 {

    /**
     * Variant of the P330 container that skips the parameter prompt.
     */
    public DM_ContainerP330T() { super(); }

    /**
     * Left empty so that no parameters are asked for; the map is used as given.
     */
    public void promptParameters(Component c, Map map)
    throws CancelException, Exception {
        // Intentionally empty
    }

    /** Used when launching as stand-alone application */
    public static void main(String[] args) {
        (new DM_ContainerP330T()).launchStandAlone(args);
    }
}
