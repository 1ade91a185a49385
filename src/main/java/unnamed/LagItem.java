/*
 * Menu item that opens the LAG application through a launcher, then clears the current view node
 * and refreshes the environment.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

public class LagItem extends ActionMenuItem {
  public static String TITLE = "LAG";
  public FormSourceBase launcher = null;
  public LagItem(final DM_AppEnv appEnv) {
    this(appEnv,null);
  }
  public LagItem(final DM_AppEnv appEnv, FormSourceBase launcher) {
    super(TITLE,"aggr_applic.gif","aggr_applic.gif",TITLE,false);
    this.launcher = launcher;
    // A null launcher falls back to createLauncher, which a subclass can override to supply
    // another source.
    if (this.launcher == null) this.launcher = createLauncher();
    setNode(new AbstractNode2(TITLE) {
      private final DM_AppEnv env = appEnv;
      public void perform() {
	// Reads the outer field at click time, so a launcher replaced later is the one used.
	LagItem.this.launcher.findOrCreate(env,true);
	env.getViewState().setCurrentNode((AbstractNode2)null);
	env.refreshAll();
      }
    });
  }
  public FormSourceBase createLauncher() {
    return new LagAppLauncher();
  }
}
