package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * Rows made by a row factory (RowSource), shown through columns, with the edit states of
 * EditableTableModel. A subclass reads the rows, adding each unchanged through
 * addRow(row, after, selection), and writes the changes in snmpSaveAll, which commit reaches.
 */
public abstract class AbstractRowTableModel extends EditableTableModel {

    public RowSource rowFactory = null;
    public RowSelectionModel selectionModel = null;
    public boolean loaded = false;

    public AbstractRowTableModel(RowSource rowFactory) {
        this.rowFactory = rowFactory;
        // Each table starts with its own selection model; setSelectionModel replaces it and drops
        // the rows.
        this.selectionModel = new RowSelectionModel(this);
    }

    public RowSource getRowFactory() {
        return rowFactory;
    }

    public void setRowFactory(RowSource rowFactory) {
        this.rowFactory = rowFactory;
    }

    public RowSelectionModel getRowSelection() {
        return selectionModel;
    }

    /**
     * A new selection model starts the rows anew: the rows and their states are dropped, for the
     * retrieval that sets it to read them again.
     */
    public void setSelectionModel(RowSelectionModel selectionModel) {
        this.selectionModel = selectionModel;
        rows.clear();
        rowStates.states.clear();
        savedValues.clear();
        // Marked loaded before any row is read, since the retrieval that set the model fills the
        // rows afterwards.
        loaded = true;
        changed();
    }

    /** Whether the rows have been read. */
    public boolean isLoaded() {
        return loaded;
    }

    /** A blank row, for the row factory to make a new row from. */
    public abstract Object newRow(int index);

    /** The row Insert adds. */
    public Object createRow(int index) {
        return getRowFactory().createRow(newRow(index));
    }

    public Object createRowFrom(Object row) {
        return getRowFactory().createRow(row);
    }

    /** Adds a row read from the device, in the state its reader gave it. */
    public void addRow(Object row, Object after, RowSelectionModel selection) {
        rows.add(row);
        // While updateDepth is above zero, insertions are not announced row by row.
        if (updateDepth == 0)
            fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
    }

    /** Takes the row out of the table, with its state. */
    public void removeRow(Object row) {
        rows.remove(row);
        rowStates.states.remove(row);
        savedValues.remove(row);
        changed();
    }

    public Accessor getColumn(int column) {
        return (Accessor) columns.get(column);
    }

    /** Sets the column's value in the row, as an edit of the row does. */
    public void setColumnValue(Object row, Accessor column, Object value) throws Exception {
        ((ColumnDefinition) column).setValue(row, value);
        // Only an unchanged row (state 1) becomes modified (2); a new row (3) stays new, so all of
        // its set values are still written.
        if (getRowState(row) == 1)
            setRowState(row, 2);
        changed();
    }

    /** Rows marked for deletion are not edited. */
    public boolean isRowEditable(int row) {
        // State 4 marks a row for deletion.
        return getRowState(getRow(row)) != 4;
    }

    public boolean isCellEditable(int row, int column) {
        return isRowEditable(row) && super.isCellEditable(row, column);
    }

    /** Whether the cell may take the value: whether its column accepts it. */
    public boolean isCellEditable(int row, int column, Object value) {
        Object key = getColumnKey(column);
        // Columns that are not ColumnDefinitions take any value.
        return !(key instanceof ColumnDefinition) || ((ColumnDefinition) key).isValid(getRow(row), value);
    }

    public void setValueAt(Object value, int row, int column) {
        // A value the column rejects is dropped without notice, and the cell keeps its old value.
        if (isCellEditable(row, column, value))
            super.setValueAt(value, row, column);
    }

    public void setCellValue(Object value, int row, int column) {
        setValueAt(value, row, column);
    }

    /**
     * Whether the row's value of the column is to be written: every value set in a new row, and in
     * a modified row the values that differ from those before its first edit.
     */
    public boolean isModified(Object row, Accessor column) {
        int state = getRowState(row);
        // A new row writes every column it holds a value of; columns that are not AttributeBase
        // count as set.
        if (state == 3)
            return !(column instanceof AttributeBase) || ((AttributeBase) column).isSet(row);
        Object[] before = (Object[]) savedValues.get(row);
        int i = columns.indexOf(column);
        // With no snapshot from before the first edit, or for a column not in the table, nothing
        // counts as modified.
        if (state != 2 || before == null || i < 0)
            return false;
        Object now = column.getValue(row);
        // A null before and a value now counts as a change; otherwise equals decides.
        return before[i] == null ? now != null : !before[i].equals(now);
    }

    public boolean isSkipped(Object row, Accessor column) {
        return false;
    }

    /** Orders the rows by the values of the column; values of different kinds by their text. */
    public void sort(int column, final boolean ascending) {
        final Accessor key = getColumn(column);
        Collections.sort(rows, new Comparator() {
            public int compare(Object a, Object b) {
                Object x = key.getValue(a);
                Object y = key.getValue(b);
                int result;
                // Nulls sort first when ascending. Values of the same Comparable class compare
                // directly, so Integer 9 comes before 10; as text, "10" would come before "9".
                if (x == null || y == null)
                    result = x == null ? (y == null ? 0 : -1) : 1;
                else if (x instanceof Comparable && x.getClass() == y.getClass())
                    result = ((Comparable) x).compareTo(y);
                else
                    result = x.toString().compareTo(y.toString());
                // Negating the result gives the descending order.
                return ascending ? result : -result;
            }
        });
        fireTableDataChanged();
    }

    /** Reads the rows again. */
    public void reload() {
        try {
            reloadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        fireTableDataChanged();
    }

    public void reloadData() throws Exception {
    }

    /**
     * Writes the changes of every row through snmpSaveAll, which goes through all the rows in
     * their states (targets aside); a row written is unchanged again.
     */
    public void applyChanges(Vector targets, ExtendedObjectFilter listener, RowSelectionModel selection) throws Exception {
        try {
            // With no selection given, the table's own selection is used.
            snmpSaveAll(getRows(), listener, selection == null ? getRowSelection() : selection);
        } finally {
            // Runs even when the write throws: snapshots of rows that are unchanged again are
            // dropped, while rows still modified keep theirs for the next attempt.
            Object[] edited = savedValues.keySet().toArray();
            for (int i = 0; i < edited.length; i++)
                if (getRowState(edited[i]) == 1)
                    savedValues.remove(edited[i]);
            changed();
        }
    }

    /** Writes the changes of the rows; here there is no device (see EditableTableModel). */
    public void snmpSaveAll(Vector rows, ExtendedObjectFilter listener, RowSelectionModel selection) throws Exception {
        // The rows are passed as a copy, so going through them is not disturbed when the table's
        // rows change during the write.
        super.applyChanges(new Vector(rows), listener, selection);
    }
}
