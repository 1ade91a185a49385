package unnamed;

import java.util.Vector;

/**
 * The columns (AttributeAccessor) an SNMP table model reads, each with the SnmpTable it is walked
 * with. retrieve reads the tables row by row into a row's NodeNameTable; applyTo writes a row's
 * values back with a SET.
 */
public class ColumnSet {

    public Vector accessors = new Vector();
    /** The tables of the columns, in the order of their first column. */
    public Vector tables = new Vector();
    /** Whether the walk has begun; clear starts it over. */
    public boolean walking = false;
    /** The values of the rows last saved (applyTo without a filter), by column. */
    public NodeNameTable saved = new NodeNameTable();

    public void add(AttributeAccessor accessor) {
        // Null and a column already present are ignored, so each OID is requested once per row.
        if (accessor == null || accessors.contains(accessor))
            return;
        accessors.add(accessor);
        if (!tables.contains(accessor.getTable()))
            tables.add(accessor.getTable());
        // A new column changes what each table requests, so the next retrieve rebuilds the columns
        // and starts from the first row.
        walking = false;
    }

    public Vector getAccessors() {
        return accessors;
    }

    /** The column with the OID (with or without its leading dot), or null. */
    public AttributeAccessor findAccessor(String oid) {
        Oid wanted = new Oid(oid);
        for (int i = 0; i < accessors.size(); i++)
            if (((AttributeAccessor) accessors.get(i)).getOid().equals(wanted))
                return (AttributeAccessor) accessors.get(i);
        return null;
    }

    /** The next retrieve reads the first row again. */
    public void clear() {
        walking = false;
    }

    /**
     * Reads the next row of every table of the set (GET-NEXT) into the index: for each column its
     * value and the row's index in the table. False when a table has no more rows. A failure goes
     * to the filter, and ends the rows when the filter accepts it; otherwise it is thrown.
     */
    public boolean retrieve(NodeNameTable index, ExtendedObjectFilter eof) throws Exception {
        // On the first call after add or clear, each table is reset to request exactly its own
        // columns, in accessor order.
        if (!walking) {
            for (int t = 0; t < tables.size(); t++) {
                SnmpTable table = (SnmpTable) tables.get(t);
                table.columns.clear();
                table.lastVarBinds = null;
                for (int i = 0; i < accessors.size(); i++) {
                    AttributeAccessor accessor = (AttributeAccessor) accessors.get(i);
                    if (accessor.getTable() == table)
                        table.addColumn(new VarBind(accessor.getOid()));
                }
            }
            walking = true;
        }
        for (int t = 0; t < tables.size(); t++) {
            SnmpTable table = (SnmpTable) tables.get(t);
            Vector row = null;
            try {
                row = table.nextRow();
            } catch (Exception e) {
                if (eof != null && eof.accepts(e))
                    return false;
                throw e;
            }
            // Any table at its end ends the walk, even if others still have rows. Rows of earlier
            // tables are already written into the index.
            if (row == null)
                return false;
            int column = 0;
            for (int i = 0; i < accessors.size(); i++) {
                AttributeAccessor accessor = (AttributeAccessor) accessors.get(i);
                if (accessor.getTable() != table)
                    continue;
                // Values come in the order the columns were added to this table, so the same
                // accessor order indexes them.
                VarBind value = (VarBind) row.get(column++);
                // The index is the OID text after the column id and its dot. For example, id 1.2.3
                // and value OID 1.2.3.4.5 give 4.5, provided the OID text starts with the id.
                index.setName(accessor, value.getOid().toString().substring(accessor.getId().length() + 1));
                index.setNode(accessor, value);
            }
        }
        return true;
    }

    /** Keeps the row's values of the columns in the set (saved); no index, nothing to keep. */
    public void applyTo(NodeNameTable index, AttributeAccessor[] columns) {
        if (index == null)
            return;
        for (int i = 0; i < columns.length; i++) {
            // Saved is keyed by column, so a later save overwrites an earlier one and only the
            // last row given stays.
            saved.setName(columns[i], index.getName(columns[i]));
            saved.setNode(columns[i], index.getNode(columns[i]));
        }
    }

    /**
     * Writes the row's values of the columns to the device in one SET, each under its column OID
     * and the row's index. A failure goes to the filter, and is thrown unless the filter accepts
     * it.
     */
    public void applyTo(NodeNameTable index, AttributeAccessor[] columns, ExtendedObjectFilter eof) throws Exception {
        // With no columns, no request is sent.
        if (columns.length == 0)
            return;
        Vector values = new Vector();
        for (int i = 0; i < columns.length; i++)
            values.add(index.getNode(columns[i]));
        try {
            // The SET goes through the session of the first column's table, so all columns are
            // taken to be of one agent.
            columns[0].getTable().session.send(new SnmpRequest("Set", values));
        } catch (Exception e) {
            if (eof == null || !eof.accepts(e))
                throw e;
        }
    }
}
