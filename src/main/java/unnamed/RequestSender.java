package unnamed;

/**
 * Builds the orders for the service's requests and hands them to the loading dock.
 */
public class RequestSender {

    /**
     * Set to null by shutdown. Every later request then fails with 118.
     */
    private SnmpLoadingDock dock;

    public RequestSender(SnmpLoadingDock dock) {
        this.dock = dock;
    }

    /** A get or get-next (pduType 0xA0 or 0xA1) of the oids, one clerk each. */
    public void send(SnmpClerk[] clerks, ConnectionInfo target, int timeout, int retries, byte pduType, String[] oids) {
        submit(clerks, target, timeout, retries, pduType, oids, null, null, true);
    }

    /** A set of the oids to the values; batched, the bindings go out in one PDU. */
    public void send(SnmpClerk[] clerks, ConnectionInfo target, int timeout, int retries, boolean batched,
            String[] oids, byte[] types, Object[] values, int reserved) {
        // A batched set is not splittable, which keeps its bindings in one PDU. An unbatched set
        // may be split.
        submit(clerks, target, timeout, retries, (byte) 0xA3, oids, types, values, !batched);
    }

    /** An inform carrying the oids and values. */
    public void send(SnmpClerk[] clerks, ConnectionInfo target, int timeout, int retries, String[] oids,
            byte[] types, Object[] values) {
        // An inform is never splittable.
        submit(clerks, target, timeout, retries, (byte) 0xA6, oids, types, values, false);
    }

    /** A value that does not fit its type fails every clerk with 117, as a bad argument. */
    private void submit(SnmpClerk[] clerks, ConnectionInfo target, int timeout, int retries, byte pduType,
            String[] oids, byte[] types, Object[] values, boolean splittable) {
        // The dock is read once into a local, so a shutdown during the call cannot null it between
        // the check and the submit.
        SnmpLoadingDock d = dock;
        SnmpOrder order;
        try {
            SnmpPdu pdu = SnmpPdu.create(target.getTimeout() == 3, pduType, oids, types, values);
            order = new SnmpOrder(clerks, target, timeout, retries, pdu, splittable);
        } catch (RuntimeException e) {
            LogRegistry.getLogger().logError("SNMP service cannot build the request: " + e.getMessage());
            fail(clerks, 117);
            return;
        }
        // After shutdown every clerk gets 118 and nothing is queued.
        if (d == null)
            fail(clerks, 118);
        else
            d.submitRequest(order);
    }

    private void fail(SnmpClerk[] clerks, int status) {
        // Every clerk gets the same status. An empty array fails none.
        for (int i = 0; i < clerks.length; i++)
            clerks[i].setError(status);
    }

    public void shutdown() {
        dock = null;
    }
}
