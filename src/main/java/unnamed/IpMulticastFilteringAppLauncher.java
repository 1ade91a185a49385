/*
 * Launcher that recognises IpMulticastFilteringModule apps and creates new ones, installing each
 * into the environment before returning it.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

public class IpMulticastFilteringAppLauncher extends FormSourceBase
{
  public boolean matches(App app, DM_AppEnv appenv)
  {
    return app instanceof IpMulticastFilteringModule;
  }

  public App createNew(DM_AppEnv appenv)
  {
    IpMulticastFilteringModule ipmulticastfilteringmodule = new IpMulticastFilteringModule();
    ipmulticastfilteringmodule.install(appenv);
    return ipmulticastfilteringmodule;
  }

}
