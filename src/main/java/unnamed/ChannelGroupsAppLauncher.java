package unnamed;

import jaltatia.dm.app.DM_AppEnv;

public class ChannelGroupsAppLauncher extends FormSourceBase
{
  /**
   * Checks whether the app is a channel groups tab
   *
   * @param app The app
   * @param appenv  The DM App environment
   * @return True if the app is a channel groups tab, false otherwise
   */
  public boolean matches(App app, DM_AppEnv appenv)
  {
    // Any open channel group tab matches, whatever the environment.
    return app instanceof ChannelGroupTab;
  }

  /**
   * Creates a new channel groups tab.
   *
   * @param appenv the DM App environment
   * @return the new channel groups tab
   */
  public App createNew(DM_AppEnv appenv)
  {
    // A new tab is initialised with the environment before it is returned.
    ChannelGroupTab channelgrouptab = new ChannelGroupTab();
    channelgrouptab.initialize(appenv);
    return channelgrouptab;
  }

}
