/*
 * Duplex-mode mapped row whose OID is a fixed prefix plus the port's slot/port suffix. It offers
 * half and full duplex by default.
 */
package unnamed;

public class AtmConnectionBase extends MappedRow {
	public static final ValuePair[] ports = {
		new ValuePair(PortConfigStrings.halfDuplex, IntegerConstants.value1J),
		new ValuePair(PortConfigStrings.fullDuplex, IntegerConstants.value2I)
	};

	public AtmConnectionBase(PortIdentity ss, ValuePair[] values, boolean mandatory) {
		super(
			PortConfigStrings.duplexMode,
			new StringBuffer().append(".1.3.6.1.4.1.81.28.2.1.1.1.28").append(PortOidUtil.slotPortSuffix(ss)).toString(),
			values,
			mandatory, true);
	}

	/**
	 * Uses the two-entry default table and passes false as the mandatory flag.
	 */
	public AtmConnectionBase(PortIdentity ss) {
		this(ss, ports, false);
	}
} // AtmConnectionBase
