package unnamed;

/**
 * A column of an SNMP table model. Its value in a row is the row's value of its SNMP column
 * (AttributeAccessor), kept in the row's NodeNameTable; the readValue, writeValue, clearValue and
 * checkValue helpers reach any SNMP column of a row, for subclasses that show several.
 */
public class AttributeBase extends ColumnDefinition {

    public String name = null;
    public boolean editable = true;
    public Class valueClass = null;
    public AttributeAccessor accessor = null;
    public SnmpTableModel table = null;

    public AttributeBase(String name, boolean readOnly, AttributeAccessor accessor, SnmpTableModel table) {
        this(name, readOnly, null, accessor, table);
    }

    public AttributeBase(String name, boolean readOnly, Class valueClass, AttributeAccessor accessor,
                         SnmpTableModel table) {
        this.name = name;
        // Stored the other way round: editable is the negation of readOnly.
        this.editable = !readOnly;
        this.valueClass = valueClass;
        this.accessor = accessor;
        this.table = table;
    }

    public String getColumnName() {
        return name;
    }

    public AttributeAccessor getAccessor() {
        return accessor;
    }

    public SnmpTableModel getTable() {
        return table;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable(Object row) {
        // The row is ignored, so the column is editable for all rows or for none.
        return editable;
    }

    public Object getValue(Object row) {
        // A row holding no value of the column gives null, which isSet reports as unset.
        return readValue(row, accessor).getValue();
    }

    public void setValue(Object row, Object value) {
        writeValue(row, accessor, value);
    }

    /** Whether the row holds a value of the column (a new row holds those set). */
    public boolean isSet(Object row) {
        return checkValue(row, accessor);
    }

    /** The row's value of the SNMP column, under the column OID and the row's index. */
    public VarBind readValue(Object row, AttributeAccessor column) {
        // Every read and write goes through this table model's index for the row, so the row must
        // belong to this table model.
        return getTable().getIndexFor(row).getNode(column);
    }

    public void writeValue(Object row, AttributeAccessor column, Object value) {
        readValue(row, column).setValue(value);
    }

    public void clearValue(Object row, AttributeAccessor column) {
        // Clearing sets null, so isSet reports the column as unset and a new row no longer writes
        // it.
        readValue(row, column).setValue(null);
    }

    public boolean checkValue(Object row, AttributeAccessor column) {
        return readValue(row, column).getValue() != null;
    }
}
