package unnamed;

/**
 * Receives the traps that one of its filters matches.
 */
public interface TrapListener {
    /**
     * Called with each event a filter returned instead of null.
     */
    void deliver(TrapEvent event);
}
