package unnamed;

/**
 * 802.1X quiet period in seconds (dot1xAuthQuietPeriod). The port is
 * numbered as in the bridge tables, (port - 1) * 128 + module.
 */
public class Dot1xQuietPeriodProperty extends MappedRow {
    public Dot1xQuietPeriodProperty(PortIdentity port) {
        // Column 7 of the 802.1X authenticator configuration table, followed by the port's index
        // suffix.
        super(Dot1xStrings.dot1xQuietPeriod, ".1.0.8802.1.1.1.1.2.1.1.7" + PortOidUtil.ifIndexSuffix(port), null, false, true);
    }
}
