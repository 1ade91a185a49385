/*
 * Fans out the events of one SNMP session to any number of listeners. One forwarding session
 * listener and one forwarding statistics change listener are attached to the session, and each
 * passes every event to the listeners in its set. Adding or removing a listener builds a new set
 * and replaces the field, so a forwarding loop keeps iterating the set it started with. A static
 * weak registry maps each session to its hub, and `setForSession` detaches the previous hub before
 * attaching the new one.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;
import java.util.WeakHashMap;

public class SnmpSessionListeners
{
    public SnmpSessionListeners()
    {
        sessionListeners = new HashSet();
        vectorListeners = new HashSet();
        // Passes each statistics change to every listener in `vectorListeners`. The field is read
        // once when the loop starts, so a concurrent add does not disturb iteration. `HashSet`
        // gives no fixed call order.
        vectorListener = new CacheMonitor.ChangeListener() {

            public void onChanged(Vector vector, String s, Object obj)
            {
                CacheMonitor.ChangeListener elementlistener;
                for(Iterator iterator = vectorListeners.iterator(); iterator.hasNext(); elementlistener.onChanged(vector, s, obj))
                    elementlistener = (CacheMonitor.ChangeListener)iterator.next();

            }
        }
;
        // Each of the three callbacks forwards the same arguments to every listener in the current
        // `sessionListeners` snapshot.
        sessionListener = new SnmpSessionListener() {

            public void requestSent(SNMP_Session snmp_session, SnmpRequest request)
            {
                SnmpSessionListener listener;
                for(Iterator iterator = sessionListeners.iterator(); iterator.hasNext(); listener.requestSent(snmp_session, request))
                    listener = (SnmpSessionListener)iterator.next();

            }

            public void resultReceived(SNMP_Session snmp_session, SnmpRequest request, SnmpException result)
            {
                SnmpSessionListener listener;
                for(Iterator iterator = sessionListeners.iterator(); iterator.hasNext(); listener.resultReceived(snmp_session, request, result))
                    listener = (SnmpSessionListener)iterator.next();

            }

            public void requestFailed(SNMP_Session snmp_session, SnmpRequest request, SnmpException result)
            {
                SnmpSessionListener listener;
                for(Iterator iterator = sessionListeners.iterator(); iterator.hasNext(); listener.requestFailed(snmp_session, request, result))
                    listener = (SnmpSessionListener)iterator.next();

            }
        }
;
    }

    /**
     * Returns null for a session with no registered hub. Weak keys let an entry disappear once its
     * session is no longer reachable elsewhere.
     */
    public static SnmpSessionListeners getForSession(SNMP_Session snmp_session)
    {
        return (SnmpSessionListeners)sessionRegistry.get(snmp_session);
    }

    /**
     * Setting the same hub again does nothing. Otherwise the old hub is detached, the new one is
     * attached, and only then is it recorded.
     */
    public static void setForSession(SNMP_Session snmp_session, SnmpSessionListeners snmpsessionlisteners)
    {
        SnmpSessionListeners previous = getForSession(snmp_session);
        if(previous == snmpsessionlisteners)
            return;
        if(previous != null)
            previous.uninstall(snmp_session);
        snmpsessionlisteners.install(snmp_session);
        sessionRegistry.put(snmp_session, snmpsessionlisteners);
    }

    /**
     * Copy-on-write: writers synchronize and swap in a fresh set, while the forwarding loops read
     * without locking.
     */
    public synchronized void addSessionListener(SnmpSessionListener listener)
    {
        HashSet hashset = new HashSet(sessionListeners);
        hashset.add(listener);
        sessionListeners = hashset;
    }

    public synchronized void addVectorListener(CacheMonitor.ChangeListener elementlistener)
    {
        HashSet hashset = new HashSet(vectorListeners);
        hashset.add(elementlistener);
        vectorListeners = hashset;
    }

    public synchronized void removeVectorListener(CacheMonitor.ChangeListener elementlistener)
    {
        HashSet hashset = new HashSet(vectorListeners);
        hashset.remove(elementlistener);
        vectorListeners = hashset;
    }

    /**
     * Calling `uninstall` first means a repeated `install` on the same session does not attach the
     * forwarders twice.
     */
    public void install(SNMP_Session snmp_session)
    {
        uninstall(snmp_session);
        snmp_session.addListener(sessionListener);
        snmp_session.getStatistics().addListener(vectorListener);
    }

    public void uninstall(SNMP_Session snmp_session)
    {
        snmp_session.removeListener(sessionListener);
        snmp_session.getStatistics().removeListener(vectorListener);
    }

    /**
     * These sets are replaced on every add or remove, so a reference held by a caller becomes a
     * stale snapshot.
     */
    public HashSet sessionListeners;
    public HashSet vectorListeners;
    public static WeakHashMap sessionRegistry = new WeakHashMap();
    public CacheMonitor.ChangeListener vectorListener;
    public SnmpSessionListener sessionListener;

}
