/*
 * Keeps the stack's trap managers as rows of a DataSource. Column 1 holds the manager address,
 * column 2 the enable flag, and columns 3 to 10 one flag per trap group. load walks the address
 * table, skips free entries, and reads each used entry's enable flag and the first trap of each
 * group with one Get. applyChanges writes back each changed row: a deleted row frees its entry,
 * and a new or edited row takes its own entry or the first free one, getting one Set with the
 * address, enable flag and all of the groups' traps. The ENTRY key ties each row to its entry
 * number.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/**
 * Table model of the stack's trap managers. The stack keeps its managers in numbered entries n,
 * the address at .1.3.6.1.4.1.81.7.9.3.2.1.2.n (0.0.0.0 when the entry is free) and the enable
 * flag at .3.n; the traps sent to entry n are switched in eight groups under
 * .1.3.6.1.4.1.81.7.9.3.7.1.3.n.k (PortOidUtils). A group shows as checked when its first trap is.
 */
public class StackTrapModel extends DataSource {

    /**
     * The order matters: index g selects the PortOidUtils builder in buildGroup and the flag
     * column g + 3.
     */
    public static final String[] GROUPS = {"Link Up", "Link Down", "Statistics", "Simple", "Count", "Alarm", "Mode", "Status"};

    /** The row key of the entry number a row was read from or written to. */
    public static final String ENTRY = "entry";

    private SNMP_Session session = null;

    public StackTrapModel(SNMP_Session session) {
        this.session = session;
        // Each column is added at the current column count, so columns are appended in order.
        addColumn(new ConfigField("Manager Address", false), getColumnCount());
        addFlagColumn("Trap Enable");
        for (int i = 0; i < GROUPS.length; i++)
            addFlagColumn(GROUPS[i]);
    }

    private void addFlagColumn(String title) {
        addColumn(new ConfigField(title, false) {
            public Class getValueClass() {
                return Boolean.class;
            }
        }, getColumnCount());
    }

    /**
     * Any group number above 6 goes to the status builder. Each builder returns the Set VarBinds
     * of that group's traps for the entry, and load uses only the first one's OID.
     */
    public static Vector buildGroup(int group, int entry, boolean flag) {
        switch (group) {
            case 0: return PortOidUtils.buildUpOidList(entry, flag);
            case 1: return PortOidUtils.buildDownOidList(entry, flag);
            case 2: return PortOidUtils.buildStatsOidList(entry, flag);
            case 3: return PortOidUtils.buildSimpleOidList(entry, flag);
            case 4: return PortOidUtils.buildCountOidList(entry, flag);
            case 5: return PortOidUtils.buildAlarmOidList(entry, flag);
            case 6: return PortOidUtils.buildModeOidList(entry, flag);
            default: return PortOidUtils.buildStatusOidList(entry, flag);
        }
    }

    public CachedStateStore createRow(String address, boolean enabled, boolean up, boolean down, boolean stats
            , boolean simple, boolean count, boolean alarm, boolean mode, boolean status) {
        // The flag order is enable first, then the eight groups in GROUPS order, matching columns
        // 2 to 10.
        return createRow(address, new boolean[] {enabled, up, down, stats, simple, count, alarm, mode, status});
    }

    private CachedStateStore createRow(String address, boolean[] flags) {
        CachedStateStore row = new CachedStateStore();
        try {
            row.put(getColumn(1), address);
            // Flag i goes to column i + 2, so a shorter array fills only the first columns.
            for (int i = 0; i < flags.length; i++)
                row.put(getColumn(i + 2), Boolean.valueOf(flags[i]));
        } catch (Exception e) {
            // A failing put is only printed, and the row returns with the values put before it.
            e.printStackTrace();
        }
        return row;
    }

