package jaltatia.config;

import unnamed.Attribute;
import unnamed.NameValuePair;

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

    /**
     * Gives the pair the value of the row its name labels, or null when there is no such row.
     */
    public void readInto(NameValuePair pair) {
        Attribute attribute = getAttribute(pair.getName());
        pair.setValue(attribute == null ? null : attribute.getValue());
    }
}
