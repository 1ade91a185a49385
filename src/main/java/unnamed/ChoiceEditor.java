package unnamed;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Shows a row as a choice beside its title; the choice made is given to the field. A row that
 * offers no choices may be typed in.
 */
public class ChoiceEditor extends FieldEditor {

    public JLabel label = new JLabel();
    public JComboBox choice = new JComboBox();
    public Object choices[] = null;
    /** Set while update fills the choice, so that filling it is not taken as a choice made. */
    public boolean updating = false;

    public ChoiceEditor() {
        setOpaque(false);
        setLayout(new GridLayout(1, 2, 5, 0));
        add(label);
        add(choice);

        choice.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // This skips the events that setModel and setSelectedItem fire during update, and
                // a null selection from an emptied model.
                if(!updating && choice.isEnabled() && choice.getSelectedItem() != null)
                    apply(choice.getSelectedItem());
            }
        });
    }

    /**
     * The choices are replaced when they change; the choice shown is replaced unless the list is
     * open and the update is not forced.
     */
    public void update(String label, Object editorValue, Object displayValues[],
                       boolean isHidden, boolean isReadOnly, boolean isPending) {
        this.label.setText(label);
        setVisible(!isHidden);

        updating = true;
        try {
            // Arrays.equals compares element by element, and two nulls count as equal. An equal
            // new array keeps the model, so an open list stays as it is.
            if(!java.util.Arrays.equals(choices, displayValues)) {
                choices = displayValues;
                choice.setModel(displayValues == null ? new DefaultComboBoxModel() : new DefaultComboBoxModel(displayValues));
            }
            // Only a row without choices may be typed in, and never when it is read only.
            choice.setEditable(displayValues == null && !isReadOnly);
            choice.setEnabled(!isReadOnly);
            // Through the model, so that a value read that is not among the choices is shown too.
            if(isPending || !choice.isPopupVisible())
                choice.getModel().setSelectedItem(editorValue);
        }
        finally {
            // This is in finally, so a model change that throws cannot leave later choices
            // ignored.
            updating = false;
        }
    }
}
