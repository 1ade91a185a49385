/*
 * Commit menu item. Its node gathers the PluginWan items from the app's configuration and passes
 * them, with the panel, to WanConfigCommitter for confirmation and commit. The item is enabled
 * only while at least one such item exists.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.wan.PluginWan;

import java.util.List;
import java.util.Vector;

public class CommitPanel extends ActionMenuItem
{
  public static String title = "Commit";

  public CommitPanel(final DM_AppEnv appenv)
  {
    super(title, "commit_cmd.gif", "commit_cmd.gif", title, false);
    setNode(new AbstractNode2(title)
    {
      private final DM_AppEnv appEnv;

      /**
       * @return true if there are WAN plugins to commit
       */
      public boolean isEnabled()
      {
        // The list is rebuilt on every check, so enablement follows the current configuration.
        return getWanPlugins().length > 0;
      }

      /**
       * @return The WAN plugins among the configuration items
       */
      public PluginWan[] getWanPlugins()
      {
        List list = appEnv.getConfig().getItems();
        Vector vector = new Vector();
        PluginWan pluginwan = null;
        // Keeps list order and skips items of any other type.
        for (int i = 0; i < list.size(); i++)
        {
          Object obj = list.get(i);
          if (obj instanceof PluginWan)
          {
            vector.add((PluginWan) obj);
          }
        }
        return (PluginWan[]) vector.toArray(new PluginWan[0]);
      }

      public void perform()
      {
        // The plugins are collected again when perform runs, not reused from isEnabled.
        WanConfigCommitter.confirmAndCommit(getWanPlugins(), appEnv.getPanel());
      }

      {
        appEnv = appenv;
      }
    });
  }

}
