/*
 * Trap-table row with the single choice fastEthernet, passed with true as its third argument.
 */
package unnamed;

public class AtmPortRow extends TrapTableRow {
	public AtmPortRow(PortIdentity ss) {
		super(ss, new ValuePair[]{
			new ValuePair(PortConfigStrings.fastEthernet, IntegerConstants.value2J)}, true);
	}
} // AtmPortRow
