package unnamed;

import jaltatia.dm.app.DM_AppEnv;

public abstract class AbstractTrapAppLauncher extends FormSourceBase
{

  /**
   * Any TrapApp counts as a match; subclasses narrow this.
   */
  public boolean matches(App app, DM_AppEnv appenv)
  {
    if (!(app instanceof TrapApp))
    {
      return false;
    }
    else
    { return true;
    }
  }

  /**
   * Creates a trap app around the trap managers panel.
   *
   * @param appenv DM_AppEnv
   * @return the app, or null if no panel is available or the app fails to initialize
   */
  public App createNew(DM_AppEnv appenv)
  { TrapPanelBase trappanelbase = getTrapManagersPanel(appenv);
    if (trappanelbase == null)
    { return null;
    }

    TrapApp trapapp = new TrapApp();
    if (!trapapp.init(trappanelbase, appenv))
    { return null;
    }else
    {
      return trapapp;
    }
  }

  /**
   * Picks the panel for the current selection; may return null.
   */
  public abstract TrapPanelBase getTrapManagersPanel(DM_AppEnv param1);
}
