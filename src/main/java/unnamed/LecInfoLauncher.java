/*
 * Opens LEC information tabs for the selected ATM uplink, reusing a tab already bound to that
 * uplink.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.atm.PluginATM_Uplink;

/**
* Launches LEC Info tabs
*/
public class LecInfoLauncher extends FormSourceBase {

	public boolean matches(App app,DM_AppEnv appEnv) {
		if (!(app instanceof LecInformationTab)) return false;

		// Matches by identity of the uplink the tab shows against the current single selection.
		return (getSingleSelection(appEnv) == ((LecInformationTab)app).getUplink());
	}

	public App createNew(DM_AppEnv appEnv) {
		LecInformationTab tab = new LecInformationTab();
		// Expects the single selection to be a PluginATM_Uplink, and any other type fails this
		// cast.
		tab.initialize((PluginATM_Uplink)getSingleSelection(appEnv));
		return tab;
	}
}
