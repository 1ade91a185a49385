package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BERInputStream;

/**
 * Reads the first elements of an encoded SNMP message, in order.
 */
public class PacketDecoder {

    private final BERInputStream in;
    /**
     * Holds -1 until the first SEQUENCE is read, then the content length of the outer message.
     */
    private int length = -1;
    private int headerSize;

    public PacketDecoder(byte[] data) {
        in = new BERInputStream(ByteBuffer.wrap(data));
    }

    /** Reads a SEQUENCE header and returns the length of its content. */
    public int readSequence() throws IOException {
        long start = in.getPosition();
        BER.MutableByte type = new BER.MutableByte();
        int len = BER.decodeHeader(in, type);
        if (type.getValue() != BER.SEQUENCE)
            throw new IOException("SEQUENCE expected, found tag " + type.getValue());
        // Only the first SEQUENCE is the message, so later inner ones leave length and headerSize
        // unchanged.
        if (length < 0) {
            length = len;
            // The header is the tag plus the length octets: 30 82 01 F4 gives a header of 4 and a
            // length of 500.
            headerSize = (int) (in.getPosition() - start);
        }
        return len;
    }

    public Number readInteger() throws IOException {
        return new Integer(BER.decodeInteger(in, new BER.MutableByte()));
    }

    public byte[] readOctetString() throws IOException {
        return BER.decodeString(in, new BER.MutableByte());
    }

    /** Reads the header of the element that follows, such as a PDU, and returns its tag. */
    public int readHeader() throws IOException {
        BER.MutableByte type = new BER.MutableByte();
        BER.decodeHeader(in, type);
        // Masked to 0..255 so that context tags such as 0xA2 come back positive.
        return type.getValue() & 0xFF;
    }

    /** The content length of the message's outer SEQUENCE, once read. */
    public int getLength() throws IOException {
        // Reads the outer header on demand, so this works only if nothing has been read past the
        // start yet.
        if (length < 0)
            readSequence();
        return length;
    }

    /** The size of the outer SEQUENCE's header, once read. */
    public int getHeaderSize() throws IOException {
        getLength();
        return headerSize;
    }
}
