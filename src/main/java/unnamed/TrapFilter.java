package unnamed;

import java.net.DatagramPacket;

/**
 * Decides whether a received trap or inform is for its listener: the event, or null.
 */
public interface TrapFilter {
    /**
     * Returning null means no match, and the listener gets nothing from this filter for the
     * packet.
     */
    TrapEvent matches(DatagramPacket packet, int pduType, SnmpSendResult result, SnmpServiceImpl service);
}
