/*
 * Launcher for LagApp. New apps are initialized with the device's session, its device context and
 * the environment. Every app that is found or created then has applyChanges(false, true) run on
 * it.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

public class LagAppLauncher extends FormSourceBase
{
  private final static Log log = LogManager.getLogger("jaltatia.dm.lag.app.LAGAppLauncher");

  /**
   * Finds or creates the LAG app and applies its changes.
   */
  public App findOrCreate(DM_AppEnv env, boolean flag)
  {
    App app = super.findOrCreate(env, flag);
    // A null result from the superclass skips applyChanges.
    if (app != null)
    {
      try
      {
        ((LagApp) app).applyChanges(false, true);
      }
      catch (Exception _ex)
      {
        // A failure in applyChanges is only logged; the app is still returned.
        log.error("Failed in: launchInternalApp ", _ex);
      }
    }
    return app;
  }

  public boolean matches(App app, DM_AppEnv appenv)
  {
    return app instanceof LagApp;
  }

  public App createNew(DM_AppEnv appenv)
  {
    LagApp lagApp = new LagApp();
    lagApp.init(appenv.getDeviceContext().getOwner().getSession(), appenv.getDeviceContext(), appenv);
    return lagApp;
  }
}
