/*
 * Ends the redundancy wizard. Every edit of the field copies its text into the wizard pair's name
 * and refreshes the buttons. Finish is enabled while the wizard's isValid holds, which in
 * RedundancyWizardApp requires both ports and a non-empty name.
 */
package unnamed;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The last redundancy wizard step: the pair is named, and Finish adds it.
 */
public class RedundancyNamePage extends WizardPage {
    public JTextField nameField = new JTextField(16);

    public RedundancyNamePage() {
        setIconImage("redund.gif");
        contentPanel.add(new javax.swing.JLabel("Name:"), java.awt.BorderLayout.WEST);
        contentPanel.add(nameField, java.awt.BorderLayout.CENTER);
        // Insertions and removals both go to changedUpdate, so every edit, including clearing the
        // field, updates the name; an empty name keeps Finish disabled.
        nameField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                changedUpdate(e);
            }

            public void removeUpdate(DocumentEvent e) {
                changedUpdate(e);
            }

            public void changedUpdate(DocumentEvent e) {
                ((RedundancyWizardApp) getWizard()).getPair().setName(nameField.getText());
                refreshButtons();
            }
        });
    }

    public String getTitle() {
        return "Choose a Name";
    }

    public String getPageName() {
        return "Software_Redundancy_Table";
    }

    public boolean isNextEnabled() {
        // This is the last step, so Next is never enabled.
        return false;
    }

    public boolean isFinishEnabled() {
        return getWizard().isValid();
    }
}
