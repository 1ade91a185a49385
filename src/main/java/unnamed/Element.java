package unnamed;

import java.math.BigInteger;

import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Opaque;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * One variable binding of a PDU, with its value in the form VarBind takes: INTEGER and Counter64
 * as BigInteger, OCTET STRING and Opaque as bytes, IpAddress and OBJECT IDENTIFIER as dotted
 * text, Counter32, Gauge32 and TimeTicks as Long.
 */
public class Element {

    private final VariableBinding binding;
    private long timestamp;

    public Element(VariableBinding binding) {
        this.binding = binding;
    }

    public String getOid() {
        return binding.getOid().toDottedString();
    }

    /** The BER tag of the value; 0x80 to 0x82 mark noSuchObject, noSuchInstance, endOfMibView. */
    public byte getType() {
        // The syntax is narrowed to a byte, so tags above 0x7F come out negative: 0x80 becomes
        // -128.
        return (byte) binding.getSyntax();
    }

    public Object getValue() {
        Variable v = binding.getVariable();
        if (v instanceof Integer32)
            return BigInteger.valueOf(v.toInt());
        // The value is read as unsigned, so counts of 2^63 and above stay positive. For example, a
        // toLong of -1 gives 18446744073709551615.
        if (v instanceof Counter64)
            return new BigInteger(Long.toUnsignedString(v.toLong()));
        // In SNMP4J this branch covers Counter32, Gauge32 and TimeTicks. A Long keeps values above
        // 2^31 positive.
        if (v instanceof UnsignedInteger32)
            return new Long(v.toLong());
        if (v instanceof Opaque || v instanceof OctetString)
            return ((OctetString) v).getValue();
        if (v instanceof OID)
            return ((OID) v).toDottedString();
        if (v instanceof org.snmp4j.smi.IpAddress)
            return ((org.snmp4j.smi.IpAddress) v).getInetAddress().getHostAddress();
        // The exception values (noSuchObject, noSuchInstance, endOfMibView), Null and other types
        // give null.
        return null;
    }

    public String getOidValue() {
        Variable v = binding.getVariable();
        // Values other than OIDs are shown in their own text form.
        return v instanceof OID ? ((OID) v).toDottedString() : v.toString();
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
