package unnamed;

/**
 * 802.1X backend authentication state of a port (dot1xAuthBackendAuthState), read only. The port is
 * numbered as in the bridge tables, (port - 1) * 128 + module.
 */
public class BackendAuthStateProperty extends MappedRow {
    public BackendAuthStateProperty(PortIdentity port) {
        // Codes 1 to 7 are the dot1xAuthBackendAuthState values in their standard order; keep each
        // label with its code. The OID is the column followed by the port's suffix.
        super(Dot1xStrings.backendAuthState, ".1.0.8802.1.1.1.1.2.1.1.2" + PortOidUtil.ifIndexSuffix(port), new ValuePair[] {
            new ValuePair(Dot1xStrings.backendRequest, new Integer(1)),
            new ValuePair(Dot1xStrings.backendResponse, new Integer(2)),
            new ValuePair(Dot1xStrings.backendSuccess, new Integer(3)),
            new ValuePair(Dot1xStrings.backendFail, new Integer(4)),
            new ValuePair(Dot1xStrings.backendTimeout, new Integer(5)),
            new ValuePair(Dot1xStrings.backendIdle, new Integer(6)),
            new ValuePair(Dot1xStrings.backendInitialize, new Integer(7))}, true, true);
    }
}
