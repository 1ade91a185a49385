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

    public Object getValue(Object row) {
        if (row instanceof CachedStateStore)
            return ((CachedStateStore) row).get(this);
        return row instanceof Map ? ((Map) row).get(name) : null;
    }

    public boolean isEditable(Object row) {
        return !readOnly;
    }

    public void setValue(Object row, Object value) throws Exception {
        if (!(row instanceof Map))
            super.setValue(row, value);
        ((Map) row).put(name, value);
    }
}
