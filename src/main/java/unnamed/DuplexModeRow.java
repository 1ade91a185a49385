/*
 * Per-port duplex-mode row that maps only the full-duplex label to an integer code, under its
 * port-specific OID.
 */
package unnamed;

public class DuplexModeRow extends MappedRow {
    public DuplexModeRow(PortIdentity port) {
        super(PortConfigStrings.duplexMode,
              ".1.3.6.1.4.1.81.28.2.1.1.1.28" + PortOidUtil.slotPortSuffix(port),
              new ValuePair[] {
                  new ValuePair(PortConfigStrings.fullDuplex, IntegerConstants.value2I),
              }, true, true);
    }
};
