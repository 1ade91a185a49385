/*
 * Menu item whose node switches the view to configuration: it confirms the current selection if
 * needed, marks itself current, refreshes, then asks the config launcher for a form.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

/**
* A menu item that allows one to navigate to the config node
*/
public class ConfigNavigationItem extends ActionMenuItem {
	public DM_AppEnv appEnv = null;
	public FormSourceBase launcher = new ConfigFormLauncher();

	public ConfigNavigationItem(DM_AppEnv appEnv) {
		super("Configuration","con_app.gif","con_app.gif","Configuration",true);
		this.appEnv = appEnv;
		setNode(new AbstractNode2("Configuration") {
			public final AbstractNode2 self = this;
			private final DM_AppEnv env = appEnv;
			public void perform() {
				// Locks the environment so the selection check, node switch, refresh and launch
				// run as one step for other code that also locks it.
				synchronized(env) {
					// Here this is the anonymous node itself, the same object as self.
					if (env.getViewState().getCurrent() != this) {
						// If the current selection cannot be confirmed, the switch is abandoned
						// and nothing changes.
						if (!env.trySelect(env.getSelection(),true)) return;
					}
					env.getViewState().setCurrentNode(self);
					env.refreshAll();
					// Runs after the refresh, so the launcher sees the updated view state.
					launcher.findOrCreate(env,false,true);
				}
			}
		});
	}

	public void setLauncher(FormSourceBase launcher) { this.launcher = launcher; }
}
