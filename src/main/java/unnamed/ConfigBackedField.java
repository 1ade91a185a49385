/*
 * Binds a form field to an item in a Configuration, looked up by configKey. Each operation first
 * checks whether the source is a Configuration; if not, it defers to the ConfigField behaviour.
 * For a Configuration it acts on the item stored under the key, and when no such item exists it
 * falls back to a default chosen per method. getValue also records the runtime class of the values
 * it reads, and getValueClass reports it.
 */
package unnamed;

import jaltatia.config.Configuration;

public class ConfigBackedField extends ConfigField implements ConfigBinding {

    /**
     * Starts as this field's own class and is replaced by the class of each non-null value
     * getValue reads while useValueClass is true; a later null read keeps the last class seen.
     */
    public Class valueClass = getClass();

    public String configKey = null;

    /**
     * When false, getValue leaves valueClass untouched.
     */
    public boolean useValueClass = true;

    public ConfigBackedField(String fieldName, boolean essential, String confKey) {
        super(fieldName, essential);
        configKey = confKey;
    }

    public Object getValue(Object source) {
        if (!(source instanceof Configuration)) {
            return super.getValue(source);
        }
        Configuration aConfiguration = (Configuration) source;
        if (aConfiguration.hasItem(configKey)) {
            Object value = aConfiguration.getItem(configKey).getRawValue();
            valueClass = value != null && useValueClass ? value.getClass() : valueClass;

            return value;
        }
        // A missing key yields null, the same as an item whose raw value is null, so callers
        // cannot tell the two cases apart.
        return null; // nodata
    }

    public String getConfigKey() {
        return configKey;
    }

    public void resetValue(Object source) {
        if (!(source instanceof Configuration)) {
            super.resetValue(source);
            return;
        }
        Configuration aConfiguration = (Configuration) source;

        String key = getConfigKey();
        // An absent key is skipped with no error. validateValue and assignValue treat an absent
        // key the same way, so nothing is validated or written.
        if (aConfiguration.hasItem(key)) {
            aConfiguration.getItem(key).reset();
        }
    }

    public void validateValue(Object source) throws Exception {
        if (!(source instanceof Configuration)) {
            super.validateValue(source);
            return;
        }
        Configuration aConfiguration = (Configuration) source;

        String key = getConfigKey();
        if (aConfiguration.hasItem(key)) {
            aConfiguration.getItem(key).validate();
        }
    }

    public void assignValue(Object source, Object value) throws Exception {
        if (!(source instanceof Configuration)) {
            super.assignValue(source, value);
            return;
        }
        Configuration aConfiguration = (Configuration) source;

        String key = getConfigKey();
        if (aConfiguration.hasItem(key)) {
            aConfiguration.getItem(key).setValue(value);
        }
    }

    public Object[] getOptions(Object source) {
        if (!(source instanceof Configuration)) {
            return super.getOptions(source);
        }
        Configuration aConfiguration = (Configuration) source;

        String key = getConfigKey();
        if (aConfiguration.hasItem(key)) {
            // Options come straight from the item; an absent key gives null rather than an empty
            // array.
            return aConfiguration.getItem(key).getOptions();
        }
        return null;
    }

    public boolean isEditable(Object source) {
        if (!(source instanceof Configuration)) {
            return super.isEditable(source);
        }
        Configuration aConfiguration = (Configuration) source;

        String key = getConfigKey();
        if (aConfiguration.hasItem(key)) {
            // Editability is whatever the item's refresh() returns, so the refresh runs each time
            // this is asked. An absent key makes the field not editable.
            return aConfiguration.getItem(key).refresh();
        }
        return false;
    }

    public boolean acceptsValue(Object source, Object value) {
        if (!(source instanceof Configuration)) {
            return super.acceptsValue(source, value);
        }
        Configuration aConfiguration = (Configuration) source;

        String key = getConfigKey();
        if (aConfiguration.hasItem(key)) {
            // An absent key rejects every value.
            return aConfiguration.getItem(key).accepts(value);
        }
        return false;
    }

    public boolean isAvailable(Object source) {
        if (!(source instanceof Configuration)) {
            return super.isAvailable(source);
        }
        Configuration aConfiguration = (Configuration) source;

        String key = getConfigKey();
        if (aConfiguration.hasItem(key)) {
            return aConfiguration.getItem(key).isAvailable();
        }
        // Unlike isEditable and acceptsValue, an absent key counts as available (true).
        return true;
    }

    public Class getValueClass() {
        return valueClass;
    }

}
