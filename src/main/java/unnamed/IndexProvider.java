package unnamed;

/**
 * provides: an interface for getting the index
 */

public interface IndexProvider {
    /** Looks up the index for this entity. */
    int getIndex();
}
