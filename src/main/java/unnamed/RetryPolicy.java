package unnamed;

/**
 * How long to wait for an answer, in milliseconds, how often to resend, and how long a request may
 * wait to be joined by others for the same oid.
 */
public class RetryPolicy {

    private final int timeout;
    private final int retries;
    private final long delay;

    /**
     * Values are stored as given with no bounds, so zero or negative values pass through.
     */
    public RetryPolicy(int timeout, int retries, long delay) {
        this.timeout = timeout;
        this.retries = retries;
        this.delay = delay;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRetries() {
        return retries;
    }

    public long getDelay() {
        return delay;
    }
}
