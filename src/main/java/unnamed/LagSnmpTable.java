/*
 * Reads and writes the rows of a LAG table on a device over SNMP. Static OIDs name the table's
 * columns. initialize binds an SnmpTable to the session with eight columns in a fixed order, and
 * the row getters depend on that order. readLags turns the active rows into MemberPortGroup
 * objects, while writeLag, updateLag and destroyLag address one row by adding the group identifier
 * to a column OID.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Iterator;
import java.util.Vector;

public class LagSnmpTable {

	
	
  public static Oid lagIdOid;
  public static 	Oid lagNameOid;
  public static 	Oid lagFirstOid;
  public static Oid lagSecondOid;
  public static Oid lagExtraOid;
  public static Oid lagExtra2Oid;

    /**
     * Static initializers and field declarations run in textual order. lagExtra3Oid and
     * rowStatusOid, which are declared below this block, keep these values only because their
     * declarations have no initializer; adding one would overwrite them.
     */
    static 
    {
        lagIdOid = new Oid(".1.3.6.1.4.1.81.28.1.6.1.1.1");
        lagNameOid = new Oid(".1.3.6.1.4.1.81.28.1.6.1.1.2");
        lagFirstOid = new Oid(".1.3.6.1.4.1.81.28.1.6.1.1.3");
        lagSecondOid = new Oid(".1.3.6.1.4.1.81.28.1.6.1.1.4");
        lagExtraOid = new Oid(".1.3.6.1.4.1.81.28.1.6.1.1.5");
        lagExtra2Oid = new Oid(".1.3.6.1.4.1.81.28.1.6.1.1.6");
        lagExtra3Oid = new Oid(".1.3.6.1.4.1.81.28.1.6.1.1.7");
        rowStatusOid = new Oid(".1.3.6.1.4.1.81.28.1.6.1.1.11");
    }

    public static  Oid lagExtra3Oid;
    public static  Oid rowStatusOid;
    /**
     * Row status values written to rowStatusOid: writeLag writes 5 and then 1, and destroyLag
     * writes 6.
     */
    public static final Integer ROW_ACTIVE = new Integer(1);
    public static final Integer ROW_DESTROY = new Integer(6);
    public static final Integer ROW_CREATE_AND_WAIT = new Integer(5);
    public SnmpTable table;
    public SNMP_Session session;

    public LagSnmpTable()
    {
        table = null;
        session = null;
    }

    public void initialize(SNMP_Session snmp_session)
    {
        session = snmp_session;
        table = new SnmpTable(snmp_session);
        // The order of columns here fixes each value's position in a walked row: 0 id, 1 name, 2
        // lagFirstOid, 3 lagSecondOid, 4 to 6 the extra columns, 7 row status. The getters below
        // read by these positions.
        table.addColumn(new VarBind(lagIdOid));
        table.addColumn(new VarBind(lagNameOid));
        table.addColumn(new VarBind(lagFirstOid));
        table.addColumn(new VarBind(lagSecondOid));
        table.addColumn(new VarBind(lagExtraOid));
        table.addColumn(new VarBind(lagExtra2Oid));
        table.addColumn(new VarBind(lagExtra3Oid));
        table.addColumn(new VarBind(rowStatusOid));
    }

    public int getLagId(Vector vector)
    {
        return ((Integer)((VarBind)vector.elementAt(0)).getValue()).intValue();
    }

    public String getLagName(Vector vector)
    {
        return (String)((VarBind)vector.elementAt(1)).getValue();
    }

    public int getAdminState(Vector vector)
    {
        return ((Integer)((VarBind)vector.elementAt(2)).getValue()).intValue();
    }

    public int getPortCount(Vector vector)
    {
        return ((Integer)((VarBind)vector.elementAt(3)).getValue()).intValue();
    }

    public Integer getStatus(Vector vector)
    {
        return (Integer)((VarBind)vector.elementAt(7)).getValue();
    }

    public Vector readLags()
        throws Exception
    {
        Vector vector = null;
        vector = new Vector();
        Vector vector1 = table.walk();
        Iterator iterator = vector1.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            Vector vector2 = (Vector)iterator.next();
            // Rows in any status other than active are skipped, so the result can be empty, and a
            // row left in create-and-wait is not returned.
            if(ROW_ACTIVE.equals(getStatus(vector2)))
            {
                MemberPortGroup memberportgroup = toLag(vector2);
                vector.add(memberportgroup);
            }
        } while(true);
        return vector;
    }

    public MemberPortGroup toLag(Vector vector)
    {
        MemberPortGroup memberportgroup = new MemberPortGroup();
        memberportgroup.identifier = getLagId(vector);
        // The fields are filled crosswise: lastNumber takes column 2 and firstNumber takes column
        // 3. writeLag writes them back the same way, so a read and a write keep each value in its
        // column.
        memberportgroup.lastNumber = getAdminState(vector);
        memberportgroup.firstNumber = getPortCount(vector);
        memberportgroup.name = getLagName(vector);
        return memberportgroup;
    }

    
    public void writeLag(MemberPortGroup memberportgroup)
        throws Exception
    {
        Vector vector = new Vector();
        // Each instance OID is the column OID text followed by "." and the identifier; for
        // example, identifier 204 addresses rowStatusOid followed by ".204".
        VarBind varbind = new VarBind(rowStatusOid + "." + memberportgroup.identifier);
        VarBind varbind1 = new VarBind(lagNameOid + "." + memberportgroup.identifier);
        varbind1.setValue(memberportgroup.name);
        vector.add(varbind1);
        VarBind varbind2 = new VarBind(lagFirstOid + "." + memberportgroup.identifier);
        varbind2.setValue(new Integer(memberportgroup.getLastNumber()));
        vector.add(varbind2);
        VarBind varbind3 = new VarBind(lagSecondOid + "." + memberportgroup.identifier);
        varbind3.setValue(new Integer(memberportgroup.getFirstNumber()));
        vector.add(varbind3);
        // Three steps run in order: create the row and wait, set name and numbers in one request,
        // then activate. Any exception stops the sequence, so a failure after the first set leaves
        // the row created but not active.
        varbind.setValue(ROW_CREATE_AND_WAIT);
        session.sendSet(varbind);
        SnmpRequest snmprequest = new SnmpRequest("Set", vector);
        session.send(snmprequest);
        varbind.setValue(ROW_ACTIVE);
        session.sendSet(varbind);
    }

    public void updateLag(MemberPortGroup memberportgroup)
        throws Exception
    {
        Vector vector = new Vector();
        // Sends a single Set for the existing row's name and does not touch row status.
        VarBind varbind = new VarBind(lagNameOid + "." + memberportgroup.identifier);
        varbind.setValue(memberportgroup.name);
        vector.add(varbind);
        VarBind varbind2 = new VarBind(lagFirstOid + "." + memberportgroup.identifier);
        varbind2.setValue(new Integer(memberportgroup.getLastNumber()));
        VarBind varbind3 = new VarBind(lagSecondOid + "." + memberportgroup.identifier);
        varbind3.setValue(new Integer(memberportgroup.getFirstNumber()));
        SnmpRequest snmprequest = new SnmpRequest("Set", vector);
        session.send(snmprequest);
    }

    public void destroyLag(MemberPortGroup memberportgroup)
        throws Exception
    {
        VarBind varbind = new VarBind(rowStatusOid + "." + memberportgroup.identifier);
        // Deleting a row takes only the status column set to ROW_DESTROY.
        varbind.setValue(ROW_DESTROY);
        session.sendSet(varbind);
    }
}
