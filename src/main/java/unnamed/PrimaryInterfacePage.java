/*
 * Lets the user choose the primary interface of an interface-backup relation from the interfaces
 * in the backup model. loadModel fills the combo box with the current primary first, followed by
 * the model's other interfaces. If no primary is set, loadModel makes the first entry the primary.
 * Choosing an entry writes it to the model as primary and clears any backup interface. The module
 * number is shown read-only for reference.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PrimaryInterfacePage extends WanWizardPage {
   /**
    * Backing list for the combo box model; loadModel rebuilds it in place on each call.
    */
   public Vector interfaces = new Vector();
   public JPanel mainPanel = new JPanel();
   public GridBagLayout layout = new GridBagLayout();
   public JScrollPane hintScroll = new JScrollPane();
   public JTextArea hintText = new JTextArea();
   public String hint = "Please select the primary interface.";
   public JLabel interfaceLabel = new JLabel();
   public JComboBox interfaceCombo = new JComboBox();
   public JLabel moduleLabel = new JLabel();
   public JTextField moduleField = new JTextField();
   public JPanel spacerPanel = new JPanel();

   public PrimaryInterfacePage() {
      try {
         // Builds the layout, then sets the hint; an exception is only printed, leaving the page
         // partly set up.
         buildLayout();
         showHint();
      } catch(Exception e) {
         e.printStackTrace();
      }
   }
   
   public String getTitle() {
      return "Primary Interface Name";
   }
   
   private void buildLayout() throws Exception {
      mainPanel.setOpaque(false);
      mainPanel.setLayout(layout);
      interfaceLabel.setText("Primary Interface:");
      interfaceCombo.setMinimumSize(new Dimension(200, 20));
      interfaceCombo.setOpaque(false);
      interfaceCombo.setPreferredSize(new Dimension(200, 20));
      interfaceCombo.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent event) {
            onInterfaceSelected(event);
         }
      });
      hintText.setLineWrap(true);
      hintText.setWrapStyleWord(true);
      hintText.setOpaque(false);
      hintText.setEditable(false);
      hintScroll.setBorder(null);
      hintScroll.setOpaque(false);
      hintScroll.getViewport().setOpaque(false);
      hintScroll.setPreferredSize(new Dimension(0, 80));
      hintScroll.setMinimumSize(new Dimension(0, 80));
      moduleLabel.setToolTipText("");
      moduleLabel.setText("Module Number:");
      moduleField.setOpaque(false);
      moduleField.setEditable(false);
      moduleField.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent event) {
            onModuleFieldAction(event);
         }
      });
      spacerPanel.setOpaque(false);
      // Grid rows run top to bottom: 0 hint, 1 module label, 2 module field, 3 interface label, 4
      // combo box. Row 7 holds a spacer whose vertical weight pushes everything above it to the
      // top.
      mainPanel.add(hintScroll, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
      hintScroll.getViewport().add(hintText, null);
      mainPanel.add(interfaceLabel, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 8, 7));
      // The internal horizontal padding of 254 widens the read-only module field well beyond its
      // text.
      mainPanel.add(moduleField, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 254, 0));
      mainPanel.add(interfaceCombo, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 5, 0));
      mainPanel.add(spacerPanel, new GridBagConstraints(0, 7, 1, 1, 0.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      mainPanel.add(moduleLabel, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(3, 0, 2, 0), 151, 11));
   }

   public void showHint() {
      hintText.setText(hint);
   }

   public void onInterfaceSelected(ActionEvent event) {
      MirrorEndpoint newLinecard = (MirrorEndpoint) interfaceCombo.getSelectedItem();
      // A new primary invalidates the backup, so the backup is reset to null and has to be chosen
      // again before canProceed allows moving on.
      getBackupModel().setPrimaryInterface(newLinecard);
      getBackupModel().setBackupInterface((MirrorEndpoint) null);
      interfaceCombo.setToolTipText(getToolTip(newLinecard));
      updateButtons();
   }

   public void onModuleFieldAction(ActionEvent event) {
   }

   public void loadModel() {
      // Shows 0 when the model holds no module number, because the int is concatenated directly.
      moduleField.setText("" + getBackupModel().getModuleNumber());
      if(interfaces.size() != 0) {
         interfaces.clear();
      }
      // selected one always belongs first
      if(getBackupModel().getPrimaryInterface() != null) {
         interfaces.add(getBackupModel().getPrimaryInterface());
      }
      // then others in any original order
      Vector leftovers = (Vector) getBackupModel().getInterfaces().clone();
      if(leftovers != null) {
         leftovers.remove(getBackupModel().getPrimaryInterface());
         interfaces.addAll(leftovers);
      }
      // DefaultComboBoxModel selects the first entry of a non-empty list, so the combo box shows
      // the primary, or the first interface when none is set.
      interfaceCombo.setModel(new DefaultComboBoxModel(interfaces));
      // Default to the first interface when none is selected
      if(getBackupModel().getPrimaryInterface() == null) {
         // With no primary set, the model needs at least one interface here, because elementAt(0)
         // throws on an empty list.
         getBackupModel().setPrimaryInterface((MirrorEndpoint) interfaces.elementAt(0));
      }
      interfaceCombo.setToolTipText(getToolTip(interfaceCombo.getSelectedItem()));
      updateButtons();
   }

   public void onHide() {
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
      return "WANwizard03.gif";
   }

   public boolean canProceed() {
      // Moving on is refused until the model holds a backup interface; after that the superclass
      // decides.
      if (getBackupModel().getBackupInterface() == null) {
         return false;
      }
      return super.canProceed();
   }
}
