package unnamed;

/**
 * 802.1X controlled port control (dot1xAuthAuthControlledPortControl). The port is
 * numbered as in the bridge tables, (port - 1) * 128 + module.
 */
public class RstpPortControlProperty extends MappedRow {
    public RstpPortControlProperty(PortIdentity port) {
        // Port 3 on module 2 gives index (3 - 1) * 128 + 2 = 258.
        super(Dot1xStrings.rstpPortControl, ".1.0.8802.1.1.1.1.2.1.1.6" + PortOidUtil.ifIndexSuffix(port), new ValuePair[] {
            new ValuePair(Dot1xStrings.rstpForceUnauthorized, new Integer(1)),
            new ValuePair(Dot1xStrings.rstpAuto, new Integer(2)),
            new ValuePair(Dot1xStrings.rstpForceAuthorized, new Integer(3))}, false, true);
    }
}
