package unnamed;

/**
 * No answer came in time.
 */
public class BulkTimeoutException extends Exception {

    /**
     * Carries only a message, with no cause.
     */
    public BulkTimeoutException(String message) {
        super(message);
    }
}
