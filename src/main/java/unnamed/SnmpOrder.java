package unnamed;

/**
 * One request on its way: the PDU, the agent, the clerks that take each binding's result, and the
 * timeout and retries left.
 */
public class SnmpOrder {

    /**
     * clerks[i] takes the result of binding i of pdu; the two must stay the same length.
     */
    private final SnmpClerk[] clerks;
    private final ConnectionInfo target;
    private final int timeout;
    private int retries;
    private final SnmpPdu pdu;
    private final boolean splittable;

    public SnmpOrder(SnmpClerk[] clerks, ConnectionInfo target, int timeout, int retries, SnmpPdu pdu,
            boolean splittable) {
        this.clerks = clerks;
        this.target = target;
        this.timeout = timeout;
        this.retries = retries;
        this.pdu = pdu;
        this.splittable = splittable;
    }

    /** The part of an order from start on, count bindings, with their clerks. */
    public SnmpOrder(SnmpOrder order, int start, int count) {
        // Of ten bindings, start 4 and count 3 take bindings and clerks 4 to 6; the retries left
        // are copied, so each part counts down its own.
        this(copy(order.clerks, start, count), order.target, order.timeout, order.retries,
            order.pdu.slice(start, count), order.splittable);
    }

    private static SnmpClerk[] copy(SnmpClerk[] clerks, int start, int count) {
        SnmpClerk[] part = new SnmpClerk[count];
        // start plus count past the end throws IndexOutOfBoundsException.
        System.arraycopy(clerks, start, part, 0, count);
        return part;
    }

    public SnmpPdu getPdu() {
        return pdu;
    }

    public ConnectionInfo getTarget() {
        return target;
    }

    public int getCount() {
        return clerks.length;
    }

    /** Whether the bindings may go out in several PDUs: not for a set sent as one batch. */
    public boolean isSplittable() {
        return splittable;
    }

    /**
     * The array itself, not a copy; changes to it reach this order.
     */
    public SnmpClerk[] getClerks() {
        return clerks;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRetries() {
        return retries;
    }

    public void decrementRetries() {
        retries--;
    }

    public Element getVarBind(int index) {
        return pdu.getVarBind(index);
    }
}
