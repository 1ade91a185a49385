/*
 * Listens on a datagram socket for incoming trap packets and passes each one, with the port
 * number, to a queue object that handles it on another thread. The receive loop in run keeps going
 * only while the thread field names the running thread. stop ends the loop by clearing that field,
 * closing the socket to unblock a pending receive, and sending the queue a shutdown entry. A
 * receive failure that stop did not cause leads to restartSocket, which rebinds the same port or
 * raises an Error when it cannot.
 */
package unnamed;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

import netscape.security.PrivilegeManager;

public class SnmpTrapReceiver
    implements Runnable
{
    private DatagramSocket socket;
    private int port;
    private SnmpTrapReceiverQueue queue;
    private Thread thread;
    /**
     * Every packet is received into this same array, up to bufferLength bytes, which is why
     * enqueueTrap copies the bytes it keeps before the next receive.
     */
    private byte buffer[];
    private boolean stopped;
    private int bufferLength;

    public void stop() {
        if (LogRegistry.getLogger().isLevelEnabled(4))
            LogRegistry.getLogger().logDebug("Stopping the SnmpTrapReceiver");

        // stopped is set before the socket is closed. The IOException that close raises in a
        // blocked receive is then seen as a shutdown and not as a socket failure.
        stopped = true;
        thread = null;
        socket.close();
        queue.shutdown();
    }

    public void run() {
        if (LogRegistry.getLogger().isLevelEnabled(4)) {
            LogRegistry.getLogger().logDebug("SnmpTrapReceiver.run(): thread is starting");
        }
        // Environment 1 enables connect and listen privileges through PrivilegeManager, and
        // environment 2 asserts network I/O permission through PolicyEngine. Any other value needs
        // neither.
        if (HostEnvironment.getEnvironment() == 1) {
            PrivilegeManager.enablePrivilege("UniversalConnect");
            PrivilegeManager.enablePrivilege("UniversalListen");
        } else if (HostEnvironment.getEnvironment() == 2) {
            PolicyEngine.assertPermission(PermissionID.NETIO);
        }

        try {
            if (HostEnvironment.getEnvironment() == 1) {
                PrivilegeManager.enablePrivilege("UniversalConnect");
            } else if (HostEnvironment.getEnvironment() == 2) {
                PolicyEngine.assertPermission(PermissionID.NETIO);
            }
            while (thread == Thread.currentThread()) {
                try {
                    // A new packet is built on each pass so its length starts at bufferLength
                    // again, because receive shrinks a packet's length to the size of the datagram
                    // it got.
                    DatagramPacket packet = new DatagramPacket(buffer, bufferLength);
                    try {
                        socket.receive(packet);
                        if (DebugFlags.isPacketTraceEnabled() && LogRegistry.getLogger().isLevelEnabled(4)) {
                            LogRegistry.getLogger().logDebug("INCOMING PACKET\n" + AddressFormat.toHexString(packet.getData()) + "\n");
                        }
                        queue.enqueueTrap(packet, port);
                    } catch (IOException e) {
                        // After stop the failure is only logged, and the loop check then exits
                        // because thread is null. In environment 1 one more receive is tried
                        // before the socket is restarted; elsewhere the socket is restarted at
                        // once.
                        if (stopped) {
                            LogRegistry.getLogger().logInfo("The SnmpTrapReceiver socket has closed.");
                        } else if (HostEnvironment.getEnvironment() == 1) {
                            // retry the receive once before restarting the socket
                            if (thread != null) {
                                try {
                                    socket.receive(packet);
                                    if (DebugFlags.isPacketTraceEnabled() && LogRegistry.getLogger().isLevelEnabled(4)) {
                                        LogRegistry.getLogger().logDebug("INCOMING PACKET\n" + AddressFormat.toHexString(packet.getData()) + "\n");
                                    }
                                    queue.enqueueTrap(packet, port);
                                } catch (IOException e1) {
                                    if (LogRegistry.getLogger().isLevelEnabled(1)) {
                                        LogRegistry.getLogger().logError(e1.getMessage());
                                    }
                                    restartSocket();
                                }
                            }
                        } else {
                            if (LogRegistry.getLogger().isLevelEnabled(1)) {
                                LogRegistry.getLogger().logError(e.getMessage());
                            }
                            restartSocket();
                        }
                    }
                } catch (OutOfMemoryError e) {
                    // Running out of memory drops the packet in hand. The loop then retries after
                    // asking the runtime to collect and finalize.
                    System.gc();
                    System.runFinalization();
                } catch (ThreadDeath e2) {
                    if (LogRegistry.getLogger().isLevelEnabled(4)) {
                        LogRegistry.getLogger().logDebug("SnmpTrapReceiver.run(): thread is exiting");
                    }
                    // ThreadDeath is rethrown so the thread can end, and the finally block still
                    // logs the exit.
                    throw e2;
                }
            }

        } finally {
            if (LogRegistry.getLogger().isLevelEnabled(4))
                LogRegistry.getLogger().logDebug("SnmpTrapReceiver.run(): thread is exiting");
        }

    }

    /**
     * Closes the socket, binds a new one to the same port and applies the shared buffer sizes. If
     * binding fails, the Error thrown here is not caught by run, so the receive thread ends.
     */
    private void restartSocket() {
        // Once stop has run, no socket is reopened.
        if (!stopped) {
            try {
                LogRegistry.getLogger().logWarning("SNMP trap receiver communication layer encountered socket failure.");
                if (LogRegistry.getLogger().isLevelEnabled(1)) {
                    // The stack dump shows where the failure was handled, and only when
                    // error-level logging is on.
                    Thread.currentThread();
                    Thread.dumpStack();
                }
                socket.close();
                socket = new DatagramSocket(port);
                SnmpLocalInterfaces.setBufferSizes(socket);
                LogRegistry.getLogger().logWarning("SNMP trap receiver communication layer restarted successfully.");
            } catch (SocketException e) {
                throw new Error("SNMP trap receiver communication layer cannot re-establish communication (" + e.getMessage() + "); SNMP trap receiver is inactive.");
            } catch (SecurityException e) {
                throw new Error("SNMP trap receiver communication layer cannot re-establish communication (" + e.getMessage() + "); SNMP trap receiver is inactive.");
            }
        }
    }

    /**
     * Stopping on finalization closes the socket and shuts down the queue of a receiver that is
     * collected.
     */
    public void finalize() {
        stop();
    }

}
