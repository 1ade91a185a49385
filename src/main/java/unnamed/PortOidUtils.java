/*
 * Static helpers that build and read SNMP variable bindings for port settings. Builders append an
 * element number, and for counters a port number, to fixed OID prefixes. The list builders add a
 * fixed set of counter bindings and give them all one truth code. The readers take the trailing
 * OID index or the value as a string, search for an address, and walk the address column one row
 * at a time. No state is shared apart from constant Integer objects.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/**
 * Common fields and methods for manipulating port OIDs
 */
public class PortOidUtils {
    private static final Log logger = LogManager.getLogger("jaltatia.p330dm.trap.StackTrapMibs");

    /**
     * ENABLED and DISABLED are used for the enable binding, while TRUE_CODE and FALSE_CODE are
     * used for the counter lists. Both pairs hold 1 and 2.
     */
    public static final Integer ENABLED = new Integer(1);
    public static final Integer DISABLED = new Integer(2);
        
    public static final Integer TYPE_ONE = new Integer( 1 );
    public static final Integer TYPE_TWO = new Integer( 2 );
    public static final Integer TYPE_THREE = new Integer( 3 );
    public static final Integer TYPE_FOUR = new Integer( 4 );
    public static final Integer TYPE_SIX = new Integer( 6 );
    public static final Integer TYPE_EIGHT = new Integer( 8 );
    public static final Integer TYPE_FOURTEEN = new Integer( 14 );
    public static final Integer TYPE_NINETEEN = new Integer( 19 );
    public static final Integer TYPE_TWENTY_TWO = new Integer( 22 );
    
    public static final Integer TRUE_CODE = new Integer(1);
    public static final Integer FALSE_CODE = new Integer(2);
    
    /**
     * Each index is the number after the last dot of the OID. For example,
     * ".1.3.6.1.4.1.81.7.9.3.2.1.2.5" gives 5. A non-numeric tail throws NumberFormatException,
     * and an empty vector gives an empty array.
     */
    public static int[] getIndexes(Vector varbinds) {
        int[] indexes = new int[varbinds.size()];
        String oid = null;
        for (int i=0;i<varbinds.size();i++) {
            oid = ((VarBind)varbinds.elementAt(i)).getOid().toString();
            indexes[i] = Integer.parseInt(oid.substring(oid.lastIndexOf('.') + 1, oid.length()));
        }
        return indexes;
    }
    
    public static String[] getAddresses(Vector varbinds) {
        String[] result = new String[varbinds.size()];
        for (int i=0;i<varbinds.size();i++) {
            // Output positions follow the input order, so they line up with getIndexes on the same
            // vector.
            result[i] = ( (VarBind) varbinds.elementAt(i)).getValue().toString();
        }
        return result;
    }
    
    /**
     * Returns the one-based position of the given address, or -1 if it is not found.
     */
	public static int findAddressIndex(Vector permitVarbinds, String address) {
		String currentAddress = null;
		for (int i=0;i<permitVarbinds.size();i++) {
		    // Values are compared as strings. The first match is returned as its position plus
		    // one, so a match in the third binding returns 3.
		    currentAddress = ((VarBind)permitVarbinds.elementAt(i)).getValue().toString();
		    if (logger.isDebugEnabled()) {
		        logger.debug( "getLntAgPermMngrAddr currentAddress: " + currentAddress );
		    }
		    if (currentAddress != null) {
		        if (currentAddress.equals(address)) {
		            if (logger.isDebugEnabled()) {
		                logger.debug( "getLntAgPermMngrAddr currentAddress: " + currentAddress + ", found: " + (i + 1) );
		            }
		            return (i + 1);
		        }
		    }
		}
		return -1;
	}
	
    public static VarBind buildCounterOid(int element, int portNumber) {
        // The element and the port number become the last two OID components. For example, element
        // 2 and port 33 end in ".7.1.3.2.33".
        return new VarBind(".1.3.6.1.4.1.81.7.9.3.7.1.3." + element + "." + portNumber);
    }
    
    public static VarBind buildNameOid(int element, String ipAddress) {
        VarBind vb = new VarBind(".1.3.6.1.4.1.81.7.9.3.2.1.2." + element);
        // The value is an IpAddress built from the given string.
        vb.setValue(new IpAddress(ipAddress));
        return vb;
    }
    
    public static VarBind buildEnableOid(int element, boolean flag) {
        VarBind vb = new VarBind(".1.3.6.1.4.1.81.7.9.3.2.1.3." + element);
        vb.setValue(toFlagValue(flag));
        return vb;
    }
    
