/*
 * Table cell renderer that shows an icon chosen from an integer status code; setValue never sets
 * text, so no text is shown.
 */
package unnamed;

import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableCellRenderer;

import lucent.util.ViewUtils;

/**
 * Display a status icon for a table row.
 */
public class StatusIconRenderer extends DefaultTableCellRenderer {
    public ImageIcon newIcon = new ImageIcon(ViewUtils.getResource("New16.gif"));
    public ImageIcon deleteIcon = new ImageIcon(ViewUtils.getResource("Delete16.gif"));
    public ImageIcon editIcon = new ImageIcon(ViewUtils.getResource("Edit16.gif"));
    /**
     * Null, so code 1 renders with no icon.
     */
    public ImageIcon validIcon = null;
    public ImageIcon invalidIcon = new ImageIcon(ViewUtils.getResource("not_valid.gif"));

    public void setValue(Object value) {
        // A null value shows no icon.
        if (value == null) {
            this.setIcon(null);
            return;
        }
        // Codes 2, 3 and 4 pick the edit, new and delete icons; any other code gives the invalid
        // icon, and a non-Integer value throws ClassCastException.
        switch (((Integer) value).intValue()) {
        case 1:
            this.setIcon(validIcon);
            break;
        case 2:
            this.setIcon(editIcon);
            break;
        case 3:
            this.setIcon(newIcon);
            break;
        case 4:
            this.setIcon(deleteIcon);
            break;
        default:
            this.setIcon(invalidIcon);
            break;
        }
    }
}
