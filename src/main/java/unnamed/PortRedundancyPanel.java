/*
 * Port Redundancy menu item. It opens the redundancy group panel through RedundancyAppLauncher and
 * registers itself as a change listener on the device session, refreshing whenever it is notified.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

import java.util.Vector;

public class PortRedundancyPanel extends ActionMenuItem implements CacheMonitor.ChangeListener
{

  public static String title = "Port Redundancy";

  public RedundancyAppLauncher launcher = new RedundancyAppLauncher();

  /**
   * The device session's value cache, taken at construction.
   */
  public ValueCache cache;

  public PortRedundancyPanel(final DM_AppEnv appenv)
  {
    super(title, "redund.gif", "redund.gif", title, false);
    OwnerRef ownerref = appenv.getDeviceContext().getOwner();
    SnmpSessionListeners sessionListeners = SnmpSessionListeners.getForSession(ownerref.getSession());
    // Registered inside the constructor; nothing in this class removes it.
    sessionListeners.addVectorListener(this);
    cache = ownerref.getSession().getStatistics();
    AbstractNode2 action = new AbstractNode2(title)
    {
      private final DM_AppEnv appEnv;

      public void perform()
      {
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

  public void onChanged(Vector vector, String name, Object value)
  {
    // Every change notification triggers refresh, whatever vector, name or value it carries.
    refresh();
  }

}
