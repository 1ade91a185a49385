package unnamed;

/**
 * Starts the 802.1X reauthentication of a port (IEEE 802.1X MIB, dot1xPaePortReauthenticate):
 * setting it true sends true(1). The port is numbered as in the bridge tables.
 */
public class PaeReauthProperty extends MappedRow {

    public PaeReauthProperty(PortIdentity port) {
        // This is column 5 of the same port table as initialize, which is column 4, and the suffix
        // selects the port.
        super(Dot1xStrings.paeReauthenticteLabel, ".1.0.8802.1.1.1.1.1.2.1.5" + PortOidUtil.ifIndexSuffix(port),
              new ValuePair[] {
                  new ValuePair(Dot1xStrings.paeReauthTrue, new Integer(1)),
                  new ValuePair(Dot1xStrings.paeReauthFalse, new Integer(2))},
              false, true);
    }
}
