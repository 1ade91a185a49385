package unnamed;

/**
 * Holds the security models the service offers.
 */
public interface InformHandler {
    /**
     * The interface leaves the handling of a model registered twice to the implementation.
     */
    void register(SecurityModel model);
}
