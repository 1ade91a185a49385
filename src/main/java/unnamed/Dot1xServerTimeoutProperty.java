package unnamed;

/**
 * 802.1X server timeout in seconds (dot1xAuthServerTimeout). The port is
 * numbered as in the bridge tables, (port - 1) * 128 + module.
 */
public class Dot1xServerTimeoutProperty extends MappedRow {
    public Dot1xServerTimeoutProperty(PortIdentity port) {
        // Column 10 of the 802.1X authenticator configuration table, followed by the port's index
        // suffix.
        super(Dot1xStrings.dot1xServerTimeout, ".1.0.8802.1.1.1.1.2.1.1.10" + PortOidUtil.ifIndexSuffix(port), null, false, true);
    }
}
