package unnamed;

/**
 * Chooses elements of the tree for PortQuery.
 */
public interface NodeFilter {
    /**
     * Called for each element under the root, and never for the root itself.
     */
    boolean accepts(Object obj);
}
