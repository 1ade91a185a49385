/*
 * Channel Groups menu item. Its node opens the channel groups tab through
 * ChannelGroupsAppLauncher, and it is enabled only when the device's WAN model holds a
 * PluginX330W_2DS1 plugin.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.wan.PluginX330W_2DS1;
import jaltatia.p330dm.wan.WANModel;

public class ChannelGroupsPanel extends ActionMenuItem
{
  public static String title = "Channel Groups";

  /**
   * The launcher for the Channel Groups
   */
  public ChannelGroupsAppLauncher launcher = new ChannelGroupsAppLauncher();


  /**
   * Filled on first use in isEnabled and reused after that.
   */
  public static Class wanModelClass;

  /**
   * Constructor for the channel groups.
   */
  public ChannelGroupsPanel(final DM_AppEnv appenv)
  {
    super(title, "WANwizard.gif", "WANwizard.gif", title, false);
    setNode(new AbstractNode2(title)
    {
      private final DM_AppEnv appEnv;

      public void perform()
      {
        // Finds or creates the tab with the flag false, then clears the current node.
        launcher.findOrCreate(appEnv, false);
        appEnv.getViewState().setCurrentNode(null);
      }

      /**
       * Enabled when the WAN model holds a PluginX330W_2DS1.
       * @return boolean
       */
      public boolean isEnabled()
      {
        WANModel wanmodel = (WANModel) appEnv.getModels().get(ChannelGroupsPanel.wanModelClass == null ? (ChannelGroupsPanel.wanModelClass = ChannelGroupsPanel.classForName("jaltatia.p330dm.wan.WANModel")) : ChannelGroupsPanel.wanModelClass);
        // A missing WAN model disables the item instead of throwing.
        if (wanmodel == null)
        {
          return false;
        }

        // Stops at the first matching plugin; an empty plugin array leaves the item disabled.
        for (int i = 0; i < wanmodel.getPluginWans().length; i++)
        {
          if (wanmodel.getPluginWans()[i] instanceof PluginX330W_2DS1)
          {
            return true;
          }
        }
        return false;
      }

      {
        // The instance initializer copies the constructor argument into the final field before the
        // node is used.
        appEnv = appenv;
      }
    });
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
