package unnamed;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Shows a row as text beside its title. A row that may be set takes the text typed, each edit
 * being given to the field; text the field cannot take leaves the input invalid until it is
 * corrected.
 */
public class CellRenderer extends FieldEditor {

    public JLabel label = new JLabel();
    public JTextField text = new JTextField();
    public boolean inputValid = true;
    /** Set while update fills the text, so that filling it is not taken as input. */
    public boolean updating = false;

    public CellRenderer() {
        setOpaque(false);
        // One row with two equal cells and a 5-pixel gap, so the label and the text get the same
        // width.
        setLayout(new GridLayout(1, 2, 5, 0));
        add(label);
        add(text);

        text.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent event) {
                textChanged();
            }

            public void removeUpdate(DocumentEvent event) {
                textChanged();
            }

            public void changedUpdate(DocumentEvent event) {
                textChanged();
            }
        });
    }

    public void textChanged() {
        // Ignores the edits that update makes itself, and any text while the field is read-only.
        if(updating || !text.isEditable())
            return;
        boolean valid = apply(text.getText());
        // Listeners hear only when validity flips, not on every keystroke.
        if(valid != inputValid) {
            inputValid = valid;
            getField().fireChange();
        }
    }

    /**
     * The text is replaced unless the user is typing in it and the update is not forced.
     */
    public void update(String label, Object editorValue, Object displayValues[],
                       boolean isHidden, boolean isReadOnly, boolean isPending) {
        this.label.setText(label);
        setVisible(!isHidden);
        text.setEditable(!isReadOnly);

        // A focused field keeps the user's typing unless the update is pending.
        if(isPending || !text.isFocusOwner()) {
            // Cleared in finally so that an exception in setText cannot leave every later edit
            // ignored.
            updating = true;
            try {
                text.setText(editorValue == null ? "" : editorValue.toString());
                // Shows the start of a value longer than the field.
                text.setCaretPosition(0);
            }
            finally {
                updating = false;
            }
            // Reset without fireChange, since the text now comes from the value and not from
            // input.
            inputValid = true;
        }
    }

    public boolean isInputValid() {
        return inputValid;
    }
}
