/*
 * Keeps the latest VarBind seen for each OID, keyed by the OID's string form, and tells registered
 * listeners about values that change. update merges a batch of results under the instance lock.
 * After releasing the lock, it hands the changed items to one static WorkQueue shared by all
 * caches, whose thread calls onChanged on each listener of the owning cache. Reads go to the map
 * directly, while remove and update synchronize on the cache.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class ValueCache
{
    public HashMap cache;
    public Vector listeners;
    public static WorkQueue notifier;


    static {
        // One background worker, started when the class loads, delivers notifications for every
        // ValueCache. A listener that throws has its stack trace printed, and the remaining
        // listeners still run.
        notifier = new WorkQueue() {


            public void process(Object obj) {
                ValueCache.Notification n = (ValueCache.Notification) obj;
                for (int i = 0; i < n.owner.listeners.size(); i++) {
                    try {
                        ((CacheMonitor.ChangeListener) n.owner.listeners.elementAt(i)).onChanged(n.vector, n.name, n.value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        };
        notifier.start();
    }

    public ValueCache() {
        cache = new HashMap();
        listeners = new Vector();
    }

    public void fire(Vector vector, String method, Object thread) {
        notifier.enqueue(new Notification(vector, method, thread));
    }

    public void update(Vector vector, String requestType, Object requestThread, long getTimestamp, long setTimestamp) {
        Vector changedItems = new Vector();
        synchronized (this) {
            int i = 0;
            while (i < vector.size()) {
                VarBind item = (VarBind) vector.elementAt(i);
                // Items with a nonzero status are skipped, except a timed-out Get. That item is
                // replaced by a new VarBind built from the OID of item.next and then compared like
                // any other.
                if (item.status != 0)
                    if ("Get".equals(requestType) && SnmpException.isTimeoutCode(item.status))
                        item = new VarBind(item.next.oid);
                    else {
                        i++;
                        continue;
                    }
                VarBind cacheItem = (VarBind) cache.get(item.getOid().toString());
                // An item counts as changed when its OID is not cached yet or when
                // VarBind.valuesEqual finds a different value.
                if (cacheItem == null || !VarBind.valuesEqual(item.getValue(), cacheItem.getValue())) {
                    boolean isModify = "Set".equals(requestType) || "Send Inform".equals(requestType);
                    // Set and Send Inform use setTimestamp; other request types use getTimestamp.
                    // A stamp older than the cached ticks is ignored: a Get stamped 100 does not
                    // replace a Set stamped 120, while an equal stamp does replace it.
                    long timestamp = isModify ? setTimestamp : getTimestamp;
                    if (cacheItem == null || timestamp >= cacheItem.ticks) {
                        item.ticks = timestamp;
                        changedItems.addElement(item);
                        cache.put(item.getOid().toString(), item);
                    }
                }
                i++;
            }
        }
        // Listeners are notified outside the lock, only when something changed, with the whole
        // batch in one notification.
        if (!changedItems.isEmpty())
            fire(changedItems, requestType, requestThread);
    }

    public Object getValue(String oidString) {
        VarBind item = (VarBind) cache.get(oidString);
        if (item == null)
            return null;
        else
            return item.getValue();
    }

    public Object getValue(VarBind item) {
        return getValue(item.getOid().toString());
    }

    public byte[] getBytes(String oidString) {
        VarBind item = (VarBind) cache.get(oidString);
        if (item == null)
            return null;
        else
            return item.getRawBytes();
    }

    public byte[] getBytes(VarBind item) {
        return getBytes(item.getOid().toString());
    }

    public VarBind getEntry(String oidString) {
        return (VarBind) cache.get(oidString);
    }

    public VarBind getEntry(VarBind item) {
        return getEntry(item.getOid().toString());
    }

    public synchronized void remove(Object item) {
        // A VarBind is reduced to its OID. Any other object is matched through its toString, so an
        // OID or its string form both work.
        if (item instanceof VarBind)
            item = ((VarBind) item).getOid();
        cache.remove(item.toString());
    }

    public void removeAll(Collection c) {
        for (Iterator iterator = c.iterator(); iterator.hasNext(); remove(iterator.next()))
            ;
    }

    public void addListener(CacheMonitor.ChangeListener s) {
        listeners.add(s);
    }

    public void removeListener(CacheMonitor.ChangeListener s) {
        listeners.remove(s);
    }

    /**
     * Records the outer cache as owner so the shared notifier can find that cache's listeners.
     * name holds the request type and value holds the requesting thread object passed to fire.
     */
    private class Notification
    {
        public Vector vector;
        public String name;
        public Object value;
        public ValueCache owner;



        Notification(Vector vector, String name, Object value) {
            this.owner = ValueCache.this;
            this.vector = vector;
            this.name = name;
            this.value = value;
        }
    }

}
