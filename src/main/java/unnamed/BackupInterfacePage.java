package unnamed;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * WAN backup wizard page for picking the backup of the chosen primary interface and the delays of
 * the switch-over. Only the interfaces the module's InterfaceManager offers for that primary are
 * listed, so an interface never backs itself up.
 */
public class BackupInterfacePage extends WanWizardPage {
   /**
    * Eight rows in one column: four label and field pairs. Adding a field needs the row count
    * raised.
    */
   public JPanel mainPanel = new JPanel(new GridLayout(8, 1));
   public JTextField primaryField = new JTextField();
   public JComboBox interfaceCombo = new JComboBox();
   public JTextField enableDelayField = new JTextField();
   public JTextField disableDelayField = new JTextField();

   public BackupInterfacePage() {
      mainPanel.setOpaque(false);
      primaryField.setEditable(false);
      mainPanel.add(new JLabel("Primary Interface:"));
      mainPanel.add(primaryField);
      mainPanel.add(new JLabel("Backup Interface:"));
      mainPanel.add(interfaceCombo);
      mainPanel.add(new JLabel("Enable Delay (s):"));
      mainPanel.add(enableDelayField);
      mainPanel.add(new JLabel("Disable Delay (s, -1 = Never):"));
      mainPanel.add(disableDelayField);
      interfaceCombo.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent event) {
            // The model follows the combo at once, so the buttons see the new backup on the next
            // updateButtons.
            getBackupModel().setBackupInterface((MirrorEndpoint) interfaceCombo.getSelectedItem());
            interfaceCombo.setToolTipText(getToolTip(interfaceCombo.getSelectedItem()));
            updateButtons();
         }
      });
   }

   public String getTitle() {
      return "Backup Interface Name";
   }

   /**
    * Lists the backup candidates with the current backup first, and shows the delays.
    */
   public void loadModel() {
      primaryField.setText(String.valueOf(getBackupModel().getPrimaryInterface()));
      // The current backup goes first, because a DefaultComboBoxModel built from a non-empty
      // Vector selects its first item.
      Vector interfaces = new Vector();
      if (getBackupModel().getBackupInterface() != null) {
         interfaces.add(getBackupModel().getBackupInterface());
      }
      Vector candidates = getBackupModel().getBackupInterfaces();
      // Removed so that the current backup is not listed twice; with no backup this removes a null
      // entry if there is one.
      candidates.remove(getBackupModel().getBackupInterface());
      interfaces.addAll(candidates);
      // Null when there are no candidates, so the model is left with no backup.
      MirrorEndpoint backup = interfaces.isEmpty() ? null : (MirrorEndpoint) interfaces.elementAt(0);
      interfaceCombo.setModel(new DefaultComboBoxModel(interfaces));
      // Set here as well as by the listener, so that the model matches the first item whether or
      // not the new combo model fires an action.
      getBackupModel().setBackupInterface(backup);
      enableDelayField.setText(String.valueOf(getBackupModel().enableDelay));
      disableDelayField.setText(String.valueOf(getBackupModel().disableDelay));
      updateButtons();
   }

   /**
    * Takes the delays typed; text that is not a number leaves the delay as it was.
    */
   public void onHide() {
      // Parsed in order. A bad enable delay keeps both old values; a bad disable delay still keeps
      // a valid enable delay. A value of -1 or below is not checked here.
      try {
         getBackupModel().enableDelay = Integer.parseInt(enableDelayField.getText().trim());
         getBackupModel().disableDelay = Integer.parseInt(disableDelayField.getText().trim());
      } catch (NumberFormatException e) {
      }
   }

   public JPanel getPanel() {
      return mainPanel;
   }

   public JPanel getExtraPanel() {
      return null;
   }

   public String getHelpId() {
      return "bkp_wiz_select_primary";
   }

   public String getImageName() {
      return "WANwizard04.gif";
   }
}
