/*
 * MAC Port Security menu item. On the first perform, its node builds a LagEditor over the
 * configuration model, a PortSecurityDialog and a PortSecurityModule wired to both, saves the
 * editor through ViewUtils.runTask, and keeps the module. Each perform then selects that module,
 * clears the current node, and refreshes the configuration and all views.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

import lucent.util.ViewUtils;

public class MacPortSecurityPanel extends ActionMenuItem
{

  /**
   * Resolved on first use in createApp and cached.
   */
  public static Class configurationClass;

  public MacPortSecurityPanel(DM_AppEnv appenv)
  {
    super("MAC Port Security", "secur_applic.gif", "secur_applic.gif", "MAC Port Security", false);
    setNode(createAction(appenv));
  }

  public ActionBase createAction(DM_AppEnv appenv)
  {
    AbstractNode2 action = new AbstractNode2("MAC Port Sectiry")
    {
      public DM_AppEnv appEnv;

      /**
       * The app, created on the first perform.
       */
      public App app;


      // The editor is initialized before the dialog and the module receive it, and it is saved
      // only after both are set up.
      public App createApp(final DM_AppEnv environment)
      {
        LagEditor lagedit = new LagEditor();
        lagedit.init(environment.getModel(MacPortSecurityPanel.configurationClass == null ? (MacPortSecurityPanel.configurationClass = MacPortSecurityPanel.classForName("jaltatia.config.Configuration")) : MacPortSecurityPanel.configurationClass), environment.getDeviceContext());
        PortSecurityDialog pdialog = new PortSecurityDialog();
        pdialog.initialize(lagedit, environment);
        PortSecurityModule pmodule = new PortSecurityModule();
        pmodule.setup(lagedit, pdialog, environment);
        ViewUtils.runTask(new Runnable()
        {
          // The Runnable keeps the editor in its own field, set by its instance initializer.
          private final LagEditor editor;

          public void run()
          {
            editor.save();
          }

          {
            editor = lagedit;
          }
        }, environment.getPanel());
        return pmodule;
      }

      public void perform()
      {
        // Created once per node; later performs reuse the cached module, using the appEnv captured
        // at construction.
        if (app == null)
        {
          app = createApp(appEnv);
        }
        // Selection comes first; the configuration and the views are refreshed after it.
        appEnv.setSelection(app, true);
        appEnv.getViewState().setCurrentNode(null);
        appEnv.getConfig().refresh();
        appEnv.refreshAll();
      }

      {
        appEnv = appenv;
      }
    };
    return action;
  }


  public static Class classForName(String classname)
  {
    try
    {
      return Class.forName(classname);
    }
    catch (ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
}
