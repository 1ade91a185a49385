/*
 * Trap Managers menu item whose node is always enabled. The node opens the app through the
 * launcher given to the constructor, then clears the current node and refreshes all views.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

public class TrapManagersPanel2 extends TrapManagersPanelBase
{
  public TrapManagersPanel2(final DM_AppEnv appenv, FormSourceBase launcher)
  {
    super(appenv, launcher);
  }

  public FormSourceBase getTrapManagersLauncher() {
    return this.launcher;
  }

  /**
   * The base constructor calls this override after storing launcher, so the launcher is set when
   * this node is built and when it runs.
   */
  public ActionBase createAction(final DM_AppEnv appenv) {
    return new AbstractNode2("Trap Managers")
    {
      public boolean isEnabled() {
        return true;
      }

      public void perform() {
        // The launcher is read through the enclosing instance when perform runs.
        TrapManagersPanel2 outer = TrapManagersPanel2.this; // this in enclosing context
        outer.getTrapManagersLauncher().findOrCreate(appenv, false);
        appenv.getViewState().setCurrentNode(null);
        appenv.refreshAll();
      }
    };
  }
}
