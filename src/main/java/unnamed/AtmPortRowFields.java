/*
 * Policy row built with three flow-control pairs whose offered values are narrowed to two.
 */
package unnamed;

public class AtmPortRowFields extends SnmpPolicyRow {
	private final static Object[] columns = {
		PortConfigStrings.noFlowControl,
		PortConfigStrings.flowSym
	};

	public AtmPortRowFields(PortIdentity ss) {
		super(ss, new ValuePair[]{
			new ValuePair(PortConfigStrings.noFlowControl, IntegerConstants.value1O),
			new ValuePair(PortConfigStrings.flowSym, IntegerConstants.value3E),
			new ValuePair(PortConfigStrings.flowProprietary, IntegerConstants.value5B)}, false);
	}

	/**
	 * Returns the shared static array, so flowProprietary is never offered even though its pair
	 * still reaches the superclass. Callers must not modify this array.
	 */
	public Object[] getMappedValues() {
		return columns;
	}
} // AtmPortRowFields
