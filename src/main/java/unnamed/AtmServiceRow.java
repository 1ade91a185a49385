/*
 * Trap-table row that offers fastEthernet and gigaEthernet and passes false as its third argument.
 */
package unnamed;

public class AtmServiceRow extends TrapTableRow {
	public static final ValuePair[] ports = {
			new ValuePair(PortConfigStrings.fastEthernet, IntegerConstants.value2J),
			new ValuePair(PortConfigStrings.gigaEthernet, IntegerConstants.value3B)
	};

	public AtmServiceRow(PortIdentity ss) {
		super(ss, ports, false);
	}
} // AtmServiceRow
