/*
 * Maps a port's auto-negotiation setting, enable or disable, to fixed integer codes under an OID
 * built from a base plus the port's slot/port suffix.
 */
package unnamed;

public class AccessRow extends MappedRow {
    public static final ValuePair[] defaultColumns = new ValuePair[] {
	new ValuePair(PortConfigStrings.autoNegEnable, IntegerConstants.value1L),
	new ValuePair(PortConfigStrings.autoNegDisable, IntegerConstants.value2K),
    };

    public AccessRow(PortIdentity port, ValuePair[] columns, boolean primary) {
    super(PortConfigStrings.autoNegotiation, ".1.3.6.1.4.1.81.28.2.1.1.1.30" + PortOidUtil.slotPortSuffix(port),
          columns, primary, true);
    }

    public AccessRow(PortIdentity port) {
    // Uses the two default pairs with the primary flag false.
    this(port, defaultColumns, false);
   }
}
