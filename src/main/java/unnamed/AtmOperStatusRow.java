/*
 * Policy row that takes its choices from the caller and is gated by the group's duplex-mode
 * property.
 */
package unnamed;

public class AtmOperStatusRow extends SnmpPolicyRow {
	public AtmOperStatusRow(PortIdentity ss, ValuePair[] values, boolean mandatory) {
		super(ss, values, mandatory);
	}

	/**
	 * Enabled unless duplex mode reads fullDuplex, so a half-duplex or null value leaves the row
	 * enabled.
	 */
	public boolean isEnabled() {
		return !PortConfigStrings.fullDuplex.equals(getParentRow().getValue());
	}

	public Cell getOidProvider() {
		return ValueCombiner.combine(super.getOidProvider(), getParentRow().getOidProvider());
	}

	public Cell getValueProvider() {
		return ValueCombiner.combine(super.getValueProvider(), getParentRow().getValueProvider());
	}

	public NamedProperty getParentRow() {
		return ((NamedProperty) getGroup().getAttribute(PortConfigStrings.duplexMode));
	}

} // AtmOperStatusRow
