/*
 * Registers the backup interfaces panel as an application page, giving it a localized title and
 * the help id "backup_table".
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

import lucent.util.StringLoader;

public class BackupInterfacesTab implements App
{
 public static final String title = StringLoader.getInstance().c("Backup Interfaces");
  public BackupInterfacesPanel panel = null;
  
  public void initialize(DM_AppEnv env)
  {
    // The anonymous subclass replaces the panel's fixed title with the one loaded through
    // StringLoader when this class was initialized.
    panel = new BackupInterfacesPanel(){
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
    return "backup_table";
  }
  
  public void onEvent(ValueHolder action)
  {
  }
}
