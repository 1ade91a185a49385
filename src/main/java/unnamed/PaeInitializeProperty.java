package unnamed;

/**
 * Starts the 802.1X initialization of a port (IEEE 802.1X MIB, dot1xPaePortInitialize): setting
 * it true sends true(1). The port is numbered as in the bridge tables.
 */
public class PaeInitializeProperty extends MappedRow {

    public PaeInitializeProperty(PortIdentity port) {
        // The column is followed by the port's index suffix, and both codes are listed so that a
        // read-back 2 still has a label.
        super(Dot1xStrings.paeInitializeLabel, ".1.0.8802.1.1.1.1.1.2.1.4" + PortOidUtil.ifIndexSuffix(port),
              new ValuePair[] {
                  new ValuePair(Dot1xStrings.paeInitializeTrue, new Integer(1)),
                  new ValuePair(Dot1xStrings.paeInitializeFalse, new Integer(2))},
              false, true);
    }

    /**
     * The port's PAE state row, which shows what the action started.
     */
    public NamedProperty getStateProperty() {
        // Found by the paeState label, so the state row must be in the same configuration.
        return getProperty(Dot1xStrings.paeState);
    }
}
