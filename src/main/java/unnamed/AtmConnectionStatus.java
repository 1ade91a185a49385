/*
 * Trap-table row that offers two port-type choices and passes false as its third superclass
 * argument.
 */
package unnamed;

public class AtmConnectionStatus extends TrapTableRow {
	public static final ValuePair[] ports = {
		new ValuePair(PortConfigStrings.ethernetType, IntegerConstants.value1K),
		new ValuePair(PortConfigStrings.fastEthernet, IntegerConstants.value2J)
	};

	public AtmConnectionStatus(PortIdentity ss) {
		super(ss, ports, false);
	}
} // AtmConnectionStatus
