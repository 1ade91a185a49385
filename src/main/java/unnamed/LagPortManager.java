/*
 * Maintains an SNMP table of port pairs, each a MirrorConfig with a source and a destination port,
 * and ties each pair to the VLAN mode and VLAN id of those ports. initialize must run first: it
 * stores the session and models, builds the port accessor and its two columns, and creates the
 * table. A row index encodes both ports as "source.destination", each written as module*1024+port.
 * commit refreshes the table and derives each row's VLAN filter from the port settings. saveRow
 * pushes the port settings for a new row, reverts pending rows, adds the new one and commits.
 */
package unnamed;

import jaltatia.p330dm.element.PortP330;
import jaltatia.snmp.SNMP_Session;

import java.util.Collection;
import java.util.Vector;

public class LagPortManager {
    public Titled lagModel = null;
    public SnmpPolicyTableModel mibTable = null;
    public SnmpTable rowHelper = null;
    public SNMP_Session session = null;
    public Config portModel = null;
    public ConfigurationAccessor portHelper;
    /**
     * Port attributes read and written through portHelper: VLAN mode, then VLAN id.
     */
    public Vector columns;
    /**
     * Integer class for the table's column types, loaded lazily by loadClass and then cached.
     */
    public static Class integerClass;

    public void initialize(SNMP_Session session, Titled titled, Config config) {
        this.session = session;
        this.lagModel = titled;
        this.rowHelper = new SnmpTable(this.session);
        this.portModel = config;
        this.portHelper = new ConfigurationAccessor(this.portModel);
        initColumns();
        createTable();
    }

    public void initColumns() {
        this.columns = new Vector();
        this.columns.add(PortConfigStrings.vlanMode);
        this.columns.add(Attr.vlanId);
    }

