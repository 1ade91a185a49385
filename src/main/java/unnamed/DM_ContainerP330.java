package unnamed;

import jaltatia.dm.DM_Container;
import jaltatia.snmp.SNMP_Session;

import java.awt.Image;
import java.util.Map;

import lucent.util.ViewUtils;

/**
 * Java Applet Class to launch the Data Module GUI.
 */

public class DM_ContainerP330 extends DM_Container {

    public DM_ContainerP330() { super(); }

    /**
     * Creates the SNMP session from the given parameters and hands it on.
     */
    public void createSession(Map map)
        throws Exception {

        // The map is passed to both later steps as well, so the session is configured before it is
        // started.
        SNMP_Session s = SNMP_Session.createFromMap(map);
        configureSession(s,map);
        startSession(s,map);
    }

    /** The P330 window, as the stand-alone start has it. */
    public WindowFactory createWindowFactory() {
        return new ConfigPanel();
    }

    /**
     * Splash image for this model, loaded through ViewUtils by file name.
     */
    public Image getSplashImage() {
        return ViewUtils.getImage("splash_p330.gif");
    }

    /** Used when launching as stand-alone application */
    public static void main(String [] args) {
        (new DM_ContainerP330()).launchStandAlone(args);
    }
}
