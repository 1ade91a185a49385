/*
 * Port Mirroring menu item. Its node opens the mirroring app through PortMirroringAppLauncher,
 * clears the current node and refreshes all views.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

public class PortMirroringPanel extends ActionMenuItem
{
  public static String title = "Port Mirroring";

  public FormSourceBase launcher = new PortMirroringAppLauncher();

  public PortMirroringPanel(final DM_AppEnv appenv)
  {
    super(title, "copy_applic.gif", "copy_applic.gif", title, false);
    AbstractNode2 action = new AbstractNode2(title)
    {
      private final DM_AppEnv appEnv;

      public void perform()
      {
        // Passes true, as PortRedundancyPanel does; the channel groups, multicast and trap panels
        // pass false.
        launcher.findOrCreate(appEnv, true);
        appEnv.getViewState().setCurrentNode(null);
        appEnv.refreshAll();
      }

      {
        appEnv = appenv;
      }
    };
    setNode(action);
  }
}