    public void commit() {
        try {
            // Failures in the refresh or the status update are only printed; the rows may then
            // keep filters from before.
            this.mibTable.refresh((ExtendedObjectFilter) null);
            updateStatuses();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MirrorConfig[] getRows() {
        return (MirrorConfig[]) this.mibTable.getRows().toArray(new MirrorConfig[0]);
    }

    public void saveRow(MirrorConfig row) throws Exception {
        // prepareRow runs first so the destination port is adjusted before the row is added.
        // refreshRows then reverts every existing row, dropping their unsaved edits, before the
        // new row is added and the table is committed. The destination's port values are reloaded
        // in between.
        prepareRow(row);
        refreshRows();
        this.mibTable.addRow(row, (Object) null);
        resetPort(row.getDestination());
        this.mibTable.commitAll(true);
    }

    public void discardRow(MirrorConfig row) throws Exception {
        // Discards by reverting every row's pending edits and committing the table.
        refreshRows();
        this.mibTable.commitAll(true);
    }

    public void updateStatuses() throws Exception {
        // Both ports of every row are collected so all VLAN values load in one batch before any
        // filter is computed.
        Collection elements = new Vector();
        MirrorConfig[] rows = getRows();
        for (int i = 0; i < rows.length; i++) {
            elements.add(rows[i].getSource());
            elements.add(rows[i].getDestination());
        }
        this.portHelper.loadValues(elements.iterator(), this.columns);
        for (int i2 = 0; i2 < rows.length; i2++) {
            PortElement source = rows[i2].getSource();
            PortElement destination = rows[i2].getDestination();
            rows[i2].setVlanFilter(computeStatus(source, destination));
        }
    }

    public Integer computeStatus(PortElement content, PortElement pane) {
        Object value = this.portHelper.getValue(content, PortConfigStrings.vlanMode);
        Object value2 = this.portHelper.getValue(pane, PortConfigStrings.vlanMode);
        Object value3 = this.portHelper.getValue(pane, Attr.vlanId);
        // Worked cases: a source whose mode is clear gives noVlan whatever the destination is.
        // Otherwise a destination in 802.1Q mode gives allVlans, and any other destination mode
        // gives the destination's VLAN id, for example 5.
        if (PortConfigStrings.vlanModeClear.equals(value)) {
            return MirrorConfig.noVlan;
        }
        return PortConfigStrings.ieee8021q.equals(value2) ? MirrorConfig.allVlans : (Integer) value3;
    }

    public void prepareRow(MirrorConfig row) {
        PortElement destination = row.getDestination();
        PortElement source = row.getSource();
        // The destination is set to 802.1Q only when the row has no VLAN filter and the source is
        // in 802.1Q mode. Otherwise its VLAN id is set to the row's filter, or, without a filter,
        // copied from the source. For example, no filter with a source not in 802.1Q and source id
        // 7 gives a destination with mode clear and id 7.
        setEnabled(destination, !row.hasVlanFilter() && isEnabled(source));
        if (row.hasVlanFilter() || !isEnabled(source)) {
            setStatus(destination, row.hasVlanFilter() ? row.getVlanFilter() : getStatus(source));
        }
    }

    public void resetPort(PortElement portElement) throws Exception {
        Vector vector = new Vector();
        vector.add(portElement);
        this.portHelper.reloadValues(vector.iterator(), this.columns);
    }

    public boolean isEnabled(PortElement portElement) {
        return PortConfigStrings.ieee8021q.equals(this.portHelper.getValue(portElement, PortConfigStrings.vlanMode));
    }

    public void setEnabled(PortElement portElement, boolean z) {
        this.portHelper.setValue(portElement, PortConfigStrings.vlanMode, z ? PortConfigStrings.ieee8021q : PortConfigStrings.vlanModeClear);
    }

    public Integer getStatus(PortElement portElement) {
        return (Integer) this.portHelper.getValue(portElement, Attr.vlanId);
    }

    public void setStatus(PortElement portElement, Integer num) {
        this.portHelper.setValue(portElement, Attr.vlanId, num);
    }

    public void refreshRows() {
        // Reverts every row, reading the row list afresh on each pass.
        for (int i = 0; i < this.mibTable.getRows().size(); i++) {
            this.mibTable.revertRow(this.mibTable.getRows().get(i));
        }
    }

    public Titled getModel() {
        return this.lagModel;
    }

    public SnmpTable getRowHelper() {
        return this.rowHelper;
    }

    public void createTable() {
        this.mibTable = new SnmpPolicyTableModel(null) {
            @Override
            public Object newRow(int i) {
                return new MirrorConfig(null, null, MirrorConfig.allFrames);
            }

            @Override
            public void initRow(Object obj) {
                MirrorConfig mirrorConfig = (MirrorConfig) obj;
                // The index string has the form "source.destination" and is split at the first
                // dot: "2053.3074" gives module 2 port 5 and module 3 port 2. Each half goes
                // through parsePortIndex, which gives null for text that is not a number.
                String indexString = getIndexString(obj, LagPortManager.this.createOidIndex());
                int indexOf = indexString.indexOf(".");
                String substring = indexString.substring(0, indexOf);
                String substring2 = indexString.substring(indexOf + 1, indexString.length());
                mirrorConfig.setSource(LagPortManager.this.parsePortIndex(substring));
                mirrorConfig.setDestination(LagPortManager.this.parsePortIndex(substring2));
                // The frame setting is read back from the Direction column.
                mirrorConfig.setFrames((Integer) getRowValue(obj, attributeFor("Direction")));
            }

            @Override
            public void addRow(Object obj, Object obj2) {
                // After the row is added, its index is built from its ports in the same way
                // initRow takes it apart, so the pair round-trips.
                super.addRow(obj, obj2);
                MirrorConfig mirrorConfig = (MirrorConfig) obj;
                String formatPortIndex = LagPortManager.this.formatPortIndex(mirrorConfig.getSource());
                String formatPortIndex2 = LagPortManager.this.formatPortIndex(mirrorConfig.getDestination());
                setAllRowValues(new StringBuffer().append(formatPortIndex).append(".").append(formatPortIndex2).toString(), obj);
            }

            @Override
            public void applyPolicyAt(Object obj, int i) {
            }

            @Override
            public void snmpCreateRowSafely(Object obj, int i, ExtendedObjectFilter extendedObjectFilter, RowSelectionModel rowSelectionModel) throws Exception {
                super.snmpCreateRowSafely(obj, i, extendedObjectFilter, rowSelectionModel);
                // The row made, its direction is written and DEFAULT to its Status column.
                snmpSetValue(obj, attributeFor("Direction"), ((MirrorConfig) obj).getFrames());
                snmpSetValue(obj, LagPortManager.this.createOidIndex(), Policy.DEFAULT);
            }
        };
        // Both columns are typed Integer; the class is loaded once and kept in integerClass.
        this.mibTable.addColumns(new String[]{"Direction", "Status"}, new boolean[]{false, true}, new String[]{".1.3.6.1.2.1.16.22.1.3.1.1.4", ".1.3.6.1.2.1.16.22.1.3.1.1.5"}, new Class[]{integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass, integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass}, getRowHelper());
        // The policy writer works on the Status column found by createOidIndex and is set to
        // ENABLED.
        AttributeSetter attributeSetter = new AttributeSetter(createOidIndex());
        attributeSetter.setPolicy(Policy.ENABLED);
        attributeSetter.setEnabled(true);
        this.mibTable.setPolicy(attributeSetter);
    }

    public AttributeAccessor createOidIndex() {
        // Finds the Status column by its OID; initRow also reads the row index through this
        // column.
        return this.mibTable.findOidRow(".1.3.6.1.2.1.16.22.1.3.1.1.5", getRowHelper());
    }

    public String formatPortIndex(PortElement portElement) {
        int index = portElement.getModule().getIndex();
        // Example: module 2, port 5 gives 2*1024+5 = "2053". Since parsePortIndex divides by 1024,
        // only port indexes from 0 to 1023 round-trip.
        return new StringBuffer().append("").append((index * 1024) + portElement.getIndex()).toString();
    }

    public PortElement parsePortIndex(String str) {
        try {
            // Example: "2053" gives module 2053/1024 = 2 and port 2053-2048 = 5. Text that is not
            // a number is printed and gives null.
            int parseInt = Integer.parseInt(str);
            int i = parseInt / 1024;
            return findPort(i, parseInt - (i * 1024));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public PortElement findPort(int i, int i2) {
        // An instance initializer copies the arguments into the filter's fields; the filter
        // accepts only PortP330 elements whose port and module numbers both match.
        Vector findPorts = PortQuery.findPorts(getModel(), new NodeFilter() {
            public int portNumber;
            public int moduleNumber;

            {
                this.moduleNumber = i;
                this.portNumber = i2;
            }

            public boolean accepts(Object obj) {
                return (obj instanceof PortP330) && ((PortP330) obj).getIndex() == this.portNumber && ((PortP330) obj).getModule().getIndex() == this.moduleNumber;
            }
        });
        // The first match wins; no match gives null.
        return findPorts.size() > 0 ? (PortElement) findPorts.get(0) : null;
    }

    public static Class loadClass(String str) {
        try {
            return Class.forName(str);
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an error, not a checked exception, so the column
            // setup needs no try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
