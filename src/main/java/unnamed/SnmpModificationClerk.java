/*
 * Hands the result of one modification request to an ElementListener on a pooled thread, not on
 * the caller's thread. setResult stores a PDU and setError stores a status code, and each then
 * queues this object on its own pool. run passes the PDU to onElementSet, or the status to
 * onElementSwapped, and then drops both references.
 */
package unnamed;

public class SnmpModificationClerk
    implements SnmpClerk, Runnable
{
    private ElementListener manager;
    private int requestId;
    private Element pdu;
    private int status;
    private boolean hasPdu;


    static {
        // createPool runs once per class load. Asking again with a matching maximum and priority
        // of 5 returns false, and a different setting throws IllegalArgumentException.
        ThreadResource.createPool("SnmpModificationClerkPool", SnmpClerk.MAX_THREADS, 5);
    }

    public SnmpModificationClerk(ElementListener manager, int requestId) {
        this.manager = manager;
        this.requestId = requestId;
        pdu = null;
        status = 0;
        hasPdu = false;
    }

    public synchronized void setResult(Element pdu) {
        this.pdu = pdu;
        hasPdu = true;
        status = 0;
        ThreadResource.execute("SnmpModificationClerkPool", this);
    }

    public synchronized void setError(int status) {
        pdu = null;
        hasPdu = false;
        this.status = status;
        ThreadResource.execute("SnmpModificationClerkPool", this);
    }

    public void run() {
        if (LogRegistry.getLogger().isLevelEnabled(4))
            LogRegistry.getLogger().logDebug("SnmpModificationClerk.run(): job started");

        int id;
        int stat;
        synchronized (this) {
            id = requestId;
            stat = status;
        }

        // A clerk whose last call was setResult reports the PDU; otherwise it reports the stored
        // status code.
        if (hasPdu)
            manager.onElementSet(id, pdu);
        else
            manager.onElementSwapped(id, stat);

        if (LogRegistry.getLogger().isLevelEnabled(4))
            LogRegistry.getLogger().logDebug("SnmpModificationClerk.run(): job finished");

        // After delivery the clerk keeps no listener, so it cannot be run again usefully.
        manager = null;
        pdu = null;
    }
}
