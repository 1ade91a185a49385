/*
 * Launcher that recognises RedundancyGroupPanel apps and creates a new one, initialized with the
 * environment, for each new request.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

public class RedundancyAppLauncher extends FormSourceBase
{
  public boolean matches(App app, DM_AppEnv appenv)
  {
    return app instanceof RedundancyGroupPanel;
  }

  public App createNew(DM_AppEnv appenv)
  {
    RedundancyGroupBase panel = new RedundancyGroupPanel();
    panel.init(appenv);
    return panel;
  }
}
