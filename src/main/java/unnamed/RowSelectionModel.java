package unnamed;

/**
 * Keeps a table's selection across changes of its rows.
 */
public class RowSelectionModel {

    public EditableTableModel model = null;
    public EditableTable table = null;

    public RowSelectionModel(EditableTableModel model) {
        this.model = model;
    }

    public void setTable(EditableTable table) {
        this.table = table;
    }

    public void rowsUpdated(int first, int last) {
        model.fireTableRowsUpdated(first, last);
    }

    /** Rows have left the model, the later ones moving up: the table is shown anew. */
    public void rowsRemoved(int first, int last) {
        // first and last are ignored: the whole table is redrawn because later rows shift up.
        model.fireTableDataChanged();
    }

    /** Selects again the rows that were selected before the change. */
    public void restore() {
        // Before a table is set there is nothing to restore.
        if (table != null)
            table.restoreSelection();
    }
}
