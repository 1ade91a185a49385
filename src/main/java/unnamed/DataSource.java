package unnamed;

import jaltatia.table.edit.EditableRowStateColumn;

import java.util.Vector;

/**
 * A table model whose rows are read from and written to the device: each model loads its rows with
 * load and writes its changes in applyChanges. Rows may be gathered in the row cache while they
 * are read and shown together when the cache is flushed.
 */
public abstract class DataSource extends EditableTableModel {

    public RowCache rowCache = new RowCache();

    /** Column 0 shows each row's edit state. */
    public DataSource() {
        this(true);
    }

    /** A model that adds the state column itself passes false. */
    public DataSource(boolean stateColumn) {
        if (stateColumn)
            addColumn(new EditableRowStateColumn("", getRowStateSource()));
    }

    /** Rows held back until flush puts them at the end of the table. */
    public class RowCache {
        public Vector pending = new Vector();

        public void flush() {
            // Cached rows go to the end of the table in the order they were added, with a single
            // change notice.
            rows.addAll(pending);
            pending.clear();
            changed();
        }
    }

    /** Reads the rows from the device, in place of those shown. */
    public abstract void load() throws Exception;

    public RowCache getRowCache() {
        return rowCache;
    }

    public void addColumn(Accessor column, int index) {
        columns.add(index, column);
        fireTableStructureChanged();
    }

    public Accessor getColumn(int column) {
        return (Accessor) columns.get(column);
    }

    public Accessor getAccessor(String name) {
        return getColumn(findColumn(name));
    }

    /** Drops every row, those shown and those in the cache. */
    public void resetRows(RowCache cache) {
        // Clears the cache passed in, which need not be this model's own rowCache.
        cache.pending.clear();
        setRows(new Vector());
    }

    /** Adds a row read from the device after the row given (at the end for null). */
    public void insertRow(Object row, Object after) {
        // For a row not in the table, indexOf gives -1, so the new row goes to index 0.
        rows.add(after == null ? rows.size() : rows.indexOf(after) + 1, row);
        changed();
    }

    public void insertRow(Object row, Object after, RowCache cache) {
        // The position is not used here: the row waits in the cache until flush appends it.
        cache.pending.add(row);
    }

    /** The rows the cache still holds join the table before changes are written. */
    public void prepareChanges() {
        getRowCache().flush();
    }

    /** The row's values are now those of the device: there is nothing left to undo. */
    public void commitRow(Object row) {
        // With no saved values left, the row has no edit to undo.
        savedValues.remove(row);
    }

    /** Whether the value may go into the cell; every value may unless a model says otherwise. */
    public boolean isEditValid(int row, int column, Object value) {
        return true;
    }

    public void setValueAt(Object value, int row, int column) {
        // A value the model rejects is dropped without any error.
        if (isEditValid(row, column, value))
            super.setValueAt(value, row, column);
    }

    /** Boolean columns are shown and edited as check boxes. */
    public Class getColumnClass(int column) {
        return columns.get(column) instanceof ConfigField ? ((ConfigField) columns.get(column)).getValueClass() : Object.class;
    }

    public Object getValueAt(int row, int column) {
        // Boolean cells are read straight from the accessor, so the check box gets a Boolean.
        return getColumnClass(column) == Boolean.class ? getColumn(column).getValue(rows.get(row)) : super.getValueAt(row, column);
    }

    /** Writes the changes of every row, the rows to delete leaving the table. */
    public void commit(ExtendedObjectFilter listener, boolean all) {
        try {
            // A failure goes to the listener. changed() still runs afterwards, so the table
            // redraws either way.
            applyChanges(rows, listener, new RowSelectionModel(this));
        } catch (Exception e) {
            listener.accepts(e);
        }
        changed();
    }
}
