package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/**
 * Walks the columns of an SNMP table with Get Next requests, one row per request. A row is the
 * Vector of VarBinds the agent returned for the columns, in column order. The walk ends as soon as
 * any column leaves its column OID, or at the end of the agent's MIB.
 *
 * Subclasses may override nextRow to start from other OIDs than the bare columns; they continue
 * from lastVarBinds and end the walk by returning null.
 */
public class SnmpTable {

    /**
     * The session the requests go through.
     */
    public SNMP_Session session = null;

    /**
     * The column VarBinds, in the order the rows hold their values.
     */
    public Vector columns = new Vector();

    /**
     * The row the last request returned, where the next request goes on from; null before the
     * first row and after the last.
     */
    public Vector lastVarBinds = null;

    /**
     * VarBinds per PDU, given to SnmpRequest.setRequestId; 0 or less keeps the session's default.
     */
    public int requestId = 0;

    /**
     * Timeout of each request in ms, the request's timeout field; 0 or less keeps the
     * session's timeout.
     */
    public int timeout = 0;

    /**
     * Given to SnmpRequest.setRetrieveAll.
     */
    public boolean requestOptions = false;

    public SnmpTable(SNMP_Session session) {
        this.session = session;
    }

    public void addColumn(VarBind column) {
        columns.add(column);
    }

    public void addColumns(Vector columns) {
        for (int i = 0; i < columns.size(); i++) {
            addColumn((VarBind) columns.get(i));
        }
    }

    public Oid getColumnOid(int i) {
        return ((VarBind) columns.elementAt(i)).getOid();
    }

    /**
     * Fetches the row after the last one, or the first row when there is no last one. Returns null
     * once any column has left its column OID, or when the agent's MIB ends (endOfMibView, or
     * noSuchName from an SNMPv1 agent); the next call then starts over.
     */
    public Vector nextRow() throws SnmpException {
        // The first request starts at the bare column OIDs. Later ones go on from the row just
        // read, so each Get Next returns the next row.
        SnmpRequest request = new SnmpRequest("Get Next", lastVarBinds != null ? lastVarBinds : columns);
        if (requestId > 0)
            request.setRequestId(requestId);
        if (timeout > 0)
            request.timeout = timeout;
        request.setRetrieveAll(requestOptions);
        try {
            lastVarBinds = session.send(request).getVarBinds();
        } catch (SnmpException e) {
            // Cleared so that the next call starts over from the columns.
            lastVarBinds = null;
            // These two codes mean the end of the MIB and end the walk with null. Any other error
            // is thrown with the position already reset.
            if (e.getErrorCode() == 124 || e.getErrorCode() == 2)
                return null;
            throw e;
        }

        if (lastVarBinds != null)
            for (int i = 0; i < columns.size(); i++) {
                // The reply must hold one VarBind per column, in column order.
                Oid oid = ((VarBind) lastVarBinds.elementAt(i)).getOid();
                // One column leaving its OID ends the whole walk, even while other columns still
                // have rows.
                if (oid == null || !oid.startsWith(getColumnOid(i))) {
                    lastVarBinds = null;
                    break;
                }
            }
        return lastVarBinds;
    }

    /**
     * All the rows from the first, as a Vector of rows. A walk that reaches the end of the agent's
     * MIB ends there with the rows read so far; any other error is thrown.
     */
    public Vector walk() throws SnmpException {
        Vector rows = new Vector();
        // Reset so the walk starts at the first row, wherever an earlier nextRow left off.
        lastVarBinds = null;
        try {
            Vector row;
            while ((row = nextRow()) != null)
                rows.add(row);
        } catch (SnmpException e) {
            // If a subclass's nextRow throws one of these codes, the walk still ends with the rows
            // read so far.
            lastVarBinds = null;
            if (e.getErrorCode() != 124 && e.getErrorCode() != 2)
                throw e;
        }
        return rows;
    }
}
