package lucent.help;

import java.awt.Window;

import javax.help.DefaultHelpBroker;

/**
 * JavaHelp's own broker, plus the window that the help frame belongs to. HelpManager creates it by
 * name, so it keeps the no-argument constructor.
 */
public class LucentHelpBroker extends DefaultHelpBroker {

    /**
     * JavaHelp makes a modal dialog the owner, so help opened from it can be used while it is
     * shown; any other window, or null, leaves the help frame on its own.
     */
    public void setOwnerWindow(Window window) {
        // Each call replaces the window set before.
        setActivationWindow(window);
    }
}
