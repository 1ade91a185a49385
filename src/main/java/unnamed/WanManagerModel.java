/*
 * Loads and writes the router's trap manager table over SNMP, together with the frame relay traps
 * switch. load walks three columns, reads the switch and refills the row cache. save writes only
 * the switch. applyChanges checks the table's rows against a fresh walk to decide which router
 * entries to create, write or destroy.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/**
 * Table model of the WAN router's trap managers, one row per manager address. The code names no
 * OIDs for it; they are laid out as the media gateway's table, under the router's enterprise
 * branch E = .1.3.6.1.4.1.6889.2.1.6: E.1.5.1.1.{1 address, 3 enable, 4 trap bits (0 fault,
 * 1 configuration), 5 row status}.<address>. The frame relay traps switch is frTrapState of the
 * frame relay DTE MIB, .1.3.6.1.2.1.10.32.4.1.0 (1 enabled, 2 disabled).
 */
public class WanManagerModel extends DataSource {

    /**
     * Column prefix: a column number, a dot and the manager address are appended; for example,
     * TABLE + "5." + address is that address's row status.
     */
    public static final String TABLE = ".1.3.6.1.4.1.6889.2.1.6.1.5.1.1.";
    public final VarBind frTrapState = new VarBind(".1.3.6.1.2.1.10.32.4.1.0");
    public boolean enabled = false;
    private SNMP_Session session = null;

    public WanManagerModel(SNMP_Session session) {
        this.session = session;
        addColumn(new ConfigField("Manager Address", false), getColumnCount());
        String[] flags = {"Trap Enable", "Fault", "Configuration Changed"};
        for (int i = 0; i < flags.length; i++)
            addColumn(new ConfigField(flags[i], false) {
                public Class getValueClass() {
                    return Boolean.class;
                }
            }, getColumnCount());
    }

    public CachedStateStore createRow(String address, boolean enable, boolean fault, boolean config) {
        CachedStateStore row = new CachedStateStore();
        try {
            row.put(getColumn(1), address);
            row.put(getColumn(2), Boolean.valueOf(enable));
            row.put(getColumn(3), Boolean.valueOf(fault));
            row.put(getColumn(4), Boolean.valueOf(config));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void save() throws SnmpException {
        frTrapState.setValue(TrapValues.toEnableValue(enabled));
        session.sendSet(frTrapState);
    }

    /** The rows of the router's table: address, enable and trap bits of each. */
    public Vector fetchAgentRows() throws SnmpException {
        SnmpTable table = new SnmpTable(session);
        table.addColumn(new VarBind(TABLE + "1"));
        table.addColumn(new VarBind(TABLE + "3"));
        table.addColumn(new VarBind(TABLE + "4"));
        return table.walk();
    }

    public void load() throws Exception {
        Vector agentRows = fetchAgentRows();
        // The switch counts as on only when the agent returns exactly ENABLED_VALUE; any other
        // value leaves it off.
        enabled = TrapValues.ENABLED_VALUE.equals(session.sendGet(new VarBind(frTrapState.getOid())).getValue());
        // The cache is emptied before any rows are inserted and flushed only after the last one.
        resetRows(getRowCache());
        for (int i = 0; i < agentRows.size(); i++) {
            Vector agentRow = (Vector) agentRows.get(i);
            // Index 2 of a walked row is the trap-bits column: bit 0 becomes the fault flag and
            // bit 1 the configuration flag.
            BitVector bits = new BitVector((Integer) ((VarBind) agentRow.get(2)).getValue());
            insertRow(createRow(((VarBind) agentRow.get(0)).getValue().toString(),
                    TrapValues.ENABLED_VALUE.equals(((VarBind) agentRow.get(1)).getValue()),
                    bits.getBit(0), bits.getBit(1)), null, getRowCache());
        }
        getRowCache().flush();
    }

    /**
     * Deleted rows are destroyed on the router, new addresses created, and the others written;
     * managers the table no longer holds are removed. Failing addresses go to the listener.
     */
    public void applyChanges(Vector rows, ExtendedObjectFilter listener, RowSelectionModel selection) {
        Vector errors = new Vector();
        // Stays empty if the walk fails, so every row is then treated as new and no router entry
        // is destroyed by the final pass.
        String[] inUse = new String[0];
        try {
            Vector agentRows = fetchAgentRows();
            inUse = new String[agentRows.size()];
            for (int i = 0; i < inUse.length; i++)
                inUse[i] = ((VarBind) ((Vector) agentRows.get(i)).get(0)).getValue().toString();
        } catch (SnmpException e) {
            e.printStackTrace();
        }
        Vector kept = new Vector();
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            String address = String.valueOf(getValue(row, getColumn(1)));
            VarBind status = new VarBind(TABLE + "5." + address);
            // Every address is recorded, including deleted ones, so the final pass does not
            // destroy them a second time.
            kept.add(address);
            try {
                // State 4 marks a deleted row. Its status is set to destroy, and it is taken out
                // of rows with i stepped back so the next row is not skipped. selection is told of
                // index i + 1, the row's position before removal.
                if (getRowState(row) == 4) {
                    status.setValue(TrapValues.DESTROY_VALUE);
                    session.sendSet(status);
                    rows.remove(i--);
                    selection.rowsRemoved(i + 1, i + 1);
                    continue;
                }
                if (getRowState(row) == 1)
                    continue;
                // A create is sent only for an address missing from the walk, and it comes before
                // that row's columns are written.
                if (!TrapValues.contains(inUse, address)) {
                    status.setValue(TrapValues.CREATE_VALUE);
                    session.sendSet(status);
                }
                // With fault checked and configuration unchecked, bit 0 is set and bit 1 is clear;
                // toInteger gives the value written.
                BitVector bits = new BitVector(10);
                bits.setBit(0, ((ConfigField) getColumn(3)).isChecked(row));
                bits.setBit(1, ((ConfigField) getColumn(4)).isChecked(row));
                Vector oids = new Vector();
                oids.add(new VarBind(new Oid(TABLE + "3." + address), TrapValues.toEnableValue(((ConfigField) getColumn(2)).isChecked(row))));
                oids.add(new VarBind(new Oid(TABLE + "4." + address), bits.toInteger()));
                session.send(SnmpRequest.setRequest(oids));
                setRowState(row, 1);
                commitRow(row);
            } catch (Exception e) {
                // Any failure for a row records its address, and the loop carries on with the next
                // row.
                errors.add(address);
                e.printStackTrace();
            }
        }
        // Router entries whose address no row named are destroyed; a failure here also records the
        // address.
        for (int i = 0; i < inUse.length; i++)
            if (!kept.contains(inUse[i]))
                try {
                    VarBind status = new VarBind(TABLE + "5." + inUse[i]);
                    status.setValue(TrapValues.DESTROY_VALUE);
                    session.sendSet(status);
                } catch (SnmpException e) {
                    errors.add(inUse[i]);
                }
        // The listener is called only when at least one address failed, and it gets all of them in
        // one call.
        if (!errors.isEmpty())
            listener.accepts(errors);
    }
}
