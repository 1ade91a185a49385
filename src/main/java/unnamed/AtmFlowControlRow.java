/*
 * Flow-control row with four numbered choices. Both its enabled state and its combined OID and
 * value providers depend on the group's auto-negotiation property.
 */
package unnamed;

public class AtmFlowControlRow extends SnmpPolicyRow {
	public AtmFlowControlRow(PortIdentity occurreceOf) {
		super(occurreceOf, new ValuePair[]{
							new ValuePair(PortConfigStrings.noFlowControl, new Integer(1)),
							new ValuePair(PortConfigStrings.flowAsymTx, new Integer(2)),
							new ValuePair(PortConfigStrings.flowSym, new Integer(3)),
			                new ValuePair(PortConfigStrings.flowAsymRx, new Integer(4))}, false);
	}

	/**
	 * Enabled for every parent value except the disable one, which is the exact opposite of the
	 * PortOptionRow test in AtmServiceGroup. Within one group, exactly one of the two rows is
	 * enabled.
	 */
	public boolean isEnabled() {
		return !PortConfigStrings.autoNegDisable.equals(getParentRow().getValue());
	}

	public Cell getOidProvider() {
		return ValueCombiner.combine(super.getOidProvider(), getParentRow().getOidProvider());
	}

	public Cell getValueProvider() {
		return ValueCombiner.combine(super.getValueProvider(), getParentRow().getValueProvider());
	}

	public NamedProperty getParentRow() {
		return ((NamedProperty) getGroup().getAttribute(PortConfigStrings.autoNegotiation));
	}
}
