package unnamed;

/**
 * A queued job or packet under its key; a null key tells the consumer to stop.
 */
public class QueueEntry {

    /**
     * The key is null only on the stop entry, so every real job needs a non-null key.
     */
    public Object key;
    public Object value;

    public QueueEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
