/*
 * Shows a read-only ELAN table loaded over an SNMP session, with a single Refresh button. The
 * button reloads the loader in a background task, while startReload reloads on the caller's
 * thread. Any load failure is printed and shown as an error dialog titled with getTitle.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import lucent.util.ViewUtils;

public class LecInformationPanel implements ConfigPanel2
{
  public JPanel panel = new JPanel();
  public JButton refreshButton = new JButton("Refresh");
  public ElanTableLoader lecLoader;
  
  public void initialize(SNMP_Session snmp)
  {
    lecLoader = new ElanTableLoader(snmp);
    
    ElanTableView tableView = new ElanTableView(lecLoader);
    
    panel.setLayout(new BorderLayout());
    JScrollPane scrollPane = new JScrollPane(tableView);
    scrollPane.setOpaque(false);
    scrollPane.getViewport().setOpaque(false);
    panel.add(
        scrollPane,
        BorderLayout.CENTER);
    panel.setOpaque(false);
    refreshButton.setOpaque(false);
    refreshButton.setToolTipText("Refresh The Table");
    JPanel buttonPanel = ViewUtils.createButtonPanel(
        new JButton[] {
          refreshButton});
    panel.add(buttonPanel, BorderLayout.SOUTH);
    
    // One runnable is built here and reused for every click of the Refresh button.
    final Runnable r = new Runnable(){
      public void run()
        {
          refreshData();
        }
    };
    
    refreshButton.addActionListener(
        new ActionListener(){

          public void actionPerformed(ActionEvent e)
          {
            ViewUtils.runInBackground(r, panel);
          }
      
    });
  }
  
  public String getTitle()
  {
    return "LEC Information";
  }

  public JPanel getPanel()
  {
    return panel;
  }

  /**
   * The listener is dropped; this panel keeps no handler.
   */
  public void setHandler(WizardListener listener)
  {
  }

  public void startReload()
  {
    refreshData();
  }
  
  public void refreshData(){
    try
    {
      lecLoader.refresh();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      // getTitle is used so a subclass's title, such as the uplink-specific one, appears on the
      // dialog.
      ViewUtils.showMessage(getPanel(), "Failed To Load LEC Info.", getTitle(), JOptionPane.ERROR_MESSAGE);
    }
  }
  
  public boolean confirmClose()
  {
    return true;
  }
}
