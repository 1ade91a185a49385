package unnamed;

import jaltatia.config.Configuration;

/**
 * Makes the configuration of one element; a registry keeps one per element class.
 */
public abstract class ConfigurationBuilder {

    /**
     * The configuration of the element, or null when it has none.
     */
    public abstract Configuration build(Object value);
}
