package unnamed;

/**
 * 802.1X reauthentication period in seconds (dot1xAuthReAuthPeriod). The port is
 * numbered as in the bridge tables, (port - 1) * 128 + module.
 */
public class Dot1xReauthPeriodProperty extends MappedRow {
    public Dot1xReauthPeriodProperty(PortIdentity port) {
        // Column 12 of the 802.1X authenticator configuration table, followed by the port's index
        // suffix.
        super(Dot1xStrings.dot1xReauthPeriod, ".1.0.8802.1.1.1.1.2.1.1.12" + PortOidUtil.ifIndexSuffix(port), null, false, true);
    }
}
