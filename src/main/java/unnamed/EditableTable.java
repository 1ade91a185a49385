/*
 * Shows an EditableTableModel and reads its selection as row objects instead of view indices.
 * Calling saveSelection before a model change and restoreSelection after it reselects the same
 * rows even when their positions have moved.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JTable;

/**
 * A table over an EditableTableModel that hands out its selection as rows.
 */
public class EditableTable extends JTable {

    public Vector savedSelection = new Vector();

    public EditableTable(EditableTableModel model) {
        super(model);
    }

    public EditableTableModel getEditableModel() {
        return (EditableTableModel) getModel();
    }

    public Vector getSelectedObjects() {
        Vector selected = new Vector();
        int[] indices = getSelectedRows();
        // Indices at or past the model's row count are skipped, so a stale view selection yields
        // fewer rows instead of an exception.
        for (int i = 0; i < indices.length; i++)
            if (indices[i] < getEditableModel().getRowCount())
                selected.add(getEditableModel().getRow(convertRowIndexToModel(indices[i])));
        return selected;
    }

    public void saveSelection() {
        savedSelection = getSelectedObjects();
    }

    public void restoreSelection() {
        clearSelection();
        for (int i = 0; i < savedSelection.size(); i++) {
            int index = getEditableModel().indexOf(savedSelection.get(i));
            // A saved row that is no longer in the model gives -1 and stays unselected.
            if (index >= 0) {
                index = convertRowIndexToView(index);
                addRowSelectionInterval(index, index);
            }
        }
    }

    /** False while a cell is being edited with a value its column does not accept. */
    public boolean isEditValid() {
        if (!isEditing())
            return true;
        Object key = getEditableModel().getColumnKey(convertColumnIndexToModel(getEditingColumn()));
        Object row = getEditableModel().getRow(convertRowIndexToModel(getEditingRow()));
        // An edit in a column that is not a ColumnDefinition always counts as valid.
        return !(key instanceof ColumnDefinition) || ((ColumnDefinition) key).isValid(row, getCellEditor().getCellEditorValue());
    }

    public void scrollToRow(int row) {
        scrollRectToVisible(getCellRect(row, 0, true));
    }
}
