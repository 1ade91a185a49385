package unnamed;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * A check box for a row of two choices (an on/off setting, or an action of the device such as a
 * protocol migration or an 802.1X initialization): it is checked while the row holds its first
 * choice, and gives the field the first choice when checked and the second when not (true and
 * false for a row without choices), which is written on Apply.
 */
public class ActionEditor extends FieldEditor {

    public JLabel label = new JLabel();
    public JCheckBox button = new JCheckBox();
    public Object choices[] = null;

    public ActionEditor() {
        setOpaque(false);
        setLayout(new GridLayout(1, 2, 5, 0));
        button.setOpaque(false);
        add(label);
        add(button);

        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Checked applies the first choice and unchecked the second, so the two must be
                // listed in that order.
                apply(choices[button.isSelected() ? 0 : 1]);
            }
        });
    }

    public void update(String label, Object editorValue, Object displayValues[],
                       boolean isHidden, boolean isReadOnly, boolean isPending) {
        this.label.setText(label);
        setVisible(!isHidden);
        // Fewer than two choices fall back to true and false, so choices[0] and choices[1] always
        // exist.
        choices = displayValues != null && displayValues.length > 1 ? displayValues : new Object[] {Boolean.TRUE, Boolean.FALSE};
        // Compared with equals, so a null or unknown value leaves the box unchecked.
        button.setSelected(choices[0].equals(editorValue));
        button.setEnabled(!isReadOnly);
    }
}
