/*
 * Per-port speed row that maps three Ethernet speed labels to integer codes under its
 * port-specific OID.
 */
package unnamed;

public class TrapTableRow extends MappedRow {
    public static final ValuePair[] defaultColumns = new ValuePair[] {
	new ValuePair(PortConfigStrings.ethernetType, IntegerConstants.value1K),
	new ValuePair(PortConfigStrings.fastEthernet, IntegerConstants.value2J),
	new ValuePair(PortConfigStrings.gigaEthernet, IntegerConstants.value3B),
    };

    public TrapTableRow(PortIdentity port, ValuePair[] columns, boolean primary) {
    super(PortConfigStrings.portSpeed, ".1.3.6.1.4.1.81.28.2.1.1.1.29" + PortOidUtil.slotPortSuffix(port),
          columns, primary, true);
    }

    public TrapTableRow(PortIdentity port) {
    // Uses the three default speed pairs with primary false. PortSettingsGroup builds the row this
    // way and overrides isEnabled to return true.
    this(port, defaultColumns, false);
   }
}
