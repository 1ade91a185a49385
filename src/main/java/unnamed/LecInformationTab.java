/*
 * Wraps a LecInformationPanel for one ATM uplink, reading through the uplink's session and titling
 * the panel after the uplink.
 */
package unnamed;

import jaltatia.p330dm.element.atm.PluginATM_Uplink;

public class LecInformationTab implements App
{
  public LecInformationPanel tab = null;
  public PluginATM_Uplink uplink;
  
  public void initialize(PluginATM_Uplink plugin){
    // uplink must be set before the panel's title is asked for, because the overridden getTitle
    // reads this field on each call.
    uplink = plugin;
    tab = new LecInformationPanel(){
      public String getTitle()
      {
        return uplink.getTitle() + " - LEC Info";
      }
    };
    
    tab.initialize(plugin.getSessionHolder().getSession());
    
    HelpManager.setHelpId(tab.getPanel(), getTableName());
  }

  public PluginATM_Uplink getUplink()
  {
    return uplink;
  }
  
  public ConfigPanel2 getDialog()
  {
    return tab;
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
    return "LEC_Information";
  }
  
  public void onEvent(ValueHolder action)
  {
  }
}
