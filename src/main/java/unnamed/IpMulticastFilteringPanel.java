/*
 * IP Multicast Filtering menu item. Its node finds or creates the module, clears the current node
 * and then refreshes all views.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

public class IpMulticastFilteringPanel extends ActionMenuItem
{

  public FormSourceBase launcher = new IpMulticastFilteringAppLauncher();

  public static String title = "IP Multicast Filtering";

  public IpMulticastFilteringPanel(final DM_AppEnv appenv)
  {
    super(title, "mcast_applic.gif", "mcast_applic.gif", title, false);
    setNode(new AbstractNode2(title)
    {
      private final DM_AppEnv appEnv;

      public void perform()
      {
        // The refresh runs after findOrCreate, so it covers whatever that call opened.
        launcher.findOrCreate(appEnv, false);
        appEnv.getViewState().setCurrentNode(null);
        appEnv.refreshAll();
      }

      {
        appEnv = appenv;
      }
    });
  }

}
