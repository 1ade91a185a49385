/*
 * Menu item that opens the backup-interfaces tab through its launcher and then clears the current
 * view node; it is enabled only while the WAN model reports at least one plugin WAN.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.wan.WANModel;

public class BackupInterfacesItem extends ActionMenuItem {
	public static String TITLE = "Backup Interfaces";
	public BackupInterfacesLauncher launcher = new BackupInterfacesLauncher();

	public BackupInterfacesItem(final DM_AppEnv appEnv) {
		super(TITLE,"beckup_wizard.gif","beckup_wizard.gif",TITLE,false);
		setNode(new AbstractNode2(TITLE) {
			private final DM_AppEnv env = appEnv;
			public void perform() {
				launcher.findOrCreate(env,false);
				env.getViewState().setCurrentNode((AbstractNode2)null);
			}

			public boolean isEnabled() {
				// Finds the WAN model by its Class object, which is resolved by name on first use
				// and then kept in the static field.
				WANModel wanModel = (WANModel)env.getModels().get(wanModelClass == null ? (wanModelClass = classForName("jaltatia.p330dm.wan.WANModel")) : wanModelClass);
				return (wanModel.getPluginWans().length > 0);
			}
		});
	}
	/**
	 * Shared by every instance, so the name lookup runs at most once unless two calls race on
	 * first use.
	 */
	public static Class wanModelClass;
	/**
	 * A missing class is rethrown as NoClassDefFoundError, so the caller sees an Error rather than
	 * a checked exception.
	 */
	public static Class classForName(String s) { try {return Class.forName(s);} catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());} }
}
