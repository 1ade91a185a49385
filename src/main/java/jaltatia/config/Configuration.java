package jaltatia.config;

import unnamed.Attribute;

/**
 * The settings of one element of the device, as labelled rows (Attribute). ConfigEntry is the one
 * kind in use; forms, the status manager and the registries see it through this type.
 */
public abstract class Configuration {

    /**
     * The row carrying the label, or null when there is none.
     */
    public abstract Attribute getAttribute(String label);

    /**
     * A disabled configuration takes no part in reads or writes. None is disabled unless a
     * subclass says so.
     */
    public boolean isDisabled() {
        return false;
    }
}
