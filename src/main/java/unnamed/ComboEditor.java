package unnamed;

import jaltatia.config.Configuration;

import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * A field listing the messages a row holds (the fault messages of a port or module), titled with
 * their number; the list can be looked through, not set.
 */
public class ComboEditor extends FormField {

    public ComboEditor(String title, Attribute attribute) {
        super(title, attribute, new MessageList());
    }

    /**
     * The title of a list of count messages.
     */
    public static String labelForCount(int count) {
        return StatusLabels.faultMessagesLabel + " (" + count + ")";
    }

    /**
     * The list shown is the row's value; a value that is no list shows under the field's title.
     */
    public void updateEditor(boolean force) {
        Object value = attribute.getValue();
        // Only a Vector counts as a list. Any other value, null included, shows no entries.
        Object messages[] = value instanceof Vector ? ((Vector)value).toArray() : null;
        String label = messages == null ? getTitle() : labelForCount(messages.length);

        Configuration owner = attribute.getGroup();
        // The field is hidden when the row is not available or its group is disabled. Having no
        // group hides nothing.
        boolean hidden = !attribute.isAvailable() || (owner != null && owner.isDisabled());

        // Read only and pending with no value, so the list can only be looked through.
        editor.update(label, null, messages, hidden, true, true);
    }

    /**
     * The title and a drop-down list of the messages.
     */
    public static class MessageList extends FieldEditor {

        public JLabel label = new JLabel();
        public JComboBox list = new JComboBox();

        public MessageList() {
            setOpaque(false);
            setLayout(new GridLayout(1, 2, 5, 0));
            add(label);
            add(list);
        }

        public void update(String label, Object editorValue, Object displayValues[],
                           boolean isHidden, boolean isReadOnly, boolean isPending) {
            this.label.setText(label);
            setVisible(!isHidden);
            // A new model is made on every update, so the shown entry goes back to the first
            // message.
            list.setModel(displayValues == null ? new DefaultComboBoxModel() : new DefaultComboBoxModel(displayValues));
        }
    }
}
