/*
 * Base for a table column over rows: the display text is getValue's toString, the header is the
 * column name, and by default no row is editable, every value is valid and setValue refuses.
 */
package unnamed;

/**
 * A table column over rows; read only unless a subclass says otherwise.
 */
public abstract class ColumnDefinition implements Accessor {

    public String getDisplayValue(Object row) {
        Object value = getValue(row);
        // A null value shows as null, not as the text "null".
        return value == null ? null : value.toString();
    }

    public String getHeaderText() {
        return getColumnName();
    }

    public boolean isEditable(Object row) {
        return false;
    }

    public boolean isValid(Object row, Object value) {
        return true;
    }

    public void setValue(Object row, Object value) throws Exception {
        throw new UnsupportedOperationException(getColumnName() + " is read only");
    }
}
