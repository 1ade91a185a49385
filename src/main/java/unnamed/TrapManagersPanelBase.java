/*
 * Trap Managers menu item built around a given launcher. The constructor stores the launcher and
 * then installs the node that createAction returns. The default node finds or creates the app,
 * clears the current node and refreshes all views.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

public class TrapManagersPanelBase  extends ActionMenuItem {

    public FormSourceBase launcher = null;

    public TrapManagersPanelBase(DM_AppEnv appenv, FormSourceBase launcher) {
        super("Trap Managers", "trap_log.gif", "trap_log.gif", "Trap Managers", false);
        // Must come before setNode(createAction(...)), because an overriding createAction runs
        // during construction and may read launcher.
        this.launcher = launcher;
        setNode(createAction(appenv));
    }

    /**
     * Method <code>createAction</code>:
     *
     * @param appEnv The appEnv of the DM
     * @return The action
     */
    public ActionBase createAction(final DM_AppEnv appEnv) {
        return new AbstractNode2("Trap Managers") {
            public void perform() {
                // launcher is read when perform runs, so a later change to the public field takes
                // effect.
                launcher.findOrCreate(appEnv, false);
                appEnv.getViewState().setCurrentNode(null);
                appEnv.refreshAll();
            }
        };
    }
}
