/*
 * Keeps a cached copy of the stack's VLAN rows and port PVIDs and writes changes back over one
 * SNMP session. refresh reads the highest VLAN number, walks the VLAN table's name, member and
 * RowStatus columns into a new PortEntry.Table, and walks the PVID column into a new map. Each
 * cache is replaced only after its own walk succeeds. Readers such as hasVlan, getPvid and
 * isMember answer from these caches. createVlan, setRowStatus, setPvid and setMember send a Set
 * and update the cache only when the Set succeeds. Port table values are read and written
 * directly, without a cache.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The stack's VLANs and its ports' VLAN bindings, read and written over the stack's SNMP session.
 *
 * OIDs: Q-BRIDGE-MIB, under the BRIDGE-MIB 1.3.6.1.2.1.17 the code reads elsewhere, with the ports
 * numbered as its BRIDGE-MIB port rows, (port - 1) * 128 + module; and the port table
 * 1.3.6.1.4.1.81.9.1.1 of the port forms:
 *   1.3.6.1.2.1.17.7.1.1.2.0                   dot1qMaxVlanId, the highest VLAN number taken
 *   1.3.6.1.2.1.17.7.1.4.3.1.{1,2,5}.<vlan>    dot1qVlanStaticTable: .1 name, .2 member ports
 *                                             (PortList, bit 0 = bridge port 1), .5 RowStatus
 *   1.3.6.1.2.1.17.7.1.4.5.1.1.<bridge port>   dot1qPvid
 *   1.3.6.1.4.1.81.9.1.1.19.<port>.<module>    tagging mode (codes of WanPortConfigTable)
 *   1.3.6.1.4.1.81.9.1.1.23.<port>.<module>    binding mode (codes of WanLinkTable)
 */
public class SnmpVlanSource implements VlanGroup {
    public static final String maxVlanOid = "1.3.6.1.2.1.17.7.1.1.2.0";
    public static final String vlanTable = "1.3.6.1.2.1.17.7.1.4.3.1.";
    public static final String pvidTable = "1.3.6.1.2.1.17.7.1.4.5.1.1";
    public static final String portTable = "1.3.6.1.4.1.81.9.1.1.";
    public static final int taggingColumn = 19;
    public static final int bindingColumn = 23;

    public SNMP_Session session = null;
    public int maxVlan = 0;
    /**
     * VLAN rows keyed by VLAN number (Integer); refresh replaces the table as a whole, and
     * createVlan adds to it.
     */
    public PortEntry.Table entries = new PortEntry.Table();
    /** PVID (Integer) by bridge port (Integer). */
    public Hashtable pvids = new Hashtable();
    /**
     * Message of the last failed createVlan; a later successful create does not clear it.
     */
    public String createError = null;
    public VlanConfig taggingModes = new VlanConfig(WanPortConfigTable.columns);
    public VlanConfig bindingStyles = new VlanConfig(WanLinkTable.columns);

    public SnmpVlanSource(SNMP_Session session) {
        this.session = session;
    }

    /**
     * Returns the last OID arc, the table index; for 1.3.6.1.2.1.17.7.1.4.3.1.1.10 it gives 10.
     */
    public static int lastIndex(VarBind vb) {
        int[] c = vb.getOid().getComponents();
        return c[c.length - 1];
    }

    /**
     * Parses the value's text as an int, so a non-numeric value throws NumberFormatException.
     */
    public static int intOf(VarBind vb) {
        return Integer.parseInt(vb.getValue().toString());
    }

    public synchronized void refresh() throws SnmpException {
        // maxVlan is read first, so a failure here leaves both caches as they were.
        maxVlan = intOf(session.get(new Oid(maxVlanOid)));
        SnmpTable table = new SnmpTable(session);
        // The column order fixes the row layout used below: 0 is the name, 1 the member ports and
        // 2 the RowStatus.
        table.addColumn(new VarBind(vlanTable + "1"));
        table.addColumn(new VarBind(vlanTable + "2"));
        table.addColumn(new VarBind(vlanTable + "5"));
        PortEntry.Table read = new PortEntry.Table();
        for (Enumeration e = table.walk().elements(); e.hasMoreElements();) {
            Vector row = (Vector) e.nextElement();
            VarBind name = (VarBind) row.elementAt(0);
            // The VLAN number is the last arc of the name column's OID.
            int vlan = lastIndex(name);
            read.rows.put(new Integer(vlan), new PortEntry(this, vlan, name.getValue().toString(),
                ((VarBind) row.elementAt(1)).getRawBytes(), intOf((VarBind) row.elementAt(2))));
        }
        // The table is swapped in whole, so the cache holds either the old table or the complete
        // new one.
        entries = read;
        SnmpTable ports = new SnmpTable(session);
        ports.addColumn(new VarBind(pvidTable));
        Hashtable pvidsRead = new Hashtable();
        for (Enumeration e = ports.walk().elements(); e.hasMoreElements();) {
            VarBind pvid = (VarBind) ((Vector) e.nextElement()).elementAt(0);
            // Keyed by bridge port, which is the last arc of dot1qPvid.
            pvidsRead.put(new Integer(lastIndex(pvid)), new Integer(intOf(pvid)));
        }
        pvids = pvidsRead;
    }

    public synchronized Vector getVlanNumbers() {
        Vector numbers = new Vector();
        for (Enumeration e = entries.rows.keys(); e.hasMoreElements();) {
            Integer vlan = (Integer) e.nextElement();
            // Only rows with RowStatus 1 (active) count; rows read in any other state are left
            // out.
            if (hasVlan(vlan.intValue()))
                numbers.add(vlan);
        }
        // Sorted ascending, because nothing here fixes the order of the row keys.
        Collections.sort(numbers);
        return numbers;
    }

