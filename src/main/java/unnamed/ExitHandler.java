package unnamed;

import jaltatia.launch.LApplet;

import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * File > Exit: ends the stand-alone program once the applet agrees to be closed.
 */
public class ExitHandler {

    /**
     * Nothing happens when the applet refuses, for instance when the user keeps unsaved changes.
     * Otherwise the applet is stopped and destroyed, its window is disposed and the program ends.
     * The application is the booter that started the applet; the applet alone decides.
     */
    public static void exit(BaseBooter application, LApplet applet) {
        if (!applet.confirmDestroy()) {
            return;
        }
        // The applet is stopped before it is destroyed. The window is null when the applet does
        // not sit in one.
        applet.stop();
        applet.destroy();
        Window window = SwingUtilities.getWindowAncestor(applet);
        if (window != null) {
            window.dispose();
        }
        // The program ends only after the window is gone.
        System.exit(0);
    }
}
