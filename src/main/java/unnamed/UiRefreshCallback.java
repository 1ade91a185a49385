package unnamed;

import javax.swing.SwingUtilities;

/** Callback that refreshes the main panel on the event dispatch thread. */
public class UiRefreshCallback implements RefreshCallback {
    /** Runnable to execute the refresh on the EDT. */
    public Runnable refreshTask;
    /**
     * The environment is read through the owner on every run, so the cast below sees whatever
     * appEnv holds at that time.
     */
    private final AbstractVlanManager owner;

    /**
     * Create a UI refresh callback
     * 
     * @param o a <code>AbstractVlanManager</code> value
     */
    public UiRefreshCallback(AbstractVlanManager o) {
        owner = o;
        // The task assumes the owner's appEnv is a ConfigBasePanel; any other environment makes
        // the cast throw on the event dispatch thread.
        this.refreshTask = new Runnable() {
          public void run() {
              ((ConfigBasePanel)owner.appEnv).getNavigator().refresh(true);
          }
        };
    }

    /** Handle refresh events from data provider. */
    public void onRefresh() {
        // Swing components must be touched on the event dispatch thread, so the refresh is queued
        // there instead of run on the caller's thread.
        SwingUtilities.invokeLater(refreshTask);
    }

    /** Handle update events from data provider. */
    public void onUpdate() {
        SwingUtilities.invokeLater(refreshTask);
    }
    
    public static AbstractVlanManager getOwner(UiRefreshCallback instance) {
        return instance.owner;
    }
}
