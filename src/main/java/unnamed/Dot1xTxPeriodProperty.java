package unnamed;

/**
 * 802.1X transmit period in seconds (dot1xAuthTxPeriod). The port is
 * numbered as in the bridge tables, (port - 1) * 128 + module.
 */
public class Dot1xTxPeriodProperty extends MappedRow {
    public Dot1xTxPeriodProperty(PortIdentity port) {
        // Column 8 of the 802.1X authenticator configuration table, followed by the port's index
        // suffix.
        super(Dot1xStrings.dot1xTxPeriod, ".1.0.8802.1.1.1.1.2.1.1.8" + PortOidUtil.ifIndexSuffix(port), null, false, true);
    }
}
