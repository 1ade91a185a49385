/*
 * Shows two SNMP tables, a primary one and a secondary one, as one editable table of NodeRecord
 * rows, each naming a pair of ports. initialize must run first: it builds both column sets from
 * the session, installs a row factory and a RowLimitPolicy over the two status accessors, and only
 * then creates the display columns, which look up accessors in those sets. Retrieval loads the
 * primary rows and then appends the secondary rows. initRow sets each row's flag from whichever
 * set was active, and that flag later picks the column set and OIDs used when the row is written
 * back. Port cells are resolved to PortElement objects of the current context through findPort.
 */
package unnamed;

import jaltatia.dm.redundancy.RedundancyModel;
import jaltatia.p330dm.element.mg.PortMM;
import jaltatia.p330dm.element.wan.PortWAN;
import jaltatia.snmp.SNMP_Session;
import jaltatia.table.edit.EditableRowStateColumn;

import java.util.Vector;

public class RedundancyTableModel extends SnmpPolicyTableModel {
    
    /**
     * Status accessor of the primary table, set by createOids; it is also the last member of
     * primaryColumns and is handed to RowLimitPolicy.
     */
    public AttributeAccessor primaryTableStatus = null;
    public AttributeAccessor secondaryTableStatus = null;
    /**
     * Accessor sets for the two tables; each row reads and writes through one of them, picked by
     * its flag in getColumnSet.
     */
    public ColumnSet primaryColumns = null;
    public ColumnSet secondaryColumns = null;
    /**
     * Port columns built in createColumns; setRowPort and applyRowState compare the sender against
     * primaryPort by identity to choose which side of a row to write.
     */
    public RedundantPortAttribute primaryPort = null;
    public RedundantPortAttribute secondaryPort = null;
    public Accessor nameColumn = null;
    public Accessor intermoduleColumn = null;
    /**
     * The Titled whose ports findPort searches; it stays null until initialize or setContext is
     * called.
     */
    public Titled context = null;
    public RedundancyModel redundancyModel = null;

    public RedundancyTableModel(RedundancyModel redundancyModel) {
    	
        // A null policy here means the superclass adds no row accessor; the real policy is set in
        // addRowPolicy once createOids has made the status accessors it needs.
        super(null);
        this.redundancyModel = redundancyModel;
    }

    /**
     * The order matters: createOids must precede addRowPolicy, or the policy receives null status
     * accessors. It must also precede createColumns, whose findAccessor calls would otherwise run
     * on null sets.
     */
    public void initialize(SNMP_Session session, Titled context) {

        setContext(context);
        createOids(session);
        setupRowFactory();
        addRowPolicy();
        createColumns();
    }

    public void setContext(Titled context) {

        this.context = context;
    }

    public Titled getContext() {

        return this.context;
    }

    public boolean isRowEditable(int rowIndex) {

    	// Rows in state 1 are editable here even when the superclass would refuse; any other state
    	// falls back to the superclass rule.
    	return getRowState((NodeRecord)getRow(rowIndex)) == 1 || super.isRowEditable(rowIndex);
    }

    public void setupRowFactory() {

        // Rows made by the factory start with a false flag, so they count as primary until initRow
        // or the intermodule column changes it.
        DefaultRowFactory factory = new DefaultRowFactory() {
            public Object createRow(Object seed) {

                NodeRecord node = new NodeRecord(seed);
                node.setFlag(false);
                return node;
            }
        };
        factory.setAutoInit(true);
        this.setRowFactory(factory);
    }

    public void addRowPolicy() {

        // getRowLimit later casts the policy back to RowLimitPolicy, so replacing this policy with
        // another type breaks that method.
        setPolicy(new RowLimitPolicy(primaryTableStatus, secondaryTableStatus));
    }

