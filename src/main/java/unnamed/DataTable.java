/*
 * A JTable-based editor in which editability and writes go through overridable hooks:
 * isCellEditable asks isRowEditable unless editing is suspended, and setValueAt goes through
 * editValue. Callers bracket a reload with suspendEditing and resumeEditing.
 */
package unnamed;

import javax.swing.JScrollPane;

/**
 * The editable table of the dialogs: a cell may be edited when isRowEditable allows it, and an edit
 * goes through editValue; editing can be held off while the rows are reloaded.
 */
public class DataTable extends EditableTable implements ScrollAwareTable {

    public boolean editingSuspended = false;

    public DataTable(EditableTableModel model) {
        super(model);
    }

    public DataTable(EditableTableModel model, boolean sortingEnabled) {
        this(model);
        setSortingEnabled(sortingEnabled);
    }

    /**
     * Puts this table in the scroll pane only when it is not already its view.
     */
    public void attachScrollPane(boolean fillViewport, JScrollPane scrollPane) {
        if (scrollPane.getViewport().getView() != this)
            scrollPane.setViewportView(this);
        setFillsViewportHeight(fillViewport);
    }

    /**
     * Null when nothing is selected, otherwise the first selected object.
     */
    public Object getSelectedObject() {
        return getSelectedObjects().isEmpty() ? null : getSelectedObjects().get(0);
    }

    public boolean hasSelection() {
        return getSelectedRowCount() > 0;
    }

    public void setSortingEnabled(boolean enabled) {
        setAutoCreateRowSorter(enabled);
    }

    public void suspendEditing() {
        editingSuspended = true;
    }

    public void resumeEditing() {
        editingSuspended = false;
    }

    /**
     * View indices are turned into model indices first, so sorting or reordered columns do not ask
     * the model about the wrong cell.
     */
    public boolean isRowEditable(int row, int column) {
        return getModel().isCellEditable(convertRowIndexToModel(row), convertColumnIndexToModel(column));
    }

    /**
     * Passes view indices to JTable.setValueAt, which converts them itself; subclasses override
     * this to check or change an edit.
     */
    public void editValue(Object value, int row, int column) {
        super.setValueAt(value, row, column);
    }

    public boolean isCellEditable(int row, int column) {
        return !editingSuspended && isRowEditable(row, column);
    }

    public void setValueAt(Object value, int row, int column) {
        editValue(value, row, column);
    }
}
