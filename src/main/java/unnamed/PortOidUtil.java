package unnamed;

/**
 *  Builds the port-dependent OID suffixes.
 */
public class PortOidUtil {

    /**
     * Returns the OID suffix in form of ".port.module".
     * Example: .1.4
     */
    public static String slotPortSuffix( PortIdentity port) {
        return "." + port.getPort() + "." + port.getModule();
    }

    /**
     * Converts the port/module pair into the index used in the standard
     * interface table: (port - 1) * 128 + module. Example:
     * port 2, module 2 => .130
     */
    public static String ifIndexSuffix( PortIdentity port) {
        // port 1 module 5 gives .5 and port 3 module 1 gives .257. Module values over 128 would
        // collide with the next port's range.
        return "." + ((port.getPort() - 1) * 128 + port.getModule());
    }
}
