package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.atm.PluginATM_Uplink;

/**
* A menu item that allows one to launch the lec info application
* for the currently selected uplink
*/
public class LecInfoItem extends ActionMenuItem {
  public static String TITLE = "LEC Information";
  public LecInfoLauncher launcher = new LecInfoLauncher();

  public LecInfoItem(final DM_AppEnv appEnv) {
    super(TITLE,"lec_info.gif","lec_info.gif",TITLE,false);
    setNode(new AbstractNode2(TITLE) {
      private final DM_AppEnv env = appEnv;
      public void perform() {
	launcher.findOrCreate(env,false);
	env.getViewState().setCurrentNode((AbstractNode2)null);
      }
      public boolean isEnabled() {
	// Enabled only when the single selection is an ATM uplink.
	return (FormSourceBase.getSingleSelection(env) instanceof PluginATM_Uplink);
      }
    });
  }
}
