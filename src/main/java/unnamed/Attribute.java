package unnamed;

/**
 * One labelled row of a configuration (ConfigEntry).
 * <ul>
 * <li>getDisplayValue: the value as read from the device, already mapped to its label.</li>
 * <li>getValue: the value the row shows now, that is the value set and not yet applied, or else
 * the value read.</li>
 * <li>isEnabled: true for a row that is only shown. The name reads the other way round; every row
 * uses it with this meaning (status rows answer true, settings false).</li>
 * <li>getMappedValues: the choices an editor offers, or null for free input.</li>
 * </ul>
 */
public abstract class Attribute {

    /**
     * The configuration the row was added to; set by ConfigEntry.addAttribute.
     */
    public ConfigEntry group = null;

    public abstract String getLabel();

    public abstract Object getDisplayValue();

    public abstract void setValue(Object value);

    public abstract boolean isEnabled();

    public abstract Object[] getMappedValues();

    public Object getValue() {
        // By default the value shown is the value read; rows that hold an unapplied value override
        // this.
        return getDisplayValue();
    }

    /**
     * True while a value is set and not yet applied.
     */
    public boolean isModified() {
        // A row that keeps no pending value is never modified.
        return false;
    }

    /**
     * Drops a value that was set and not applied.
     */
    public void reset() {
    }

    /**
     * Whether the value may be set; any value is accepted unless a row restricts it.
     */
    public boolean isValid(Object value) {
        return true;
    }

    public boolean isAvailable() {
        return true;
    }

    /**
     * Told that a value given for the row could not be taken; the row keeps the value it has.
     */
    public void markInvalid() {
    }

    public ConfigEntry getGroup() {
        return group;
    }

    /**
     * The row of the same configuration carrying the label.
     */
    public Attribute getAttribute(String label) {
        // A row not yet added to a configuration finds no other rows.
        return group == null ? null : group.getAttribute(label);
    }

    /**
     * Where the row's values are looked up: its configuration, or null while it has none.
     */
    public ConfigEntry getContext() {
        return group == null ? null : group.getContext();
    }

    /**
     * The session the row's values come from, or null while there is none.
     */
    public jaltatia.snmp.SNMP_Session getSession() {
        return getContext() == null ? null : getContext().getSession();
    }

    /**
     * Reads this row again from the device.
     */
    public void refresh() throws Exception {
        // A row outside a configuration is not refreshed, and no error is raised.
        if(group != null) {
            java.util.Vector labels = new java.util.Vector();
            labels.add(getLabel());
            // Refreshes through the configuration, asking only for this row's label.
            group.refresh(labels, null);
        }
    }

    /** @return a debug string describing this instance. */
    public String describe() {
        return getClass().getName()
            + "\n\tLabel: " + getLabel()
            + "\n\tValue: " + getValue()
            + "\n\tModified: " + isModified();
    }

    /**
     * Lists the pairs as "label -> raw" separated by commas; null gives "null".
     */
    public static String formatValueMappings(ValuePair[] mappings) {
        // Null mappings give "null" rather than an exception; an empty array gives an empty
        // string.
        if(mappings == null)
            return "null";
        StringBuffer out = new StringBuffer();
        for(int i = 0; i < mappings.length; i++) {
            if(i > 0)
                out.append(", ");
            // Each pair is written through its own toString.
            out.append(mappings[i]);
        }
        return out.toString();
    }
}
