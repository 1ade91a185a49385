package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Rows shown through columns, each row with its edit state: 1 unchanged, 2 modified, 3 new, 4 to be
 * deleted. Edits stay in the table until they are committed, and until then they can be undone.
 */
public class EditableTableModel extends AbstractTableModel implements RowStateSource {

    public Vector rows = null;
    public Vector columns = new Vector();
    public RowStateMap rowStates = new RowStateMap();
    /** The column values a modified row had before its first edit, for undo. */
    public Map savedValues = new HashMap();
    public int updateDepth = 0;

    public EditableTableModel() {
        this(null);
    }

    public EditableTableModel(RowStore store) {
        // The model shares the store's row vector. Rows added or removed here are seen by the
        // store, and the other way round.
        rows = (store == null ? new RowStore() : store).rows;
        rowStates.setEnabled(true);
    }

    public RowStateSource getRowStateSource() {
        return rowStates;
    }

    public int getRowState(Object row) {
        return rowStates.getState(row);
    }

    public void setRowState(Object row, int state) {
        rowStates.setState(row, state);
    }

    public Vector getRows() {
        return rows;
    }

    public Vector getRows(int state) {
        Vector result = new Vector();
        for (int i = 0; i < rows.size(); i++)
            if (getRowState(rows.get(i)) == state)
                result.add(rows.get(i));
        return result;
    }

    public Object getRow(int index) {
        return rows.get(index);
    }

    public int indexOf(Object row) {
        return rows.indexOf(row);
    }

    /** Shows the rows given, all unchanged. */
    public void setRows(Vector newRows) {
        rows.clear();
        savedValues.clear();
        // The old states and saved values are dropped before the new rows go in, so nothing of the
        // earlier rows carries over.
        rowStates.states.clear();
        rows.addAll(newRows);
        changed();
    }

    public Vector getColumns() {
        return columns;
    }

    public Object getColumnKey(int column) {
        return columns.get(column);
    }

    public void addColumn(Accessor column) {
        columns.add(column);
        fireTableStructureChanged();
    }

    public Object getValue(Object row, Object key) {
        return ((Accessor) key).getValue(row);
    }

    public void setValue(Object row, Object key, Object value) throws Exception {
        ((ColumnDefinition) key).setValue(row, value);
    }

    public Object getRowCopy(Object row) {
        return row;
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return columns.size();
    }

    public String getColumnName(int column) {
        return ((Accessor) columns.get(column)).getColumnName();
    }

    public Object getValueAt(int row, int column) {
        return ((Accessor) columns.get(column)).getDisplayValue(rows.get(row));
    }

    public boolean isCellEditable(int row, int column) {
        Object key = columns.get(column);
        return key instanceof ColumnDefinition && ((ColumnDefinition) key).isEditable(rows.get(row));
    }

    /** An edited row is marked modified; its first edit keeps the values to go back to. */
    public void setValueAt(Object value, int row, int column) {
        Object item = rows.get(row);
        ColumnDefinition key = (ColumnDefinition) columns.get(column);
        // A value the column rejects is ignored, with no change to the row or its state.
        if (!key.isValid(item, value))
            return;
        // The values are saved only on the first edit of an unchanged row and before the write, so
        // undo goes back to the values the row had before any edit. New rows save nothing.
        if (getRowState(item) == 1) {
            Object[] values = new Object[columns.size()];
            for (int i = 0; i < values.length; i++)
                values[i] = getValue(item, columns.get(i));
            savedValues.put(item, values);
        }
        try {
            setValue(item, key, value);
        } catch (Exception e) {
            // If the write fails, the row keeps its state and no update event is sent.
            return;
        }
        // Only an unchanged row becomes modified. A new row stays new, and a row marked for
        // deletion stays marked.
        if (getRowState(item) == 1)
            setRowState(item, 2);
        fireTableRowsUpdated(row, row);
    }

    public Object createRow(int index) {
        return null;
    }

    /** Adds a new row at the end of the table. */
    public void addRow(Object row, Object after) {
        // The row always goes at the end, whatever row is passed as the one to follow.
        rows.add(row);
        setRowState(row, 3);
        changed();
    }

