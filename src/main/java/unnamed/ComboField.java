package unnamed;

import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Shows the state a row reports beside its title; it cannot be set here.
 */
public class ComboField extends FieldEditor {

    public JLabel label = new JLabel();
    public JTextField state = new JTextField();

    public ComboField() {
        setOpaque(false);
        setLayout(new GridLayout(1, 2, 5, 0));
        // The state is only shown; the user never types here.
        state.setEditable(false);
        add(label);
        add(state);
    }

    /**
     * The component showing the state.
     */
    public JComponent getEditorComponent() {
        return state;
    }

    public void update(String label, Object editorValue, Object displayValues[],
                       boolean isHidden, boolean isReadOnly, boolean isPending) {
        this.label.setText(label);
        setVisible(!isHidden);
        // A null state shows as empty text.
        state.setText(editorValue == null ? "" : editorValue.toString());
        // The caret goes back to the start, so a long state shows its beginning rather than its
        // end.
        state.setCaretPosition(0);
    }
}
