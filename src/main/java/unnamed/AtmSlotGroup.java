/*
 * Slot group that adds the duplex-mode row, the connection-status row and an operational-status
 * row. The operational-status row finds its parent through the duplexMode label of
 * AtmConnectionRow.
 */
package unnamed;

public class AtmSlotGroup extends AtmBaseGroup {
	public AtmSlotGroup(SlotNumbered occurreceOf) {
		super(occurreceOf);

		addAttribute(new AtmConnectionRow(occurreceOf));
		addAttribute(new AtmConnectionAlt(occurreceOf));

		// Captured by the anonymous row's getMappedValues, which offers only these two of its
		// three pairs.
		final Object[] columnNames = {
			PortConfigStrings.noFlowControl,
			PortConfigStrings.flowSym};

		addAttribute(new AtmOperStatusRow(occurreceOf,
								 new ValuePair[]{
									 new ValuePair(PortConfigStrings.noFlowControl, IntegerConstants.value1O),
									 new ValuePair(PortConfigStrings.flowSym, IntegerConstants.value3E),
									 new ValuePair(PortConfigStrings.flowProprietary, IntegerConstants.value5B)},
								 false) {
			public Object[] getMappedValues() {
				return columnNames;
			}
		});
	}

	public boolean isEnabled() {
		return false;
	}
} // AtmSlotGroup
