package unnamed;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * A button that starts an action of the device (a protocol migration, an 802.1X initialization):
 * pressing it gives the field the row's first choice, or true for a row without choices, which
 * is written on Apply.
 */
public class ActionEditor extends FieldEditor {

    public JLabel label = new JLabel();
    public JButton button = new JButton();
    public Object choices[] = null;

    public ActionEditor() {
        setOpaque(false);
        setLayout(new GridLayout(1, 2, 5, 0));
        button.setOpaque(false);
        add(label);
        add(button);

        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                apply(choices != null && choices.length > 0 ? choices[0] : Boolean.TRUE);
            }
        });
    }

    public void update(String label, Object editorValue, Object displayValues[],
                       boolean isHidden, boolean isReadOnly, boolean isPending) {
        this.label.setText(label);
        button.setText(label);
        setVisible(!isHidden);
        choices = displayValues;
        button.setEnabled(!isReadOnly);
    }
}
