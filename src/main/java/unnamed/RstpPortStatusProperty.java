package unnamed;

/**
 * 802.1X controlled port status (dot1xAuthAuthControlledPortStatus), read only. The port is
 * numbered as in the bridge tables, (port - 1) * 128 + module.
 */
public class RstpPortStatusProperty extends MappedRow {
    public RstpPortStatusProperty(PortIdentity port) {
        // The device reports 1 or 2, mapped to authorized and unauthorized.
        super(Dot1xStrings.rstpPortStatus, ".1.0.8802.1.1.1.1.2.1.1.5" + PortOidUtil.ifIndexSuffix(port), new ValuePair[] {
            new ValuePair(Dot1xStrings.rstpAuthorized, new Integer(1)),
            new ValuePair(Dot1xStrings.rstpUnauthorized, new Integer(2))}, true, true);
    }
}
