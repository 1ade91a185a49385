package unnamed;

/**
 * 802.1X authenticator PAE state of a port (IEEE 802.1X MIB, dot1xAuthPaeState), read only. The port is
 * numbered as in the bridge tables, (port - 1) * 128 + module.
 */
public class PaeStateProperty extends MappedRow {
    public PaeStateProperty(PortIdentity port) {
        // Codes 1 to 9 map in order. By the class formula, port 3 of module 2 has index (3 - 1) *
        // 128 + 2 = 258.
        super(Dot1xStrings.paeState, ".1.0.8802.1.1.1.1.2.1.1.1" + PortOidUtil.ifIndexSuffix(port), new ValuePair[] {
            new ValuePair(Dot1xStrings.paeStateInitialize, new Integer(1)),
            new ValuePair(Dot1xStrings.paeDisconnected, new Integer(2)),
            new ValuePair(Dot1xStrings.paeConnecting, new Integer(3)),
            new ValuePair(Dot1xStrings.paeAuthenticating, new Integer(4)),
            new ValuePair(Dot1xStrings.paeAuthenticated, new Integer(5)),
            new ValuePair(Dot1xStrings.paeAborting, new Integer(6)),
            new ValuePair(Dot1xStrings.paeHeld, new Integer(7)),
            new ValuePair(Dot1xStrings.paeForceAuth, new Integer(8)),
            new ValuePair(Dot1xStrings.paeForceUnauth, new Integer(9))}, true, true);
    }
}
