/*
 * Per-port flow-control capabilities row that maps four capability labels to integer codes under
 * its port-specific OID.
 */
package unnamed;

public class ProtocolRow extends MappedRow {
    public static final ValuePair[] defaultColumns = new ValuePair[] {
	new ValuePair(PortConfigStrings.flowCapNone, IntegerConstants.value1N),
	new ValuePair(PortConfigStrings.flowCapAsymTxOnly, IntegerConstants.value2M),
	new ValuePair(PortConfigStrings.flowCapSymOnly, IntegerConstants.value3D),
	new ValuePair(PortConfigStrings.flowCapSymAsymRx, IntegerConstants.value4C),
    };

    /**
     * Any column set can be supplied. The primary flag is passed through, and the last MappedRow
     * argument is always true.
     */
    public ProtocolRow(PortIdentity port, ValuePair[] columns, boolean primary) {
    super(PortConfigStrings.flowControlCapabilities, ".1.3.6.1.4.1.81.28.2.1.1.1.44" + PortOidUtil.slotPortSuffix(port),
          columns, primary, true);
    }

    public ProtocolRow(PortIdentity port) {
    // Convenience form that uses all four default capability pairs with primary false.
    this(port, defaultColumns, false);
   }
}
