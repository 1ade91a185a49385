/*
 * Matches any open BackupInterfacesTab, whatever the selection; otherwise it builds and
 * initializes a new tab for the environment.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

public class BackupInterfacesLauncher extends FormSourceBase {

	public boolean matches(App app, DM_AppEnv appEnv) {
		return (app instanceof BackupInterfacesTab);
	}

	public App createNew(DM_AppEnv appEnv) {
		BackupInterfacesTab tab = new BackupInterfacesTab();
		tab.initialize(appEnv);
		return tab;
	}
}
