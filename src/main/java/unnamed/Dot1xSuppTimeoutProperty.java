package unnamed;

/**
 * 802.1X supplicant timeout in seconds (dot1xAuthSuppTimeout). The port is
 * numbered as in the bridge tables, (port - 1) * 128 + module.
 */
public class Dot1xSuppTimeoutProperty extends MappedRow {
    public Dot1xSuppTimeoutProperty(PortIdentity port) {
        // Column 9 of the 802.1X authenticator configuration table, followed by the port's index
        // suffix.
        super(Dot1xStrings.dot1xSuppTimeout, ".1.0.8802.1.1.1.1.2.1.1.9" + PortOidUtil.ifIndexSuffix(port), null, false, true);
    }
}
