package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;

/**
 * The message codec of one SNMP version.
 */
public abstract class SnmpDispatcher {

    /**
     * Encodes the PDU for the target. A message larger than maxSize throws
     * ArrayIndexOutOfBoundsException, so the caller may split the request.
     */
    public abstract SnmpSendResult encode(ConnectionInfo target, int maxSize, SnmpPdu pdu)
        throws SnmpSessionException, SnmpInvalidPduException;

    public abstract SnmpPdu decode(ConnectionInfo target, DatagramPacket packet)
        throws SnmpSessionException, SnmpInvalidResponseException, IOException;

    /** The id that matches a received message to its request. */
    public abstract int getRequestId(byte[] message) throws IOException;

    /** The message bytes, or ArrayIndexOutOfBoundsException when they pass maxSize. */
    protected SnmpSendResult result(byte[] data, int maxSize) {
        // A message exactly maxSize long passes: with maxSize 484, 484 bytes go out and 485 throw.
        if (data.length > maxSize)
            throw new ArrayIndexOutOfBoundsException("Message of " + data.length + " bytes passes " + maxSize);
        // The length goes along as an Integer next to the bytes.
        return new SnmpSendResult(data, new Integer(data.length));
    }
}
