/*
 * Shows the WAN module on which an interface-backup relation will be configured. The module number
 * is not typed by the user; it arrives through onPluginLoaded or from the backup model in
 * loadModel. The read-only text field's document listener parses the field back into the model.
 * canProceed always returns false, so this page never lets the wizard move on.
 */
package unnamed;

import jaltatia.p330dm.element.wan.PluginWan;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class WanModuleSelectionPage extends WanWizardPage {
   public JPanel mainPanel = new JPanel();
   public JTextField moduleField = new JTextField();
   public JLabel moduleLabel = new JLabel();
   public GridBagLayout layout = new GridBagLayout();
   public JScrollPane hintScroll = new JScrollPane();
   public JTextArea hintText = new JTextArea();
   public String hint = "Please select the WAN module to configure an Interface-backup relation on.";

   public WanModuleSelectionPage() {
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
      return "X330WAN Module Selection";
   }
   
   public boolean canProceed() {
      return false;
   }

   private void buildLayout() throws Exception {
      mainPanel.setOpaque(false);
      mainPanel.setLayout(layout);
      moduleLabel.setText("Module Number:");
      moduleField.setMinimumSize(new Dimension(200, 20));
      moduleField.setOpaque(false);
      moduleField.setPreferredSize(new Dimension(200, 20));
      moduleField.setEditable(false);
      // Every change to the field's text is parsed back into the model, including changes made by
      // setText in this class.
      moduleField.getDocument().addDocumentListener(new DocumentListener() {
         public void insertUpdate(DocumentEvent event) {
            onModuleNumberChanged(event);
         }
         public void removeUpdate(DocumentEvent event) {
            onModuleNumberChanged(event);
         }
         public void changedUpdate(DocumentEvent event) {
            onModuleNumberChanged(event);
         }
      });  
      hintText.setLineWrap(true);
      hintText.setWrapStyleWord(true);
      hintText.setOpaque(false);
      hintText.setEditable(false);
      hintScroll.setBorder(null);
      hintScroll.setOpaque(false);
      hintScroll.getViewport().setOpaque(false);
      hintScroll.setPreferredSize(new Dimension(0, 130));
      hintScroll.setMinimumSize(new Dimension(0, 130));
      // Grid rows run top to bottom: 0 hint, 1 label, 2 module field. Each spans two columns, and
      // the field's cell takes the spare space.
      mainPanel.add(moduleLabel, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
      mainPanel.add(moduleField, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 50), 0, 0));
      mainPanel.add(hintScroll, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      hintScroll.getViewport().add(hintText, null);
   }

   public void showHint() {
      hintText.setText(hint);
   }

   public void onModuleNumberChanged(DocumentEvent event) {
      try {
         // setText first empties the field, and parsing an empty string fails. The model therefore
         // keeps its previous number until the new text is inserted and parsed, for example "3"
         // gives 3.
         getBackupModel().setModuleNumber(new Integer(moduleField.getText()).intValue());
      } catch(Exception e) {
         // it will simply be invalid
      }
   }
   
   public void loadModel() {
      // Zero means no module has been chosen, so the field is only filled for a nonzero number.
      if (getBackupModel().getModuleNumber() != 0) {
         moduleField.setText(new Integer(getBackupModel().getModuleNumber()).toString());
      }
      updateButtons();
   }
   
   public boolean hasModuleNumber() {
      // Uses the same rule as loadModel: a module number of zero counts as none.
      return getBackupModel().getModuleNumber() != 0;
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
      return "bkp_wiz_module";
   }

   public String getImageName() {
      return "WANwizard02.gif";
   }
   
   public void onPluginLoaded(ModelSource source, MouseActionContext context) {
      // Plugins other than PluginWan are ignored.
      if(!(source instanceof PluginWan)) { return; }
      // The event is ignored while the plugin reports no editable interfaces or no removable
      // interfaces.
      if (((PluginWan)source).getStats().getEditableInterfaces().size() == 0
            || ((PluginWan)source).getStats().getRemovableInterfaces().size() == 0) {
         return; // only if complete model
      }
      // stash the module number and update the text field
      // notice this triggers the DocumentEvent
      getBackupModel().setModuleNumber(((PluginWan)source).getModule().getIndex());
      moduleField.setText(new Integer(getBackupModel().getModuleNumber()).toString());
      // The listener does not refresh the buttons, so that is done explicitly once the new number
      // is in place.
      updateButtons();
   }
}
