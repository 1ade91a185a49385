/*
 * Registers the channel group panel as an application page with a localized title and the help id
 * "channel_group_table".
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

import lucent.util.StringLoader;

public class ChannelGroupTab implements App
{
  public static final String title = StringLoader.getInstance().c("Channel Groups");
  
  public ChannelGroupPanel panel = null;
  
  public void initialize(DM_AppEnv env)
  {
    // Overrides the panel's built-in title with the localized one loaded when this class was
    // initialized.
    panel = new ChannelGroupPanel(){
      public String getTitle()
      {
        return title;
      }
    };
    
    panel.initialize(env);
    
    HelpManager.setHelpId(panel.getPanel(), getTableName());
  }

  public ConfigPanel2 getDialog()
  {
    return panel;
  }

  public boolean isVisible()
  {
    return true;
  }

  public boolean isRestricted()
  {
    return false;
  }

  public void reset()
  {
  }

  public ModelView getTab()
  {
    return null;
  }

  public String getTableName()
  {
    return "channel_group_table";
  }

  public void onEvent(ValueHolder action)
  {
  }

}
