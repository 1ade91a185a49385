/*
 * Lets the user enter the LAG name and blocks the wizard until the name is usable. Typed text
 * flows through a document listener into the shared port list's name, and then the buttons are
 * refreshed. Next and finish both depend on the name being non-empty and not used by a different
 * group in the wizard's LAG model. The name field's document caps the text at the length returned
 * by buildLayout().
 */
package unnamed;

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
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

public class LagNamePage extends WizardPage {
   public JPanel mainPanel = new JPanel();
   /**
    * The custom document checks every insertion against the 16-character limit before accepting
    * it.
    */
   public JTextField nameField = new JTextField(
         new DefaultStyledDocument() {
            // rejects input beyond the maximum name length
            public void insertString(int offset, String text, AttributeSet a) throws BadLocationException {
               // An insertion that would exceed the limit is dropped whole, not truncated: with 14
               // characters present, pasting 3 inserts nothing, while pasting 2 is accepted.
               if (getLength()+text.length() <= buildLayout()) {
                  super.insertString(offset, text, a);
               }
            }
         }
         ,""
         ,16);
   public JLabel nameLabel = new JLabel();
   public GridBagLayout layout = new GridBagLayout();
   public JScrollPane hintScroll = new JScrollPane();
   public JTextArea hintText = new JTextArea();
   public String hint = "Please choose a name for the LAG.";
   
   public LagNamePage() {
      try {
         buildLayout3();
         attachPanel();
         loadHeaderImage();
         showHint();
      } catch(Exception e) {
         e.printStackTrace();
      }
   }
   
   public String getPageName() {
      return "The_LAG_Wizard_LAG_Name";
   }
   
   public String getTitle() {
      return "Choose a Name";
   }
   
   public void showHint() {
      hintText.setText(hint);
   }
   
   public void updateContent() {
      // Loading the stored name through setText fires the document listener, which writes the same
      // text straight back into the port list.
      nameField.setText(getPortList().name);
   }

   public void onNameChanged(DocumentEvent event) {
      // The port list's name always mirrors the field, so the navigation checks below see each
      // keystroke.
      getPortList().name = nameField.getText();
      refreshButtons();
   }

   public boolean isNextEnabled() {
      // The name must be non-null here; an empty name blocks next and finish.
      if(getPortList().name.equals(""))
         return false;
      else {
         MemberPortGroup lag = ((LagWizard)getWizard()).getLagModel().findGroupByName(getPortList().name);
         // A name found in the model is allowed only when that group's identifier matches the port
         // list's, so an edited LAG can keep its own name but cannot take another group's.
         return lag == null || lag.identifier == getPortList().identifier;
      }
   }

   public boolean isFinishEnabled() {
      return isNextEnabled();
   }

   public void attachPanel() {
      super.setPanels(mainPanel, null);
   }

   public void loadHeaderImage() {
      super.setIconImage("linkagr4.gif");
   }
   
   private void buildLayout3() throws Exception {
      mainPanel.setOpaque(false);
      mainPanel.setLayout(layout);
      hintScroll.setOpaque(false);
      hintScroll.getViewport().setOpaque(false);
      nameLabel.setText("LAG Name:");
      nameField.setMinimumSize(new Dimension(200, 20));
      nameField.setOpaque(false);
      nameField.setPreferredSize(new Dimension(200, 20));
      // Every kind of document change is routed to onNameChanged, so insertions, deletions and
      // attribute changes all update the model and the buttons.
      nameField.getDocument().addDocumentListener(new DocumentListener() {
         public void insertUpdate(DocumentEvent event) {
            onNameChanged(event);
         }
         public void removeUpdate(DocumentEvent event) {
            onNameChanged(event);
         }
         public void changedUpdate(DocumentEvent event) {
            onNameChanged(event);
         }
      });  
      hintText.setLineWrap(true);
      hintText.setWrapStyleWord(true);
      hintText.setOpaque(false);
      hintText.setEditable(false);
      hintScroll.setBorder(null);
      hintScroll.setPreferredSize(new Dimension(0, 130));
      hintScroll.setMinimumSize(new Dimension(0, 130));
      mainPanel.add(nameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
      // The field has weight but no fill, so its cell absorbs the spare space while the NORTHWEST
      // anchor keeps the field just under its label.
      mainPanel.add(nameField, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 50), 0, 0));
      mainPanel.add(hintScroll, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      hintScroll.getViewport().add(hintText, null);
   }

   /**
    * Returns the maximum name length enforced by the name field's document.
    */
   public int buildLayout() {
      return 16;
   }
}
