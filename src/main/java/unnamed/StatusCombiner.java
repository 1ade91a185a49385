package unnamed;

/**
 * Combines two status values into the one an element shows for both.
 */
public interface StatusCombiner {
    /**
     * Takes the two values an element holds and returns the one it displays.
     */
    Object combine(Object first, Object second);
}