    public String getVlanName(int vlan) {
        PortEntry entry = entries.findEntry(vlan);
        return entry == null ? null : entry.name;
    }

    public VlanBinding createBinding(int module, int port) {
        // Example: module 2, port 3 gives (3 - 1) * 128 + 2 = 258. A binding is made only for
        // ports that the last refresh found a PVID for.
        int bridgePort = (port - 1) * 128 + module;
        return pvids.containsKey(new Integer(bridgePort)) ? new VlanBinding(this, module, port) : null;
    }

    // VlanSource

    /** The default VLAN is offered apart only while the VLAN table does not hold it. */
    public boolean hasDefaultVlan() {
        return !hasVlan(getDefaultVlanNumber());
    }

    /** The IEEE 802.1Q default VLAN. */
    public int getDefaultVlanNumber() {
        return 1;
    }

    public String getDefaultVlanName() {
        return getVlanName(1);
    }

    public boolean supportsVlan(int vlan) {
        // Checked against the last maxVlan read; before any refresh maxVlan is 0, so no VLAN is
        // supported.
        return vlan >= 1 && vlan <= maxVlan;
    }

    public boolean supportsStaticBinding(Object port) {
        return true;
    }

    public VlanConfig getTaggingModes(Object port) {
        return taggingModes;
    }

    public VlanConfig getBindingStyles(Object port) {
        return bindingStyles;
    }

    // VlanGroup

    public PortEntry.Table getEntryTable() {
        return entries;
    }

    public boolean hasVlan(int vlan) {
        PortEntry entry = entries.findEntry(vlan);
        return entry != null && entry.status == 1;
    }

    /** Creates the VLAN row (createAndGo) with its name and no member ports. */
    public synchronized Object createVlan(int vlan, String name) {
        if (!supportsVlan(vlan)) {
            createError = "VLAN " + vlan + " is not accepted; the VLAN numbers run from 1 to " + maxVlan + ".";
            return null;
        }
        Vector set = new Vector();
        // RowStatus 4 is createAndGo. The status, the name and a one-byte empty member list go in
        // one Set, so the agent gets all three together.
        set.add(new VarBind(new Oid(vlanTable + "5." + vlan), new Integer(4)));
        // A null name becomes "VLAN <n>", the same text that is cached below.
        set.add(new VarBind(new Oid(vlanTable + "1." + vlan), name == null ? "VLAN " + vlan : name));
        set.add(new VarBind(new Oid(vlanTable + "2." + vlan), new byte[1]));
        try {
            session.send(new SnmpRequest("Set", set));
        } catch (SnmpException e) {
            createError = "VLAN " + vlan + " could not be created: " + e.getMessage();
            return null;
        }
        // Cached as active (status 1) without reading it back, and only after the Set succeeded;
        // it replaces any cached row with the same number.
        PortEntry entry = new PortEntry(this, vlan, name == null ? "VLAN " + vlan : name, new byte[1], 1);
        entries.rows.put(new Integer(vlan), entry);
        return entry;
    }

    public String getCreateErrorMessage() {
        return createError;
    }

    public int getVlanLimit() {
        // One more than the highest VLAN number; for example, maxVlan 4094 gives 4095.
        return maxVlan + 1;
    }

    // the bindings' reads and writes

    /** Sends the value and returns true, or logs the failure and returns false. */
    public boolean set(String oid, Object value) {
        try {
            // Any SnmpException from this single-VarBind Set is logged and turned into false; it
            // is never thrown.
            session.sendSet(new VarBind(new Oid(oid), value));
            return true;
        } catch (SnmpException e) {
            jaltatia.javalog.LogManager.getDefaultLog().error("Could not set " + oid, e);
            return false;
        }
    }

    public void setRowStatus(PortEntry entry, int status) {
        // The cached status changes only when the agent accepts the Set.
        if (set(vlanTable + "5." + entry.number, new Integer(status)))
            entry.status = status;
    }

    public int getPvid(int bridgePort) {
        Integer pvid = (Integer) pvids.get(new Integer(bridgePort));
        // A port with no cached PVID reads as 0.
        return pvid == null ? 0 : pvid.intValue();
    }

    public void setPvid(int bridgePort, int vlan) {
        // The cache takes the new PVID only when the Set succeeds, so a failed write keeps the old
        // value.
        if (set(pvidTable + "." + bridgePort, new Integer(vlan)))
            pvids.put(new Integer(bridgePort), new Integer(vlan));
    }

    public boolean isMember(int vlan, int bridgePort) {
        PortEntry entry = entries.findEntry(vlan);
        // A VLAN that is not in the cache has no members.
        return entry != null && entry.isMember(bridgePort);
    }

    public synchronized void setMember(int vlan, int bridgePort, boolean member) {
        PortEntry entry = entries.findEntry(vlan);
        // An unknown VLAN number is ignored and no Set is sent.
        if (entry == null)
            return;
        // entry.egress is replaced by the new member list only after the Set of column .2
        // succeeds.
        byte[] egress = entry.withMember(bridgePort, member);
        if (set(vlanTable + "2." + vlan, egress))
            entry.egress = egress;
    }

    /** The port table's value of the column for the port, or null when it cannot be read. */
    public Object getPortValue(int column, int module, int port) {
        try {
            // The index order is port, then module: column 19, module 2, port 3 reads
            // 1.3.6.1.4.1.81.9.1.1.19.3.2.
            return session.get(new Oid(portTable + column + "." + port + "." + module)).getValue();
        } catch (SnmpException e) {
            return null;
        }
    }

    /**
     * Failures are logged by set, and the caller gets no result.
     */
    public void setPortValue(int column, int module, int port, Object value) {
        set(portTable + column + "." + port + "." + module, value);
    }
}
