package unnamed;

/**
 * One column of an SNMP table: the table it is read with and the column's OID. A row keeps its
 * value of the column, and the row's index in the table, in its NodeNameTable under this key.
 */
public class AttributeAccessor {

    public SnmpTable table = null;
    public Oid oid = null;

    /**
     * Rows keep their values under this object, so values written with one accessor are read back
     * with the same one.
     */
    public AttributeAccessor(SnmpTable table, Oid oid) {
        this.table = table;
        this.oid = oid;
    }

    public SnmpTable getTable() {
        return table;
    }

    public Oid getOid() {
        return oid;
    }

    /** The column OID as text, to which a row's index is appended. */
    public String getId() {
        return oid.toString();
    }
}
