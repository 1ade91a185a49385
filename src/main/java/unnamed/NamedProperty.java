package unnamed;

import java.util.HashSet;

/**
 * A row read from and written to the device over SNMP. It hands out the OIDs it reads
 * (getOidProvider) and the VarBinds it writes (getValueProvider); ConfigEntry gathers them for one
 * GET or one SET. A value set by the user is kept in cachedValue until it is applied or reset.
 */
public abstract class NamedProperty extends Attribute {

    /**
     * The value set and not yet applied; null when there is none.
     */
    public Object cachedValue = null;

    public NamedProperty() {
    }

    public abstract Cell getOidProvider();

    public abstract Cell getValueProvider();

    public void setValue(Object value) {
        cachedValue = value;
    }

    public Object getValue() {
        // A pending value wins over the displayed one until it is applied or reset.
        return cachedValue != null ? cachedValue : getDisplayValue();
    }

    public boolean isModified() {
        // Setting a value equal to the displayed one does not count as modified, and neither does
        // a null value.
        return cachedValue != null && !cachedValue.equals(getDisplayValue());
    }

    public void reset() {
        cachedValue = null;
    }

    public boolean hasValue() {
        return getValue() != null;
    }

    /**
     * Nothing is held beyond the configuration's lifetime.
     */
    public void release() {
    }

    /**
     * The NamedProperty of the same configuration carrying the label.
     */
    public NamedProperty getProperty(String label) {
        // A ClassCastException is thrown if the attribute with that label is not a NamedProperty.
        return (NamedProperty)getAttribute(label);
    }

    public static HashSet toSet(VarBind varBind) {
        HashSet set = new HashSet();
        set.add(varBind);
        return set;
    }
}
