/*
 * Service group that adds four rows for one port: a protocol row, a service row that always stays
 * enabled, a flow-control row, and an options row. The options row is enabled exactly when the
 * flow-control row is not.
 */
package unnamed;

public class AtmServiceGroup extends AtmBaseGroup {
	public AtmServiceGroup(SlotNumbered occurreceOf) {
		super(occurreceOf);

		addAttribute(new ProtocolRow(occurreceOf));
		addAttribute(new AtmServiceRow(occurreceOf) {
			public boolean isEnabled() {
				return true;
			}
		});

		addAttribute(new AtmFlowControlRow(occurreceOf));

		addAttribute(new PortOptionRow(occurreceOf) {
			public boolean isEnabled() {
				// Enabled only when auto-negotiation is disabled, which is the reverse of
				// AtmFlowControlRow's test.
				return PortConfigStrings.autoNegDisable.equals(getParentRow().getValue());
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
		});
	}

	public boolean isEnabled() {
		return false;
	}
}