    /** Undoes the edits of the row, or its marking for deletion. */
    public void deleteRow(Object row) {
        // Saved values are matched to columns by position, so they fit only while the column list
        // is the same as at the edit. Only editable columns are written back.
        Object[] values = (Object[]) savedValues.remove(row);
        for (int i = 0; values != null && i < values.length; i++) {
            try {
                if (((ColumnDefinition) columns.get(i)).isEditable(row))
                    setValue(row, columns.get(i), values[i]);
            } catch (Exception e) {
                // a column that cannot be written back keeps its value
            }
        }
        // The row ends unchanged whatever its earlier state.
        setRowState(row, 1);
        changed();
    }

    /** Marks the row for deletion; a new row is removed at once. */
    public void revertRow(Object row) {
        // A new row is gone for good, state and all. Any other row stays in the table, marked 4,
        // until commit removes it.
        if (getRowState(row) == 3) {
            rows.remove(row);
            rowStates.states.remove(row);
        } else {
            setRowState(row, 4);
        }
        changed();
    }

    public boolean isModified() {
        for (int i = 0; i < rows.size(); i++)
            if (getRowState(rows.get(i)) != 1)
                return true;
        return false;
    }

    /** Drops every change not yet committed. */
    public void clearChanges() {
        beginUpdate();
        // The loop runs over a copy, because removing new rows changes the row vector during the
        // loop.
        Object[] all = rows.toArray();
        for (int i = 0; i < all.length; i++) {
            if (getRowState(all[i]) == 3)
                revertRow(all[i]);
            else if (getRowState(all[i]) != 1)
                deleteRow(all[i]);
        }
        endUpdate();
    }

    /** Undo applies to modified rows and rows marked for deletion. */
    public boolean canRemove(Vector selected) {
        for (int i = 0; i < selected.size(); i++) {
            int state = getRowState(selected.get(i));
            if (state == 2 || state == 4)
                return true;
        }
        return false;
    }

    /** Delete applies to rows not yet marked for deletion. */
    public boolean canRevert(Vector selected) {
        for (int i = 0; i < selected.size(); i++)
            if (getRowState(selected.get(i)) != 4)
                return true;
        return false;
    }

    public boolean canInsert(Vector selected) {
        return true;
    }

    public void beginUpdate() {
        updateDepth++;
    }

    public void endUpdate() {
        // Only the outermost endUpdate fires. An extra endUpdate sets the depth back to 0 and
        // fires as well.
        if (--updateDepth <= 0) {
            updateDepth = 0;
            fireTableDataChanged();
        }
    }

    public void changed() {
        // While an update is open, events are held back, and endUpdate sends a single one.
        if (updateDepth == 0)
            fireTableDataChanged();
    }

    /** Shows the rows anew. */
    public void reload() {
        fireTableDataChanged();
    }

    /** Commits all the rows, or the changed ones; failures go to the listener. */
    public void commit(ExtendedObjectFilter listener, boolean all) {
        // With all set, every row is committed; otherwise only the rows whose state is not 1.
        Vector targets = all ? new Vector(rows) : new Vector();
        for (int i = 0; !all && i < rows.size(); i++)
            if (getRowState(rows.get(i)) != 1)
                targets.add(rows.get(i));
        try {
            applyChanges(targets, listener, null);
        } catch (Exception e) {
            listener.accepts(e);
        }
    }

    /** As commit, but the failures are thrown together. */
    public void commitAll(boolean all) throws Exception {
        final ApplyResult result = new ApplyResult();
        commit(new ExtendedObjectFilter() {
            public boolean accepts(Object error) {
                // An error that is not an Exception is wrapped, with its text as the message, so
                // every failure can be collected and thrown at once.
                result.addCause(error instanceof Exception ? (Exception) error : new Exception(String.valueOf(error)));
                return true;
            }
        }, all);
        if (!result.getErrors().isEmpty())
            throw result;
    }

    /**
     * Writes the changes of the rows given; here there is no device, so the rows marked for
     * deletion go and the others are kept unchanged.
     */
    public void applyChanges(Vector targets, ExtendedObjectFilter listener, RowSelectionModel selection) throws Exception {
        for (int i = 0; i < targets.size(); i++) {
            Object row = targets.get(i);
            // Only rows marked 4 leave the table. Every target loses its state and saved values,
            // so it no longer counts as changed.
            if (getRowState(row) == 4)
                rows.remove(row);
            rowStates.states.remove(row);
            savedValues.remove(row);
        }
        changed();
    }
}
