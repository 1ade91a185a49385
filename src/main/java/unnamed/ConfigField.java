package unnamed;

import java.util.Map;

/**
 * A named column; a row that is a map gives the value stored under the column's name.
 */
public class ConfigField extends ColumnDefinition {

    public String name = null;
    public boolean readOnly = false;

    public ConfigField(String name, boolean readOnly) {
        this.name = name;
        this.readOnly = readOnly;
    }

    public String getColumnName() {
        return name;
    }

    /** A row that is a NodeAccessor (a CachedStateStore) keeps the value under the field itself. */
    public Object getValue(Object row) {
        // A NodeAccessor is checked before a Map. It is keyed by this field object, not by the
        // name.
        if (row instanceof NodeAccessor)
            return ((NodeAccessor) row).get(this);
        return row instanceof Map ? ((Map) row).get(name) : null;
    }

    public Class getValueClass() {
        return Object.class;
    }

    public boolean isChecked(Object row) {
        // Only Boolean.TRUE counts as checked. Null or any other value shows unchecked.
        return Boolean.TRUE.equals(getValue(row));
    }

    public boolean isEditable(Object row) {
        // Editability depends only on the field, never on the row.
        return !readOnly;
    }

    public void setValue(Object row, Object value) throws Exception {
        if (row instanceof NodeAccessor) {
            ((NodeAccessor) row).put(this, value);
            return;
        }
        if (!(row instanceof Map))
            super.setValue(row, value);
        ((Map) row).put(name, value);
    }
}
