package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/**
 * Loads ELAN rows over SNMP into CachedStateStore rows keyed by the columns named "ID", "ELAN
 * Name", "ATM Address" and "Status".
 */
public class ElanTableLoader extends EditableTableModel 
{
    /**
     * Holds at most 100 ids; a table with more rows throws inside loadElanIds, which then prints
     * the error and returns 0.
     */
    public Integer [] elanIds = new Integer[100];
    public SNMP_Session session = null;

    public final String tableOid       = ".1.3.6.1.4.1.353.5.3.1.1.2.1.3";
    public final String lanNameOid     = ".1.3.6.1.4.1.353.5.3.1.1.2.1.14";
    public final String configLanNameOid = ".1.3.6.1.4.1.353.5.3.1.1.1.1.7";
    public final String atmAddressOid  = ".1.3.6.1.4.1.353.5.3.1.1.2.1.2";
    public final String adminStatusOid = ".1.3.6.1.2.1.2.2.1.7";
    public final String operStatusOid  = ".1.3.6.1.2.1.2.2.1.8";

    public ElanTableLoader(SNMP_Session session) 
    {
	this.session = session;
    }


    /**
     * This method is called to retrieve all the rows of data 
     */
    public void refresh()
    {
	int size = loadElanIds(session);
	System.out.println("lec table size is: " + size);
	
	// buildRequests asks five bindings for each id read, so the request count is 5 * size.
	Vector vecRequests = buildRequests(size);
	
	try 
	    {
	    SnmpRequest snmpRequest = new SnmpRequest("Get", vecRequests);
	    // setRetrieveAll is set so the single Get returns every binding that buildRows indexes by
	    // position.
	    snmpRequest.setRequestId(20);
	    snmpRequest.setRetrieveAll(true);
	    
	    Vector vecResults = session.send(snmpRequest).getVarBinds();
	    
	    System.out.println("vecResults size = " + vecResults.size());

	    Vector tempVector = buildRows(vecResults, size);
	    setRows(tempVector);
	    } 
	catch (SnmpException e) 
	    {
	    e.printStackTrace();
	    System.out.println("***");
	    }
	
    }


    /**
     * Reads the results in groups of five, per entry: name when up, name when down, ATM address,
     * oper status and admin status; the position arithmetic depends on that order.
     */
    public Vector buildRows(Vector vecResults, int size)
    {
	Vector tempVector = new Vector(16);
	Object value = null;

	String lanName = "";

	try 
	    {
		// each row has five bindings, in the order built by buildRequests
		for (int i = 0; i < size; i++) {

		    Integer status = (Integer) ((VarBind) vecResults.get(i*5 + 4)).getValue();
		    System.out.println("adminStatus = " + status);

		    // Only admin status 1 yields a row; other entries are skipped entirely.
		    if (status.intValue() == 1) {

			Integer operStat = (Integer) ((VarBind) vecResults.get(i*5 + 3)).getValue();
			String operStatString = operStatusName(operStat.intValue());
			System.out.println("operStatusString = " + operStatString);
			
			// Oper status 1 takes the name from offset 0, any other status from offset 1.
			if (operStat.intValue() == 1) { // up
			    lanName = (String) ((VarBind)vecResults.get(i*5 + 0)).getValue();
			} else {
			    // down
			    lanName = (String) ((VarBind)vecResults.get(i*5 + 1)).getValue();
			}
			System.out.println("lanName is: " + lanName);


			String atmAddress = 
			    VarBind.toHex(((VarBind)vecResults.get(i*5 + 2)).getRawBytes());

			CachedStateStore arow = new CachedStateStore();
			arow.put(getColumnKey(findColumn("ID")), elanIds[i]);
			arow.put(getColumnKey(findColumn("ELAN Name")),  lanName);
			arow.put(getColumnKey(findColumn("ATM Address")),  atmAddress);
			arow.put(getColumnKey(findColumn("Status")), operStatString);
			tempVector.add(arow);
		    }
		}
	    } catch (Exception e) {
		// Any cast or index failure ends the loop, keeping the rows built so far.
		e.printStackTrace();
			    }

	return tempVector;
    }

    /**
     * Maps oper status 1 to "up", 2 to "down" and every other value to "testing".
     */
    public String operStatusName(int operNum) 
    {
	switch (operNum) {

	case 2: return("down");

	case 1: return("up");

	default: return("testing");
	}
    }

        /**
         * Reads the ELAN ids of the table into elanIds.
         *
         * @returns size of the table
         */

    public int loadElanIds(SNMP_Session session)
    {
	SnmpTable elanIdTab     = new SnmpTable(session);
	elanIdTab.addColumn(new VarBind(tableOid));
	Vector vecVec = null;

	try
	{
	    vecVec = elanIdTab.walk();
	    // Row i is stored at elanIds[i], and row order becomes the row order in buildRows.
	    for (int i=0; i < vecVec.size(); i++)
	    {
		Integer x =(Integer) ((VarBind)((Vector)vecVec.get(i)).get(0)).getValue();
		elanIds[i] = x; 
	    }
	}
	catch(Exception e)
	{
	    System.out.println(e);
	    return 0;
	}
	
	// Returns 0 when getRows failed before assigning vecVec.
	return vecVec == null ? 0 : vecVec.size();
    }

    public Vector buildRequests(int size)
    {
	Vector vecRequests = new Vector();
	
	for (int j=0; j < size; j++) 
	    {
	    int i = elanIds[j].intValue();
		// interface index used for the operation and admin status of this entry
	    int index = i - 1 + 129;

		// lanName
	    vecRequests.add(new VarBind(lanNameOid + "." + i));
		// lanName while down
	    vecRequests.add(new VarBind(configLanNameOid + "." + i));
		// atmAddress
	    vecRequests.add(new VarBind(atmAddressOid + "." + i));
			
		// operation status OID
	    vecRequests.add(new VarBind(operStatusOid + "." + index));
			
		// enable state OID    
	    vecRequests.add(new VarBind(adminStatusOid + "." + index));
	}
	return vecRequests;
    }

}