    public void load() throws Exception {
        // The entries are re-read on every load; numbers[i] and addresses[i] describe the same
        // entry.
        Vector entries = PortOidUtils.walkAddressTable(session);
        int[] numbers = PortOidUtils.getIndexes(entries);
        String[] addresses = PortOidUtils.getAddresses(entries);
        // The rows are reset before any new ones are inserted, and the cache is flushed only after
        // the loop; a Get that throws part way leaves the load unflushed.
        resetRows(getRowCache());
        for (int i = 0; i < numbers.length; i++) {
            if ("0.0.0.0".equals(addresses[i]))
                continue;
            Vector oids = new Vector();
            // Only the OIDs are taken from these VarBinds; the request is a Get, so the flag value
            // true is never sent.
            oids.add(new VarBind(PortOidUtils.buildEnableOid(numbers[i], true).getOid()));
            for (int g = 0; g < GROUPS.length; g++)
                oids.add(new VarBind(((VarBind) buildGroup(g, numbers[i], true).firstElement()).getOid()));
            // One Get covers nine OIDs, and the answer comes in request order: values[0] is the
            // enable flag and values[1] to values[8] are the groups.
            Vector values = session.send(SnmpRequest.getRequest(oids)).getVarBinds();
            boolean[] flags = new boolean[values.size()];
            for (int v = 0; v < flags.length; v++)
                flags[v] = PortOidUtils.TRUE_CODE.equals(((VarBind) values.get(v)).getValue());
            CachedStateStore row = createRow(addresses[i], flags);
            // The entry number is stored so that applyChanges writes back to the same entry.
            row.put(ENTRY, new Integer(numbers[i]));
            insertRow(row, null, getRowCache());
        }
        getRowCache().flush();
    }

    /**
     * A deleted manager frees its entry (address 0.0.0.0, disabled); a new one takes the first free
     * entry. The addresses that fail go to the listener together.
     */
    public void applyChanges(Vector rows, ExtendedObjectFilter listener, RowSelectionModel selection) {
        Vector errors = new Vector();
        // If the walk fails these arrays stay empty: deletes and edits of rows that already have
        // an entry still go through, but new rows find no free entry and fail.
        int[] numbers = new int[0];
        String[] addresses = new String[0];
        try {
            Vector entries = PortOidUtils.walkAddressTable(session);
            numbers = PortOidUtils.getIndexes(entries);
            addresses = PortOidUtils.getAddresses(entries);
        } catch (SnmpException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < rows.size(); i++) {
            CachedStateStore row = (CachedStateStore) rows.get(i);
            int state = getRowState(row);
            // String.valueOf turns a null address into the text "null", which is what goes to the
            // listener on failure.
            String address = String.valueOf(getValue(row, getColumn(1)));
            Integer entry = (Integer) row.get(ENTRY);
            try {
                Vector oids = new Vector();
                if (state == 4) {
                    oids.add(PortOidUtils.buildNameOid(entry.intValue(), "0.0.0.0"));
                    oids.add(PortOidUtils.buildEnableOid(entry.intValue(), false));
                    session.send(SnmpRequest.setRequest(oids));
                    rows.remove(i--);
                    selection.rowsRemoved(i + 1, i + 1);
                    continue;
                }
                // Rows in state 1 are unchanged and skipped.
                if (state == 1)
                    continue;
                // A row with no entry takes the first free entry. The local address array is
                // marked so that a second new row in the same call takes the next free one.
                for (int e = 0; entry == null && e < addresses.length; e++)
                    if ("0.0.0.0".equals(addresses[e])) {
                        addresses[e] = address;
                        entry = new Integer(numbers[e]);
                    }
                // When every entry is in use, the row fails and its address goes to errors.
                if (entry == null)
                    throw new SnmpException(session, "no free trap manager entry");
                oids.add(PortOidUtils.buildNameOid(entry.intValue(), address));
                // Column 2 holds the enable flag and columns 3 to 10 the groups. Each group adds
                // all of its trap VarBinds, not just the first one that load reads.
                oids.add(PortOidUtils.buildEnableOid(entry.intValue(), ((ConfigField) getColumn(2)).isChecked(row)));
                for (int g = 0; g < GROUPS.length; g++)
                    oids.addAll(buildGroup(g, entry.intValue(), ((ConfigField) getColumn(g + 3)).isChecked(row)));
                session.send(SnmpRequest.setRequest(oids));
                // After the Set, the row keeps its entry, is marked state 1 and is committed, so a
                // repeated applyChanges skips it.
                row.put(ENTRY, entry);
                setRowState(row, 1);
                commitRow(row);
            } catch (Exception e) {
                errors.add(address);
                e.printStackTrace();
            }
        }
        // The listener gets all failed addresses in one call, and only when at least one row
        // failed.
        if (!errors.isEmpty())
            listener.accepts(errors);
    }
}