    /**
     * Builds six counter bindings for one element, each set to the same truth code.
     */
    public static Vector buildUpOidList(int element, boolean flag) {
        Vector result = new Vector();
        result.add(buildCounterOid(element,33));
        result.add(buildCounterOid(element,35));
        result.add(buildCounterOid(element,79));
        result.add(buildCounterOid(element,81));
        result.add(buildCounterOid(element,83));
        result.add(buildCounterOid(element,85));
        setEnabledAll(result,flag);
        return result;
    }
    
    /**
     * Six port numbers; the order here is the order in the returned vector.
     */
    public static Vector buildDownOidList(int element, boolean flag) {
        Vector result = new Vector();
        result.add(buildCounterOid(element,29));
        result.add(buildCounterOid(element,31));
        result.add(buildCounterOid(element,91));
        result.add(buildCounterOid(element,93));
        result.add(buildCounterOid(element,89));
        result.add(buildCounterOid(element,87));
        setEnabledAll(result,flag);
        return result;
    }
    
    /**
     * Eleven counter bindings; setEnabledAll gives them all the same code.
     */
    public static Vector buildStatsOidList(int element, boolean flag) {
        Vector result = new Vector();
        result.add(buildCounterOid(element,2));
        result.add(buildCounterOid(element,98));
        result.add(buildCounterOid(element,99));
        result.add(buildCounterOid(element,97));
        result.add(buildCounterOid(element,95));
        result.add(buildCounterOid(element,54));
        result.add(buildCounterOid(element,52));
        result.add(buildCounterOid(element,44));
        result.add(buildCounterOid(element,46));
        result.add(buildCounterOid(element,48));
        result.add(buildCounterOid(element,50));
        setEnabledAll(result,flag);
        return result;
    }
    
    /**
     * Two counter bindings, for ports 7 and 4 in that order.
     */
    public static Vector buildSimpleOidList(int element, boolean flag) {
        Vector result = new Vector();
        result.add(buildCounterOid(element,7));
        result.add(buildCounterOid(element,4));
        setEnabledAll(result,flag);
        return result;
    }
    
    /**
     * Four counter bindings.
     */
    public static Vector buildCountOidList(int element, boolean flag) {
        Vector result = new Vector();
        result.add(buildCounterOid(element,1));
        result.add(buildCounterOid(element,12));
        result.add(buildCounterOid(element,56));
        result.add(buildCounterOid(element,58));
        setEnabledAll(result,flag);
        return result;
    }
    
    /**
     * The alarm, mode and status lists each hold a single counter binding.
     */
    public static Vector buildAlarmOidList(int element, boolean flag) {
        Vector result = new Vector();
        result.add(buildCounterOid(element,28));
        setEnabledAll(result,flag);
        return result;
    }
    
    public static Vector buildModeOidList(int element, boolean flag) {
        Vector result = new Vector();
        result.add(buildCounterOid(element,32));
        setEnabledAll(result,flag);
        return result;
    }
    
    public static Vector buildStatusOidList(int element, boolean flag) {
        Vector result = new Vector();
        result.add(buildCounterOid(element,27));
        setEnabledAll(result,flag);
        return result;
    }
    
    /**
     * Every binding receives the same shared Integer instance, and any previous value is
     * overwritten.
     */
    public static void setEnabledAll(Vector varbinds, boolean flag) {
        Integer truthValue = toTruthCode(flag);
        for (int i=0;i<varbinds.size();i++) {
            ((VarBind) varbinds.elementAt(i)).setValue(truthValue);
        }
    }
    
    public static Integer toTruthCode(boolean flag) {
        return (flag ? TRUE_CODE : FALSE_CODE );
    }
    
    public static Integer toFlagValue(boolean flag) {
        return (flag ? ENABLED : DISABLED );
    }

    /**
     * Reads one column row by row until nextRow returns null, keeping the first element of each
     * row. An empty table gives an empty vector.
     */
    public static Vector walkAddressTable(SNMP_Session session) throws SnmpException {
        SnmpTable snmpTable = new SnmpTable(session);
        snmpTable.addColumn(new VarBind(".1.3.6.1.4.1.81.7.9.3.2.1.2"));
        Vector row;
        Vector result = new Vector();
        while ((row = snmpTable.nextRow()) != null) {
            result.add(row.firstElement());
        }
        return result;
    }
}
