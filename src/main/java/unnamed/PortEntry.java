package unnamed;

import java.util.Hashtable;

/**
 * A row of the device's VLAN table: the VLAN's number, name, member ports and row status.
 */
public class PortEntry {
    public SnmpVlanSource group = null;
    public int number = 0;
    public String name = null;
    /** Member ports: bit 0 (the first byte's top bit) is bridge port 1. */
    public byte[] egress = new byte[0];
    /** RowStatus: 1 active, 2 not in service. */
    public int status = 1;

    public PortEntry(SnmpVlanSource group, int number, String name, byte[] egress, int status) {
        this.group = group;
        this.number = number;
        this.name = name;
        // A null member list becomes empty, so isMember and withMember need no null check.
        this.egress = egress == null ? new byte[0] : egress;
        this.status = status;
    }

    public Status getStatus() {
        return new Status();
    }

    public boolean isMember(int bridgePort) {
        // For bridge port 10 this is byte 1 with mask 0x80 >> 1 = 0x40, and ports past the end of
        // the list are not members.
        int i = (bridgePort - 1) / 8;
        return i < egress.length && (egress[i] & (0x80 >> ((bridgePort - 1) % 8))) != 0;
    }

    /** The member ports with the bridge port added or taken out. */
    public byte[] withMember(int bridgePort, boolean member) {
        // Grows the list to fit the port (port 17 needs (17 + 7) / 8 = 3 bytes) and leaves egress
        // itself unchanged.
        byte[] bits = new byte[Math.max(egress.length, (bridgePort + 7) / 8)];
        System.arraycopy(egress, 0, bits, 0, egress.length);
        int bit = 0x80 >> ((bridgePort - 1) % 8);
        bits[(bridgePort - 1) / 8] = (byte) (member ? bits[(bridgePort - 1) / 8] | bit : bits[(bridgePort - 1) / 8] & ~bit);
        return bits;
    }

    /** The row's status on the device. */
    public class Status {
        public void setActive(boolean active) {
            // RowStatus 1 is active and 2 is notInService.
            group.setRowStatus(PortEntry.this, active ? 1 : 2);
        }
    }

    /** The rows of the VLAN table, by VLAN number. */
    public static class Table {
        public Hashtable rows = new Hashtable();

        public PortEntry findEntry(int vlan) {
            // Keyed by the Integer VLAN number, and null when the VLAN is not in the table.
            return (PortEntry) rows.get(new Integer(vlan));
        }
    }
}
