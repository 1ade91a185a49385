/*
 * Adds an SnmpPolicy to SnmpTableModel that governs how edited rows are written back with SNMP Set
 * requests. snmpSaveAll runs under the retrieval lock and either recreates the whole table through
 * the policy or works row by row from each row's state. In the row-by-row path, state-2 rows get
 * their changed columns set, state-4 rows are deleted and removed, and then state-3 rows are
 * created, with every row left in state 1 at the end. Create and delete write the policy's value
 * to its row accessor through snmpSetValue, which sends one Set on the accessor's table session.
 * Failures pass through handleFailure, which either swallows or rethrows them.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

public class SnmpPolicyTableModel extends SnmpTableModel {

    private static final Log log = LogManager.getLogger("jaltatia.table.snmp.defaults.DefaultSnmpTableModel");
    /**
     * When null, snmpSaveAll takes the row-by-row path, and both create and delete fail with an
     * exception.
     */
    public SnmpPolicy policy = null;

    public SnmpPolicyTableModel(RowSource source, ColumnSet columnSet, IndexFactory indexFactory,
                                SnmpPolicy policy) {

        super(source, columnSet, indexFactory);
        // Runs after the superclass constructor so that the active column set exists to receive
        // the policy's row accessor.
        setPolicy(policy);
    }

    public SnmpPolicyTableModel(SnmpPolicy policy) {

        // Starts with a default row factory, an empty column set and a new IndexFactory.
        this(new DefaultRowFactory(), new ColumnSet(), new IndexFactory(), policy);
        ((DefaultRowFactory) getRowFactory()).setAutoInit(true);
    }

    public void addColumn(Accessor column) {

        // AttributeBase columns also register their accessor in the column set active at this
        // moment, so later retrievals fetch that column.
        super.addColumn(column);
        if (column instanceof AttributeBase) {
            addAccessor(((AttributeBase) column).getAccessor());
        }
    }

    public Object newRow(int index) {

        return new VarBindRow();
    }

    public void snmpSaveAll(Vector rows, ExtendedObjectFilter eof, RowSelectionModel selectionModel) throws
        Exception {

        synchronized (this.getRetrievalLock()) {
            // With no policy, rows are always updated in place. With a policy, the table is
            // recreated when the policy asks for it or says the rows cannot be updated in place.
            if (policy == null ? false : (policy.useRecreate() || !policy.canUpdateInPlace(this, rows))) {
                snmpRecreateAll(rows, eof, selectionModel);
            } else {
                for (int i = 0; i < rows.size(); i++) {
                    Object row = rows.get(i);
                    int oldState = getRowState(row);
                    if (oldState == 2) {
                        snmpUpdateRowSafely(row, i, eof, selectionModel);
                        setRowState(row, 1);
                    } else if (oldState == 4) {
                        snmpDeleteRowSafely(row, i, eof, selectionModel);
                        removeRow(row);
                        i--;
                    }
                }
                // Creation runs only after every update and delete, and this pass sets each
                // remaining row to state 1, including rows that were never touched.
                for (int i = 0; i < rows.size(); i++) {
                    if (getRowState(rows.get(i)) == 3) {
                        snmpCreateRowSafely(rows.get(i), i, eof, selectionModel);
                    }
                    setRowState(rows.get(i), 1);
                }
            }
        }
    }

    /**
     * First sends a delete for every row not in state 3. It then walks the list: rows in state 4
     * are dropped from the list, and each other row gets a fresh index from the policy, a create
     * request and state 1. Each row's failure is handled on its own.
     */
    public void snmpRecreateAll(Vector rows, ExtendedObjectFilter filter, RowSelectionModel selectionModel) throws Exception {

        try {
            snmpDeleteAll(rows, filter, selectionModel);
        } catch (Exception x) {
            handleFailure("Failed to snmp delete all rows", x, filter);
        }
        for (int i = 0; i < rows.size(); i++) {
            try {
                Object row = rows.get(i);
                if (getRowState(row) == 4) {
                    rows.remove(i);
                    i--;
                } else {
                    applyPolicyAt(row, i);
                    snmpCreateRowSafely(row, i, filter, selectionModel);
                    setRowState(row, 1);
                }
            } catch (Exception x) {
                handleFailure("Recreation of rows failed", x, filter);
            }
        }
    }

    /**
     * The first row's index prefix comes from the policy alone. Each later row's prefix is derived
     * from the previous model row and the position, and is then assigned to every accessor in the
     * row's column set.
     */
    public void applyPolicyAt(Object row, int index) {

        if (index == 0) {
            setAllRowValues(policy.getIndexPrefix(this), row);
        } else {
            Object prevRow = this.getRow(index - 1);
            setAllRowValues(policy.getIndexPrefix(prevRow, index, this), row);
        }
    }

    public void snmpDeleteAll(Vector rows, ExtendedObjectFilter filter, RowSelectionModel selectionModel) throws Exception {

        // Rows in state 3 are skipped, and every other row gets a delete Set; the first failure
        // ends the loop and propagates.
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            if (getRowState(row) != 3) {

                snmpDeleteRow(row);
            }
        }
    }

    /**
     * Sets only the accessors that getChangedOids reports for the row.
     */
    public void snmpUpdateRowSafely(Object row, int index, ExtendedObjectFilter filter, RowSelectionModel selectionModel) throws
        Exception {

        try {
            AttributeAccessor[] oids = (AttributeAccessor[]) getChangedOids(row).toArray(new
                AttributeAccessor[0]);
            if (log.isDebugEnabled())
                log.debug("snmp setting " + oids.length + " snmp columns");
            applyRowValues(row, oids, filter);
        } catch (Exception x) {
            handleFailure("Failed to update row " + index, x, filter);
        }
    }

    /**
     * A null policy throws straight away instead of going through handleFailure. Otherwise the
     * delete value is sent, the row is saved, and only then is its index mapping removed. The
     * message gives a 1-based row number.
     */
    public void snmpDeleteRowSafely(Object row, int i, ExtendedObjectFilter filter, RowSelectionModel selectionModel) throws
        Exception {

        if (getPolicy() == null) {
            throw new Exception("Cannot snmp delete rows, policy is null");
        }
        try {
            snmpDeleteRow(row);
            saveRow(row);
            removeIndex(row);
        } catch (Exception x) {
            handleFailure("Failed to delete row " + (i + 1), x, filter);
        }
    }

    /**
     * The null-policy check sits inside the try, so unlike delete it passes through handleFailure.
     * The create value is sent before the changed columns are written.
     */
    public void snmpCreateRowSafely(Object row, int index, ExtendedObjectFilter filter, RowSelectionModel selectionModel) throws
        Exception {

        try {
            if (getPolicy() == null) {
                throw new Exception("Cannot snmp create rows, policy is null");
            }
            snmpCreateRow(row);
            applyRowValues(row, (AttributeAccessor[]) getChangedOids(row).toArray(new
                AttributeAccessor[0]), filter);
        } catch (Exception x) {
            handleFailure("Failed to create row " + index, x, filter);
        }
    }

    public SnmpPolicy getPolicy() {

        return this.policy;
    }

    /**
     * The row accessor is obtained with a null row and added to whichever column set is active
     * when this runs.
     */
    public void setPolicy(SnmpPolicy policy) {

        this.policy = policy;
        if (this.policy != null) {
            AttributeAccessor accessor = this.policy.getRowAccessor(this,
                                                                    null);
            getColumnSetInstance().add(accessor);
        }
    }

    public void snmpDeleteRow(Object row) throws Exception {

        snmpSetValue(row, getPolicy().getRowAccessor(this, row),
                     getPolicy().getDeleteValue(row, this));
    }

    public void snmpCreateRow(Object row) throws Exception {

        snmpSetValue(row, getPolicy().getRowAccessor(this, row),
                     getPolicy().getCreateValue(row, this));
    }

    /**
     * The target OID is the accessor's OID extended with the row's index string for that accessor.
     * Any failure while sending is wrapped in an ApplyResult.
     */
    public void snmpSetValue(Object row, AttributeAccessor accessor, Object value) throws
        ApplyResult {

        String index = getIndexString(row, accessor);
        VarBind bind = new VarBind(Oid.append2(accessor.getOid(), index));
        bind.setValue(value);
        if (log.isDebugEnabled())
            log.debug("snmp setting oid " + bind + " with value " + value
                      + ", index=" + index);

        try {
            SnmpRequest rq = new SnmpRequest("Set", bind);
            accessor.getTable().session.send(rq);
        } catch (Exception x) {
            throw new ApplyResult(x);
        }
    }

    /**
     * Collects the accessor of each AttributeBase column whose cell in this row is modified and
     * not skipped; other column types never contribute.
     */
    public Vector getChangedOids(Object row) {

        Vector changed = new Vector();
        for (int i = 0; i < getColumns().size(); i++) {
            Accessor accessor = (Accessor) getColumns().get(i);
            if (isSkipped(row, accessor))
                continue;

            if (accessor instanceof AttributeBase && isModified(row, accessor)) {
                AttributeAccessor attr = ((AttributeBase) accessor).getAccessor();
                changed.add(attr);
                if (log.isDebugEnabled())
                    log.debug("modified--->> " + attr.getOid());
            }
        }
        return changed;
    }


    /**
     * With a filter, an exception the filter accepts is swallowed and any other is rethrown.
     * Without a filter, an ApplyResult gains the message as an added cause, and the exception is
     * rethrown when the message starts with one of the listed prefixes. Every message passed in
     * from this class starts with one of them.
     */
    public void handleFailure(String msg, Exception x, ExtendedObjectFilter eof) throws Exception {

        if (eof != null) {
            if (eof.accepts(x)) {

            } else {
                throw x;
            }
        } else {
            if (x instanceof ApplyResult) {
                ((ApplyResult) x).addCause(new Exception(msg));
            }
            if (msg.startsWith("Failed to create row ")) {
                throw x;
            } else if (msg.startsWith("Failed to delete row ")) {
                throw x;
            } else if (msg.startsWith("Recreation of rows failed")) {
                throw x;
            } else if (msg.startsWith("Failed to snmp create row")) {
                throw x;
            } else if (msg.startsWith("Failed to snmp delete all rows")) {
                throw x;
            } else if (msg.startsWith("Failed to snmp delete row")) {
                throw x;
            } else if (msg.startsWith("Failed to update row ")) {
                throw x;
            }
        }
    }
}
