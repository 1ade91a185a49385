/*
 * Duplex-mode row that is enabled only while the group's auto-negotiation property equals the
 * enable value. Its providers are combined with that property's.
 */
package unnamed;

public class AtmConnectionRow extends AtmConnectionBase {
	public AtmConnectionRow(PortIdentity ss, ValuePair[] values, boolean mandatory) {
		super(ss, values, mandatory);
	}

	public AtmConnectionRow(PortIdentity ss) {
		super(ss);
	}

	public boolean isEnabled() {
		return PortConfigStrings.autoNegEnable.equals(getParentRow().getValue());
	}

	public Cell getOidProvider() {
		return ValueCombiner.combine(super.getOidProvider(), getParentRow().getOidProvider());
	}

	public Cell getValueProvider() {
		return ValueCombiner.combine(super.getValueProvider(), getParentRow().getValueProvider());
	}

	/**
	 * AtmSlotGroup adds this row, and its duplexMode label is the key that AtmOperStatusRow uses
	 * to find its parent.
	 */
	public NamedProperty getParentRow() {
		return ((NamedProperty) getGroup().getAttribute(PortConfigStrings.autoNegotiation));
	}
} // AtmConnectionRow
