/*
 * Launcher that never matches an existing app; each new app is a LagPanel initialized with the
 * device context and the environment.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

public class PortMirroringAppLauncher extends FormSourceBase
{
  public boolean matches(App app, DM_AppEnv appenv)
  {
    return false;
  }

  public App createNew(DM_AppEnv appenv)
  {
    return new LagPanel().init(appenv.getDeviceContext(), appenv);
  }

}
