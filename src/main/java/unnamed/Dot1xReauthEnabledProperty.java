package unnamed;

/**
 * Whether 802.1X reauthentication is enabled on a port (dot1xAuthReAuthEnabled). The port is
 * numbered as in the bridge tables, (port - 1) * 128 + module.
 */
public class Dot1xReauthEnabledProperty extends MappedRow {
    public Dot1xReauthEnabledProperty(PortIdentity port) {
        // The labels map to the TruthValue codes the device uses: 1 means true, 2 means false.
        // Column 13 of the authenticator table, indexed by port.
        super(Dot1xStrings.dot1xReauthEnabled, ".1.0.8802.1.1.1.1.2.1.1.13" + PortOidUtil.ifIndexSuffix(port), new ValuePair[] {
            new ValuePair(Dot1xStrings.trueLabel, new Integer(1)),
            new ValuePair(Dot1xStrings.falseLabel, new Integer(2))}, false, true);
    }
}
