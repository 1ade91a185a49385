package unnamed;

import java.util.Vector;

/**
 * Values of the media gateway's trap manager table (.1.3.6.1.4.1.6889.2.9.1.5.1.1): its row status
 * column (.5) takes createAndGo and destroy, its enable column (.3) 1 enabled, 2 disabled.
 */
public class TrapValues {

    /**
     * RowStatus codes: 4, createAndGo, makes the row active at once; 6, destroy, removes it.
     */
    public static final Integer CREATE_VALUE = new Integer(4);
    public static final Integer DESTROY_VALUE = new Integer(6);
    public static final Integer ENABLED_VALUE = new Integer(1);
    public static final Integer DISABLED_VALUE = new Integer(2);

    /** The addresses held by the varbinds of the address column. */
    public static String[] toAddressArray(Vector varbinds) {
        String[] addresses = new String[varbinds.size()];
        for (int i = 0; i < addresses.length; i++)
            addresses[i] = ((VarBind) varbinds.elementAt(i)).getValue().toString();
        return addresses;
    }

    public static boolean contains(String[] addresses, String address) {
        // Exact, case-sensitive match. A null entry in addresses throws; a null address matches
        // nothing.
        for (int i = 0; i < addresses.length; i++)
            if (addresses[i].equals(address))
                return true;
        return false;
    }

    public static Integer toEnableValue(boolean enabled) {
        return enabled ? ENABLED_VALUE : DISABLED_VALUE;
    }
}
