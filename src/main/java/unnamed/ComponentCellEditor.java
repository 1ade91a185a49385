package unnamed;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * A cell editor that edits in a text field, which takes the focus when a cell is edited.
 */
public class ComponentCellEditor extends DefaultCellEditor {

    public ComponentCellEditor() {
        // Each editor gets its own field. DefaultCellEditor with a text field starts editing on a
        // double click.
        super(new JTextField());
    }
}
