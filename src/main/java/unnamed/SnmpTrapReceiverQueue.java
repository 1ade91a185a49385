/*
 * Sits between the packet receiver and the handler. enqueueTrap trims each received packet to the
 * length its header declares and copies it, with its reference number, into a job queue. run takes
 * entries off that queue one at a time and passes them to handler.incomingTrap. Before an entry is
 * queued, each ConnectionInfo in the static listeners vector receives a callback. The entry is
 * queued once onError has been called as many times as there were listeners, or at once when there
 * are none. shutdown pushes an entry with a null key, which makes run leave its loop.
 */
package unnamed;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.net.DatagramPacket;
import java.util.Vector;

import netscape.security.PrivilegeManager;

public class SnmpTrapReceiverQueue
    implements Runnable
{
    private SnmpServiceImpl handler;
    private Thread thread;
    private JobQueue jobQueue;
    /**
     * Shared by all instances. Each trap counts down against its own clone of this vector, taken
     * in handle, so later additions or removals do not change that trap's count.
     */
    public static Vector listeners;

    static {
        listeners = new Vector();
    }

    public void enqueueTrap(final DatagramPacket packet, int reference) {
        PacketDecoder decoder = new PacketDecoder(packet.getData());
        int trapSize;
        try {
            // The declared content length plus the header size plus 8 gives the bytes to keep; for
            // example, length 40 with header 2 keeps 50 bytes. The result is capped at the buffer
            // length, and any decoding exception falls back to the whole buffer.
            trapSize = decoder.getLength() + (decoder.getHeaderSize() + 8);
            if (trapSize > packet.getData().length)
                trapSize = packet.getData().length;
        } catch (Exception e) {
            trapSize = packet.getData().length;
        }
        try {
            // A negative trapSize throws NegativeArraySizeException here, and the trap is
            // discarded with a warning.
            byte data[] = new byte[trapSize];
            System.arraycopy(packet.getData(), 0, data, 0, trapSize);
            // The copy keeps the queued packet apart from the receive buffer, which the next
            // datagram overwrites.
            QueueEntry entry = new QueueEntry(new DatagramPacket(data, trapSize, packet.getAddress(), packet.getPort()), new Integer(reference));

            // the trap is queued once every registered listener has reported back
            (new ConnectionInfo.TrapListener() {
                public QueueEntry entry;
                public int pending;

                public void handle(QueueEntry entryArg) {
                    entry = entryArg;
                    // pending is set before any setErrorListener call, so a listener that calls
                    // onError at once still counts down from the full number.
                    Vector snapshot = (Vector) listeners.clone();
                    pending = snapshot.size();
                    if (pending == 0)
                        getJobQueue(SnmpTrapReceiverQueue.this).enqueue(entry);
                    else
                        for (int i = 0; i < snapshot.size(); i++)
                            ((ConnectionInfo) snapshot.elementAt(i)).setErrorListener(this);

                }

                public void onError(int code, Exception e) {
                    pending--;
                    if (pending == 0)
                        getJobQueue(SnmpTrapReceiverQueue.this).enqueue(entry);
                }

            }).handle(entry);
        } catch (OutOfMemoryError e) {
            // The copy and registration are tried once more after a collection. If memory runs out
            // again, every queued trap is cleared.
            LogRegistry.getLogger().logInfo("SNMP service trap queue is in a out-of memory condition.  Running the garbage collector to reclaim memory.");
            System.gc();
            try {
                byte data[] = new byte[trapSize];
                System.arraycopy(packet.getData(), 0, data, 0, trapSize);
                QueueEntry entry = new QueueEntry(new DatagramPacket(data, trapSize, packet.getAddress(), packet.getPort()), new Integer(reference));

                (new ConnectionInfo.TrapListener() {
                    public QueueEntry entry;
                    public int pending;

                    public void handle(QueueEntry entryArg) {
                        entry = entryArg;
                        Vector snapshot = (Vector) listeners.clone();
                        pending = snapshot.size();
                        if (pending == 0)
                            getJobQueue(SnmpTrapReceiverQueue.this).enqueue(entry);
                        else
                            for (int i = 0; i < snapshot.size(); i++)
                                ((ConnectionInfo) snapshot.elementAt(i)).setErrorListener(this);

                    }

                    public void onError(int code, Exception e) {
                        pending--;
                        if (pending == 0)
                            getJobQueue(SnmpTrapReceiverQueue.this).enqueue(entry);
                    }

                }).handle(entry);
            } catch (OutOfMemoryError exx) {
                jobQueue.clearAll();
                System.gc();
                LogRegistry.getLogger().logWarning("SNMP service trap queue is in a out-of memory condition.  All outstanding traps are void and cancelled.");
            }
        } catch (NegativeArraySizeException e) {
            LogRegistry.getLogger().logWarning("(7) SNMP service received invalid trap/inform PDU from " + AddressFormat.toDottedString(packet.getAddress().getAddress()) + ".  Trap discarded.");
        }
    }

    public void shutdown() {
        // run ends its loop when it takes this entry, because the key is null.
        jobQueue.enqueue(new QueueEntry(null, null));
    }

    public void run() {
        if (LogRegistry.getLogger().isLevelEnabled(4))
            LogRegistry.getLogger().logDebug("SnmpTrapReceiverQueue.run(): thread is starting");

        if (HostEnvironment.getEnvironment() == 1) {
            PrivilegeManager.enablePrivilege("UniversalConnect");
            PrivilegeManager.enablePrivilege("UniversalListen");
        } else if (HostEnvironment.getEnvironment() == 2) {
            PolicyEngine.assertPermission(PermissionID.NETIO);
        }

        do
            try {
                QueueEntry entry = (QueueEntry) jobQueue.dequeue();
                if (entry.key == null)
                    break;
                // Yielding before each handler call gives other threads a turn between traps.
                Thread.yield();
                Integer n = (Integer) entry.value;
                handler.incomingTrap((DatagramPacket) entry.key, n.intValue());
            } catch (OutOfMemoryError e) {
                // Running out of memory in the handler drops that entry, and the loop goes on with
                // the next.
                System.gc();
                System.runFinalization();
            }
        while (true);
        if (LogRegistry.getLogger().isLevelEnabled(4))
            LogRegistry.getLogger().logDebug("SnmpTrapReceiverQueue.run(): thread is exiting");
    }

    /**
     * Static accessor the anonymous listeners use to reach the job queue of the instance that
     * created them.
     */
    public static JobQueue getJobQueue(SnmpTrapReceiverQueue r) {
        return r.jobQueue;
    }
}
