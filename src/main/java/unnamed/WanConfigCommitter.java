/*
 * Saves the configuration of WAN plugins on the device over SNMP after the user confirms.
 * confirmAndCommit first asks, showing the plugin titles from buildConfirmMessage. It then sends
 * applyPluginRows to each plugin's session in a background task, continuing past failures. All
 * failed titles are reported in one error dialog.
 */
package unnamed;

import jaltatia.p330dm.element.wan.PluginWan;
import jaltatia.snmp.SNMP_Session;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JOptionPane;

import lucent.util.StringLoader;
import lucent.util.ViewUtils;

public class WanConfigCommitter
{
  public static String rowStatusOid = ".1.3.6.1.4.1.1751.2.53.1.2.1.3";
  public static Integer createValue = new Integer(1);
  public static Integer destroyValue = new Integer(2);
  public static Integer rowIndex = new Integer(6);

  public static String nameOid = ".1.3.6.1.4.1.1751.2.53.1.2.1.5";
  public static String typeOid = ".1.3.6.1.4.1.1751.2.53.1.2.1.4";
  public static Integer typeValue = new Integer(2);
  public static Integer nameValue = new Integer(1);
  
	private static final StringLoader stringLoader=StringLoader.getInstance();
  
  public static void applyPluginRows(SNMP_Session sess) throws Exception
  {
    // With rowIndex 6 the suffix is ".1.6", appended to the type, name and row status OIDs alike.
    String suffix = ".1." + rowIndex;
    
    VarBind vb = new VarBind(typeOid + suffix); 
    vb.setValue(typeValue);
    System.err.println("Setting oid: " + vb + " with value: " + vb.getValue());
    VarBind vb2 = new VarBind(nameOid + suffix);
    vb2.setValue(nameValue);
    System.err.println("Setting oid: " + vb2 + " with value: " + vb2.getValue());
    
    Vector vBinds = new Vector();
    vBinds.add(vb);
    vBinds.add(vb2);
    
    // Type and name go in one set request; the row status set is sent only afterwards and is
    // skipped if this send throws.
    sess.send(SnmpRequest.setRequest(vBinds));  
    
    VarBind vOid = new VarBind(rowStatusOid + suffix);
    vOid.setValue(destroyValue);
    
    sess.sendSet(vOid);
  }
  
  public static void confirmAndCommit(final PluginWan[] wans, final Component parent){
    if(JOptionPane.showConfirmDialog(parent, 
        buildConfirmMessage(wans), 
        "Warning", 
        JOptionPane.YES_NO_OPTION, 
        JOptionPane.WARNING_MESSAGE) 
        != JOptionPane.YES_OPTION){
      // Any answer but Yes, including closing the dialog, cancels without contacting a device.
      return;
    }
    
    ViewUtils.runInBackground(new Runnable(){

      public void run()
      {
        int count = 0;
        StringBuffer failedWans = new StringBuffer();
        
        for(int i = 0; i < wans.length; ++i){
          try
          {
            applyPluginRows(wans[i].getConfig().getSession());
          }
          catch (Exception ex)
          {
            ex.printStackTrace();
            ++count;
            failedWans.append(wans[i].getTitle());
            failedWans.append("\n");
          }
        }
        
        // Nothing is shown when every plugin succeeds; with three plugins where only the second
        // fails, the dialog lists just that plugin's title.
        if(count == 0){
          return;
        }
        
        StringBuffer message = new StringBuffer(
                                          "Failed to commit the following WAN plugin(s):\n");
        message.append(failedWans.toString());
        
        ViewUtils.showMessage(parent, message.toString(),
                          "Error Reporting", JOptionPane.ERROR_MESSAGE
                          );
      }
    }, parent);
  }
  
  public static String buildConfirmMessage(final PluginWan[] wans){
    StringBuffer message = new StringBuffer("This operation will save the current configuration of the following WAN plugin(s) permanently:\n");
    for(int i = 0; i < wans.length; ++i){
      message.append(wans[i].getTitle());
      message.append("\n");
    }
    
    message.append("Do you want to continue?");
    return message.toString();
  }
 
  public static String getCommitErrorMessage()
  {
    // Looks up the "Commit_Error_Message" property, passing "Commit failed" as the default.
    return stringLoader.getProperty("Commit_Error_Message","Commit failed");
  }
}
