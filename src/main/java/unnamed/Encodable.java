package unnamed;

/**
 * A session's security context, once established; its text identifies it within session keys.
 */
public interface Encodable {
    /**
     * This text becomes part of session keys, so equal contexts must give equal text.
     */
    String toString2();
}
