package unnamed;

import jaltatia.snmp.SNMP_Session;

/**
 * The status of the media gateway's VoIP engines, read only: the engines in use of the VoIP engine
 * table (as ElanTableModel reads it), with their fault messages.
 * OIDs: table 1.3.6.1.4.1.6889.2.9.1.4.5.1, .1 engine id, .3 IP address, .6 status, .12 in use
 * (ElanTableModel); .13, the column after them, is the engine's fault mask (OCTET STRING, bit 0 =
 * most significant bit of the first byte).
 */
public class VoipStatusTableModel extends SnmpPolicyTableModel {

    /**
     * The index is the bit number; bits 7 and 15 have no message and are skipped.
     */
    public static final String[] faultMessages = {
        FaultMaskBits.faultBit0, FaultMaskBits.faultBit1, FaultMaskBits.faultBit2, FaultMaskBits.faultBit3,
        FaultMaskBits.faultBit4, FaultMaskBits.faultBit5, FaultMaskBits.faultBit6, null,
        FaultMaskBits.faultBit8, FaultMaskBits.faultBit9, FaultMaskBits.faultBit10, FaultMaskBits.faultBit11,
        FaultMaskBits.faultBit12, FaultMaskBits.faultBit13, FaultMaskBits.faultBit14, null,
        FaultMaskBits.faultBit16
    };

    public AttributeAccessor faultMask = null;

    public VoipStatusTableModel(SNMP_Session session) {
        // The cast picks the SnmpPolicy constructor for the null argument.
        super((SnmpPolicy)null);
        SnmpTable table = new SnmpTable(session);
        addColumns(new String[] {FormLabels.idColumn, FormLabels.ipAddressColumn, FormLabels.statusLabel},
            new boolean[] {true, true, true},
            new String[] {".1.3.6.1.4.1.6889.2.9.1.4.5.1.1", ".1.3.6.1.4.1.6889.2.9.1.4.5.1.3", ".1.3.6.1.4.1.6889.2.9.1.4.5.1.6"},
            null, table);
        faultMask = new AttributeAccessor(table, new Oid(".1.3.6.1.4.1.6889.2.9.1.4.5.1.13"));
        addAccessor(faultMask);
        ElanTableModel.addActiveFilter(this, table);
    }

    /** Reads the status again. */
    public void update() {
        reload();
    }

    /** The messages of the faults set in the row's fault mask. */
    public String[] getFaultMessages(int row) {
        byte[] mask = getIndexFor(getRow(row)).getNode(faultMask).getRawBytes();
        java.util.Vector messages = new java.util.Vector();
        // Stops at the shorter of the mask's bits and the 17 messages; a null mask gives an empty
        // array. Mask 81 00 80 (hex) sets bits 0, 7 and 16 and gives the messages of bits 0 and
        // 16.
        for (int bit = 0; mask != null && bit < mask.length * 8 && bit < faultMessages.length; bit++)
            if ((mask[bit / 8] & (0x80 >> (bit % 8))) != 0 && faultMessages[bit] != null)
                messages.add(faultMessages[bit]);
        return (String[])messages.toArray(new String[messages.size()]);
    }
}
