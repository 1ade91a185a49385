/*
 * Encodes and decodes community-based SNMP messages with SNMP4J's BER classes. encode wraps the
 * PDU in a SEQUENCE of version, community and PDU, and decode reads the same order back, checks
 * the version and drops the community. getRequestId reads the request id straight from the raw
 * bytes with PacketDecoder, without decoding the whole message. The version number is fixed per
 * instance: 0 here and 1 in the SnmpV2cDecoder subclass.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.nio.ByteBuffer;

import org.snmp4j.PDU;
import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BERInputStream;
import org.snmp4j.asn1.BEROutputStream;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

/**
 * The community-based message, SEQUENCE { version, community, PDU }, of SNMPv1; SnmpV2cDecoder
 * is the same with version 1. Sets carry the write community, other requests the read one.
 */
public class SnmpV1Decoder extends SnmpDispatcher {

    /**
     * Shared SNMPv1 instance; its version field carries 0 on the wire.
     */
    private static final SnmpV1Decoder instance = new SnmpV1Decoder(0);

    private final int version;

    protected SnmpV1Decoder(int version) {
        this.version = version;
    }

    public static SnmpV1Decoder getInstance() {
        return instance;
    }

    public SnmpSendResult encode(ConnectionInfo target, int maxSize, SnmpPdu pdu) throws SnmpInvalidPduException {
        PDU p = pdu.getPdu();
        Integer32 v = new Integer32(version);
        // Only SET PDUs carry the write community; every other PDU type carries the read
        // community.
        OctetString community = new OctetString(target.getProtocol().getCommunity(p.getType() == PDU.SET));
        // Content length of the outer SEQUENCE. The buffer adds the length-of-length bytes and one
        // byte for the SEQUENCE tag. For example, a length of 40 needs one length byte, so the
        // buffer holds 42 bytes.
        int length = v.getBERLength() + community.getBERLength() + p.getBERLength();
        ByteBuffer buffer = ByteBuffer.allocate(length + BER.getBERLengthOfLength(length) + 1);
        try {
            BEROutputStream out = new BEROutputStream(buffer);
            BER.encodeHeader(out, BER.SEQUENCE, length);
            v.encodeBER(out);
            community.encodeBER(out);
            p.encodeBER(out);
        } catch (IOException e) {
            throw new SnmpInvalidPduException(e.getMessage());
        }
        return result(buffer.array(), maxSize);
    }

    public SnmpPdu decode(ConnectionInfo target, DatagramPacket packet) throws SnmpInvalidResponseException, IOException {
        BERInputStream in = new BERInputStream(ByteBuffer.wrap(packet.getData(), 0, packet.getLength()));
        // The outer SEQUENCE header is read and its length is not checked; decoding goes straight
        // on to the fields.
        BER.decodeHeader(in, new BER.MutableByte());
        Integer32 v = new Integer32();
        v.decodeBER(in);
        // An answer whose version differs from this instance's version is rejected before the
        // community or PDU are read.
        if (v.getValue() != version)
            throw new SnmpInvalidResponseException("SNMP version " + v.getValue() + " where " + version + " was sent");
        // The community is skipped and never compared with the one that was sent.
        new OctetString().decodeBER(in);
        PDU pdu = new PDU();
        pdu.decodeBER(in);
        // The decoded PDU carries the sender's raw IP address bytes.
        return new SnmpPdu(pdu, packet.getAddress().getAddress());
    }

    public int getRequestId(byte[] message) throws IOException {
        PacketDecoder decoder = new PacketDecoder(message);
        // Skips the message SEQUENCE, the version and the community, then the PDU's own header, so
        // the next INTEGER is the PDU's request-id.
        decoder.readSequence();
        decoder.readInteger();
        decoder.readOctetString();
        decoder.readHeader();
        return decoder.readInteger().intValue();
    }
}
