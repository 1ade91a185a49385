/*
 * Per-port flow-control row that maps flow-control labels to integer codes under its port-specific
 * OID. It reports a fixed key list as its mapped values.
 */
package unnamed;

public class SnmpPolicyRow extends MappedRow {
    public static final ValuePair[] defaultColumns = new ValuePair[] {
	new ValuePair(PortConfigStrings.noFlowControl, IntegerConstants.value1P),
	new ValuePair(PortConfigStrings.flowAsymTx, IntegerConstants.value2O),
	new ValuePair(PortConfigStrings.flowSym, IntegerConstants.value1Q),
	new ValuePair(PortConfigStrings.flowAsymRx, IntegerConstants.value4B),
	new ValuePair(PortConfigStrings.flowProprietary, IntegerConstants.value5C),
    };
    /**
     * Holds four labels and leaves out the proprietary label that defaultColumns has.
     */
    public static final Object[] defaultKeys = new Object[] {
	PortConfigStrings.noFlowControl,
	PortConfigStrings.flowAsymTx,
	PortConfigStrings.flowSym,
	PortConfigStrings.flowAsymRx,
    };

    public SnmpPolicyRow(PortIdentity port, ValuePair[] columns, boolean primary) {
    super(PortConfigStrings.flowControl, ".1.3.6.1.4.1.81.28.2.1.1.1.47" + PortOidUtil.slotPortSuffix(port),
          columns, primary, true);
    }

    public SnmpPolicyRow(PortIdentity port) {
    this(port, defaultColumns, false);
   }

    /**
     * Returns defaultKeys whatever columns were given to the constructor.
     */
    public Object[] getMappedValues() {
	return defaultKeys;
    }
}