    /**
     * Holds the retrieval lock across both passes so no other retrieval can run between them. The
     * primary pass clears and restarts at row 0. The append pass continues from the row cursor, so
     * secondary rows land after the primary ones. Exceptions are printed and not rethrown.
     */
    public void refresh(ExtendedObjectFilter eof) {

        try {
            synchronized (this.getRetrievalLock()) {
                this.setColumnSet(primaryColumns);
                super.retrieveRows(true, eof, false);
                this.setColumnSet(secondaryColumns);
                // An append does not clear the active set, so this call is what drops the
                // secondary values left from the previous load.
                secondaryColumns.clear();
                super.appendRows(eof);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two passes as refresh without a filter; a failure in the primary pass propagates, while
     * appendRows still prints and swallows its own errors.
     */
    public void reloadData() throws Exception {

        synchronized (this.getRetrievalLock()) {
            this.setColumnSet(primaryColumns);
            super.retrieveRows(true, null, false);
            this.setColumnSet(secondaryColumns);
            secondaryColumns.clear();
            super.appendRows((ExtendedObjectFilter)null);
        }
    }

    /**
     * Called by retrieveRows once the row's index is stored. The flag becomes true only for rows
     * fetched while secondaryColumns is active, which is the append pass. The name is read through
     * the column titled "Name", so createColumns must already have run. Both ports are then
     * resolved against the context.
     */
    public void initRow(Object rowInstance) {

        NodeRecord node = (NodeRecord) rowInstance;
        node.setFlag(getColumnSetInstance() == secondaryColumns);

        node.setName((String) getColumn(findColumn("Name")).getValue(rowInstance));
        applyRowState(node, primaryPort);
        applyRowState(node, secondaryPort);
    }

    /**
     * Any sender other than primaryPort, including null, writes the secondary port.
     */
    public void setRowPort(NodeRecord row, RedundantPortAttribute sender, PortElement port) {

        if (sender == primaryPort) {
            row.setPrimary(port);
        } else {
            row.setSecondary(port);
        }
    }

    /**
     * The two indexes read from the row are passed to findPort as module and port; when nothing
     * matches, that side of the row becomes null.
     */
    public void applyRowState(NodeRecord row, RedundantPortAttribute sender) {

        int mod = sender.getIndexA(row);
        int port = sender.getIndexB(row);
        if (sender == primaryPort) {
            row.setPrimary(findPort(mod, port));
        } else {
            row.setSecondary(findPort(mod, port));
        }
    }

    /**
     * Returns the first non-WAN, non-PortMM PortElement in the context whose own index equals
     * portX and whose module index equals modX, or null when there is none. For example, modX 2
     * and portX 5 match a port with index 5 on the module with index 2.
     */
    public PortElement findPort(final int modX, final int portX) {

        Vector matches = PortQuery.findPorts(getContext(), new NodeFilter() {
            public boolean accepts(Object obj) {

                return obj instanceof PortElement && !(obj instanceof PortWAN) && !(obj instanceof PortMM) && ((PortElement) obj).getIndex() == portX && ((PortElement) obj).getModule().getIndex() == modX;
            }
        });
        if (matches.size() > 0) {
            return (PortElement) matches.get(0);
        } else {
            return null;
        }
    }

    /**
     * The row is added before its cells are written so that setColumnValue can find it. If writing
     * a cell fails, the error is printed and the row stays in the model with whatever values were
     * already set.
     */
    public void insertRedundancy(NodeRecord row) {

        addRow(row, null);
        try {
            setColumnValue(row, nameColumn, row.getName());
            setColumnValue(row, primaryPort, row.getPrimary());
            setColumnValue(row, secondaryPort, row.getSecondary());
            setColumnValue(row, intermoduleColumn, new Boolean(row.isFlag()));
        } catch (Exception e) {
            System.err.println("could not insert new redundancy to RedTableModel");
            e.printStackTrace();
        }
    }

    /**
     * Builds one SnmpTable per side on the same session, each with six accessors whose OIDs differ
     * only in their last part; the sixth is the status accessor, which is also kept in a field.
     */
    public void createOids(SNMP_Session session) {

        SnmpTable primary = new SnmpTable(session);
        primaryTableStatus = new AttributeAccessor(primary, new Oid(".1.3.6.1.4.1.81.11.1.1.7"));
        primaryColumns = new ColumnSet();
        primaryColumns.add(new AttributeAccessor(primary, new Oid(".1.3.6.1.4.1.81.11.1.1.2")));
        primaryColumns.add(new AttributeAccessor(primary, new Oid(".1.3.6.1.4.1.81.11.1.1.3")));
        primaryColumns.add(new AttributeAccessor(primary, new Oid(".1.3.6.1.4.1.81.11.1.1.4")));
        primaryColumns.add(new AttributeAccessor(primary, new Oid(".1.3.6.1.4.1.81.11.1.1.5")));
        primaryColumns.add(new AttributeAccessor(primary, new Oid(".1.3.6.1.4.1.81.11.1.1.6")));
        primaryColumns.add(primaryTableStatus);

        SnmpTable secondary = new SnmpTable(session);
        secondaryTableStatus = new AttributeAccessor(secondary, new Oid(".1.3.6.1.4.1.81.11.3.1.7"));
        secondaryColumns = new ColumnSet();
        secondaryColumns.add(new AttributeAccessor(secondary, new Oid(".1.3.6.1.4.1.81.11.3.1.2")));
        secondaryColumns.add(new AttributeAccessor(secondary, new Oid(".1.3.6.1.4.1.81.11.3.1.3")));
        secondaryColumns.add(new AttributeAccessor(secondary, new Oid(".1.3.6.1.4.1.81.11.3.1.4")));
        secondaryColumns.add(new AttributeAccessor(secondary, new Oid(".1.3.6.1.4.1.81.11.3.1.5")));
        secondaryColumns.add(new AttributeAccessor(secondary, new Oid(".1.3.6.1.4.1.81.11.3.1.6")));
        secondaryColumns.add(secondaryTableStatus);
    }

    public void createColumns() {

        // Row-state column backed by the model's row-state source.
        addColumn(new EditableRowStateColumn("", getRowStateSource()));
        // The name column holds one accessor from each table for the same column. Its setValue
        // also copies the name into the NodeRecord, so the record's name stays equal to the cell
        // after an edit.
        nameColumn = new VersionedAttribute("Name", false, String.class,
                                            primaryColumns.findAccessor(".1.3.6.1.4.1.81.11.1.1.2"),
                                            secondaryColumns.findAccessor(".1.3.6.1.4.1.81.11.3.1.2"), this) {
            public void setValue(Object row, Object value) {

                super.setValue(row, value);
                ((NodeRecord) row).setName((String) value);
            }

            public String getDisplayValue(Object rowInstance) {

                return (String) getValue(rowInstance);
            }
        };
        addColumn(nameColumn);

        // The primary port draws on the accessors ending .3 and .4 of each table, and the
        // secondary port on those ending .5 and .6; the two values are read back through getIndexA
        // and getIndexB.
        primaryPort = new RedundantPortAttribute("Primary", this, false,
                                                 primaryColumns.findAccessor(".1.3.6.1.4.1.81.11.1.1.3"),
                                                 primaryColumns.findAccessor(".1.3.6.1.4.1.81.11.1.1.4"),
                                                 secondaryColumns.findAccessor(".1.3.6.1.4.1.81.11.3.1.3"),
                                                 secondaryColumns.findAccessor(".1.3.6.1.4.1.81.11.3.1.4"),
                                                 redundancyModel);
        addColumn(primaryPort);

        secondaryPort = new RedundantPortAttribute("Secondary", this, false,
                                                   primaryColumns.findAccessor
                                                   (".1.3.6.1.4.1.81.11.1.1.5"),
                                                   primaryColumns.findAccessor
                                                   (".1.3.6.1.4.1.81.11.1.1.6"),
                                                   secondaryColumns.findAccessor
                                                   (".1.3.6.1.4.1.81.11.3.1.5"),
                                                   secondaryColumns.findAccessor
                                                   (".1.3.6.1.4.1.81.11.3.1.6"),
                                                   redundancyModel);
        addColumn(secondaryPort);

        // The value of this column comes only from the NodeRecord flag, which also decides which
        // table the row is saved to. It is editable only in rows whose state is 3.
        intermoduleColumn = new ConfigField("Intermodule", false) {

            public Class getValueClass() {

                // Fills the shared static cache on first use and returns the cached class
                // afterwards.
                return booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass;
            }

            public Object getValue(Object row) {

                return ((NodeRecord) row).isFlag() ? Boolean.TRUE : Boolean.FALSE;
            }

            public boolean isEditable(Object row) {

                return getRowState(row) == 3;
            }

            public void setValue(Object row, Object value) {

                // Setting false clears the flag and repaints that row. Setting true first calls
                // this method with false on every other state-3 row, which clears and repaints
                // each one, and then sets this row's flag without firing an update for it. For
                // example, with rows A and B in state 3 and A enabled, enabling B clears A and
                // then sets B.
                if (Boolean.FALSE.equals(value)) {
                    ((NodeRecord) row).setFlag(false);
                    int rowIndex = indexOf(row);
                    fireTableRowsUpdated(rowIndex, rowIndex);
                } else {
                    // only one row in state 3 may have intermodule enabled
                    for (int i = 0; i < getRows().size(); i++) {
                        Object temp = getRows().get(i);
                        if (getRowState(temp) == 3 && temp != row) {
                            setValue(getRows().get(i), Boolean.FALSE);
                        }
                    }
                    ((NodeRecord) row).setFlag(true);
                }
            }

            public String getDisplayValue(Object row) {

                Object value = getValue(row);
                return Boolean.TRUE.equals(value) ? "Enabled" : "Disabled";
            }

            // A value equal to the current flag is always valid. A change is valid only in a
            // state-3 row, and only while no row in another state has its flag set. A null value
            // prints a banner and is treated as invalid.
            public boolean isValid(Object row, Object value) {

                if (value == null) {
                    System.err.println("\n\n%%%%%%%\nVAL IS NULL IN INTERMODULE COLUMN\n%%%%%%%%%%%%%\n");
                } else if (((NodeRecord) row).isFlag() == ((Boolean) value).booleanValue()) {
                    return true;
                } else if (getRowState(row) == 3) {
                    for (int i = 0; i < getRows().size(); i++) {
                        Object temp = getRows().get(i);
                        if (getRowState(temp) != 3 && ((NodeRecord) temp).isFlag()) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    return false;
                }
                return false;
            }
        };
        addColumn(intermoduleColumn);
    }

    public int getRowLimit() {

        // Valid only after initialize has installed the RowLimitPolicy.
        return ((RowLimitPolicy) this.getPolicy()).getRowLimit();
    }

    public Object newRow(int index) {

        // Used when retrieval moves past the existing rows; the new record gets its flag, name and
        // ports in initRow.
        return new NodeRecord();
    }

    public ColumnSet getColumnSet(Object row) {

        // A row whose flag is set saves and resolves its index through the secondary set; any
        // other row uses the primary set.
        return ((NodeRecord) row).isFlag() ? secondaryColumns : primaryColumns;
    }

    /**
     * Unlike the base version, every accessor of both tables is applied to the row's index, and
     * the primary set performs the apply.
     */
    public void saveRow(Object row) {

        NodeNameTable index = getIndexFor(row);
        Vector allColumns = new Vector();
        allColumns.addAll(primaryColumns.getAccessors());
        allColumns.addAll(secondaryColumns.getAccessors());
        AttributeAccessor[] saveColumns = (AttributeAccessor[]) allColumns.toArray(new AttributeAccessor[0]);
        primaryColumns.applyTo(index, saveColumns);
    }

    /**
     * Ignores which cells were edited: it always returns the five data accessors of the table
     * picked by the flag, leaving out the status accessor, so every update or create writes all
     * five.
     */
    public Vector getChangedOids(Object row) {

        Vector changed = new Vector();
        if (((NodeRecord) row).isFlag()) {
            changed.add(secondaryColumns.findAccessor(".1.3.6.1.4.1.81.11.3.1.2"));
            changed.add(secondaryColumns.findAccessor(".1.3.6.1.4.1.81.11.3.1.3"));
            changed.add(secondaryColumns.findAccessor(".1.3.6.1.4.1.81.11.3.1.4"));
            changed.add(secondaryColumns.findAccessor(".1.3.6.1.4.1.81.11.3.1.5"));
            changed.add(secondaryColumns.findAccessor(".1.3.6.1.4.1.81.11.3.1.6"));

        } else {
            changed.add(primaryColumns.findAccessor(".1.3.6.1.4.1.81.11.1.1.2"));
            changed.add(primaryColumns.findAccessor(".1.3.6.1.4.1.81.11.1.1.3"));
            changed.add(primaryColumns.findAccessor(".1.3.6.1.4.1.81.11.1.1.4"));
            changed.add(primaryColumns.findAccessor(".1.3.6.1.4.1.81.11.1.1.5"));
            changed.add(primaryColumns.findAccessor(".1.3.6.1.4.1.81.11.1.1.6"));
        }
        return changed;
    }

    /**
     * Ports are compared by identity. The port first counts as used if it is the other side of
     * exceptRow itself, meaning the secondary port when editing the primary column and the primary
     * port otherwise. It also counts as used if any other row holds it on either side.
     */
    public boolean isInUse(PortElement port, Object exceptRow, Accessor column) {

        PortElement temp = ((NodeRecord) exceptRow).getPrimary();
        if (column == primaryPort) {
            temp = ((NodeRecord) exceptRow).getSecondary();
        }
        if (port == temp) {
            return true;
        }

        for (int i = 0; i < this.getRows().size(); i++) {
            NodeRecord row = ((NodeRecord) this.getRows().get(i));

            if (row != exceptRow && (port == row.getPrimary() || port == row.getSecondary()))
                return true;
        }
        return false;
    }

    public void setCellValue(Object value, int row, int column) {

        // The incoming value must be a Vector; only its first element is stored, and any other
        // type fails with a ClassCastException.
        super.setCellValue(((Vector) value).get(0), row, column);
    }

    public boolean isCellEditable(int row, int col, Object value) {

        // For the Name column with a non-null value, editing is refused when another row already
        // holds an equal name; the superclass is not consulted in that case.
        if ("Name".equals(getColumn(col).getColumnName()) && value != null) {
            Object cur = null;
            for (int i = 0; i < getRowCount(); i++) {
                cur = getValueAt(i, col);
                if ((i != row) && cur != null && value.equals(cur))
                    return false;
            }
            return true;
        }
        return super.isCellEditable(row, col, value);
    }


    /*****************************[   constants and misc   ]*****************************/

    public static Class classForName(String name) {

        // Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers need no
        // try block.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    public static Class stringClass;
    /**
     * Lazily filled by the intermodule column's getValueClass.
     */
    public static Class booleanClass;

}
