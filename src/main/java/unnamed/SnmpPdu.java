package unnamed;

import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Opaque;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * A PDU to send or one received, with the address it came from.
 */
public class SnmpPdu {

    private final PDU pdu;
    private final byte[] sourceAddress;

    public SnmpPdu(PDU pdu, byte[] sourceAddress) {
        this.pdu = pdu;
        this.sourceAddress = sourceAddress;
    }

    /**
     * A request of the given type (the BER tag, 0xA0 get, 0xA1 get-next, 0xA3 set, 0xA6 inform)
     * for the given oids; a set or inform carries the values, each of the BER type given.
     */
    public static SnmpPdu create(boolean scoped, byte type, String[] oids, byte[] types, Object[] values) {
        // scoped gives a ScopedPDU, the kind SNMPv3 messages carry.
        PDU pdu = scoped ? new ScopedPDU() : new PDU();
        pdu.setType(type);
        for (int i = 0; i < oids.length; i++) {
            // With values null every binding carries NULL, as a get needs; otherwise types and
            // values must be at least as long as oids.
            Variable v = values == null ? Null.instance : toVariable(types[i], values[i]);
            pdu.add(new VariableBinding(new OID(oids[i]), v));
        }
        return new SnmpPdu(pdu, null);
    }

    /** The value as the SNMP type that the BER tag names; a value that does not fit throws. */
    public static Variable toVariable(byte type, Object value) {
        // Numbers convert directly, other values through their text, trimmed for integer types: "
        // 42 " gives 42 and "abc" throws NumberFormatException.
        switch (type) {
            case 2:
                return new Integer32(value instanceof Number ? ((Number) value).intValue()
                    : Integer.parseInt(value.toString().trim()));
            case 4:
                return value instanceof byte[] ? new OctetString((byte[]) value) : new OctetString(value.toString());
            case 6:
                return new OID(value.toString());
            case 64:
                return new org.snmp4j.smi.IpAddress(value.toString());
            case 65:
                return new Counter32(toLong(value));
            case 66:
                return new Gauge32(toLong(value));
            case 67:
                return new TimeTicks(toLong(value));
            case 68:
                // A String turns into bytes by the platform's default charset.
                return new Opaque(value instanceof byte[] ? (byte[]) value : value.toString().getBytes());
            case 70:
                return new Counter64(toLong(value));
            case 5:
                return Null.instance;
            default:
                throw new IllegalArgumentException("Unknown SNMP type " + type);
        }
    }

    private static long toLong(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
    }

    /** The bindings from start on, count of them, in a PDU of the same kind. */
    public SnmpPdu slice(int start, int count) {
        // Keeps the PDU kind and type so the part goes through the same codec; start plus count
        // past the size throws.
        PDU part = pdu instanceof ScopedPDU ? new ScopedPDU() : new PDU();
        part.setType(pdu.getType());
        for (int i = start; i < start + count; i++)
            part.add(pdu.get(i));
        // The part keeps the source address of the whole.
        return new SnmpPdu(part, sourceAddress);
    }

    public PDU getPdu() {
        return pdu;
    }

    public void setRequestId(int requestId) {
        pdu.setRequestID(new Integer32(requestId));
    }

    /** The BER tag as a signed byte: -94 a response, -88 a report. */
    public byte getType() {
        return (byte) pdu.getType();
    }

    public int getErrorStatus() {
        return pdu.getErrorStatus();
    }

    public int getErrorIndex() {
        return pdu.getErrorIndex();
    }

    public int getVarBindCount() {
        return pdu.size();
    }

    public Element getVarBind(int index) {
        // Wraps the binding in a new Element on each call.
        return new Element(pdu.get(index));
    }

    public byte[] getSourceAddress() {
        return sourceAddress;
    }
}
