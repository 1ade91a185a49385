/*
 * Carries the outcome of one inform request, known by its id, to an ElementListener on a thread
 * from a shared pool. setResult or setError records the outcome and submits this object to the
 * pool. A pool thread then calls run, which delivers either the PDU or the status to the listener.
 */
package unnamed;

public class SnmpInformClerk
    implements SnmpClerk, Runnable
{
    private ElementListener manager;
    private int requestId;
    private Element pdu;
    private int status;
    private boolean hasPdu;


    static {
        // The pool is created when the class loads. createPool returns false without change if the
        // pool already exists with the same settings, and throws if the settings differ.
        ThreadResource.createPool("SnmpInformClerkPool", SnmpClerk.MAX_THREADS, 5);
    }

    public SnmpInformClerk(ElementListener manager, int requestId) {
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
        ThreadResource.execute("SnmpInformClerkPool", this);
    }

    public synchronized void setError(int status) {
        pdu = null;
        hasPdu = false;
        this.status = status;
        ThreadResource.execute("SnmpInformClerkPool", this);
    }

    public void run() {
        if (LogRegistry.getLogger().isLevelEnabled(4))
            LogRegistry.getLogger().logDebug("SnmpInformClerk.run(): job started");

        int id;
        int stat;
        synchronized (this) {
            id = requestId;
            stat = status;
        }

        // hasPdu picks the callback: setResult sets it to true and setError sets it to false.
        if (hasPdu)
            manager.onElementSet(id, pdu);
        else
            manager.onElementSwapped(id, stat);

        if (LogRegistry.getLogger().isLevelEnabled(4))
            LogRegistry.getLogger().logDebug("SnmpInformClerk.run(): job finished");

        // Clearing the listener and PDU after delivery lets each clerk deliver one outcome only; a
        // second run would find no listener.
        manager = null;
        pdu = null;
    }
}
