package unnamed;

/**
 * 802.1X maximum number of requests (dot1xAuthMaxReq). The port is
 * numbered as in the bridge tables, (port - 1) * 128 + module.
 */
public class Dot1xMaxReqProperty extends MappedRow {
    public Dot1xMaxReqProperty(PortIdentity port) {
        // Column 11 of the 802.1X authenticator configuration table, followed by the port's index
        // suffix.
        super(Dot1xStrings.dot1xMaxReq, ".1.0.8802.1.1.1.1.2.1.1.11" + PortOidUtil.ifIndexSuffix(port), null, false, true);
    }
}
