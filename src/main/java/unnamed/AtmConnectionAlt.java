/*
 * Connection-status row that is enabled only while the group's auto-negotiation property holds the
 * enable value. It also merges its OID and value providers with that property's.
 */
package unnamed;

public class AtmConnectionAlt extends AtmConnectionStatus {
	public AtmConnectionAlt(PortIdentity ss) {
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
	 * Looks the parent up by label on every call, so the group must hold a NamedProperty under
	 * that label or the cast fails.
	 */
	public NamedProperty getParentRow() {
		return ((NamedProperty) getGroup().getAttribute(PortConfigStrings.autoNegotiation));
	}
} // AtmConnectionAlt
