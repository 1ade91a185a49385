package unnamed;

public class AtmServiceGroup extends AtmBaseGroup {
	/**
	 * The protocol row and the auto-negotiation row must be in the group before the rows that look
	 * them up by label.
	 */
	public AtmServiceGroup(SlotNumbered occurreceOf) {
		super(occurreceOf);

		add(new ProtocolRow(occurreceOf));
		add(new AtmServiceRow(occurreceOf) {
			public boolean isEnabled() {
				return true;
			}
		});

		add(new AtmServiceGroup$2(occurreceOf));

		// The opposite condition of the flow-control row: enabled only when auto-negotiation is
		// disabled.
		add(new PortOptionRow(occurreceOf) {
			public boolean isEnabled() {
				return PortConfigStrings.autoNegDisable.equals(getParentRow().getValue());
			}

			public Cell getOidProvider() {
				return ValueCombiner.combineOidProviders(super.getOidProvider(), getParentRow().getOidProvider());
			}

			public Cell getValueProvider() {
				return ValueCombiner.combineValueProviders(super.getValueProvider(), getParentRow().getValueProvider());
			}

			public NamedProperty getParentRow() {
				return ((NamedProperty) getGroup().find(PortConfigStrings.autoNegotiation));
			}
		});
	}

	public boolean isEnabled() {
		return false;
	}
}
