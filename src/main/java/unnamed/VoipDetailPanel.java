package unnamed;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the details of the selected VoIP engine: a title (the fault count) and the fault messages
 * in a drop-down list.
 */
public class VoipDetailPanel extends JPanel {

    public JLabel title = new JLabel();
    public JComboBox values = new JComboBox();

    public VoipDetailPanel() {
        // Five pixels between the title and the list.
        super(new BorderLayout(5, 0));
        setOpaque(false);
        add(title, BorderLayout.WEST);
        add(values, BorderLayout.CENTER);
    }

    /**
     * Shows the title and the values; the list can be opened only when it holds any.
     */
    public void showDetails(String key, Vector details, Object[] selected, boolean left, boolean right, boolean more) {
        title.setText(key);
        // Emptied first, so only the given details are listed.
        values.removeAllItems();
        for (int i = 0; i < details.size(); i++)
            values.addItem(details.elementAt(i));
        // An empty list is disabled, so it cannot be opened with nothing in it.
        values.setEnabled(!details.isEmpty());
    }
}
