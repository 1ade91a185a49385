package unnamed;

/**
 * Serves the unbatched requests for one oid of one session: each submission is sent on its own,
 * after the delay it asks for, and its result goes to its listener under its key.
 */
public class SessionClerk {

    /**
     * One daemon timer shared by all clerks; it runs the sends one after another on one thread and
     * never keeps the program alive.
     */
    private static final java.util.Timer delays = new java.util.Timer("SessionClerk delays", true);

    private final RequestSender sender;
    private final ConnectionInfo target;
    private final int timeout;
    private final int retries;
    private final byte pduType;
    private final String oid;
    private int pending;

    public SessionClerk(RequestSender sender, ConnectionInfo target, int timeout, int retries, byte pduType, String oid) {
        this.sender = sender;
        this.target = target;
        this.timeout = timeout;
        this.retries = retries;
        this.pduType = pduType;
        this.oid = oid;
    }

    public synchronized void submit(ElementListener listener, int key, long delay) {
        // Counted before scheduling, so isDone is false as soon as submit returns, until the
        // result arrives.
        pending++;
        final SnmpClerk result = new SnmpModificationClerk(listener, key);
        final SnmpClerk clerk = new SnmpClerk() {
            public void setResult(Element element) {
                result.setResult(element);
                // done runs after the listener has the result, so isDone never turns true early.
                done();
            }

            public void setError(int status) {
                result.setError(status);
                done();
            }
        };
        delays.schedule(new java.util.TimerTask() {
            public void run() {
                sender.send(new SnmpClerk[] {clerk}, target, timeout, retries, pduType, new String[] {oid});
            }
        }, Math.max(0, delay));
    }

    private synchronized void done() {
        pending--;
    }

    /** Whether every submission has its result. */
    public synchronized boolean isDone() {
        return pending == 0;
    }
}
