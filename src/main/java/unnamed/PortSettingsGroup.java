/*
 * Builds the settings group for one port by adding five rows: duplex mode, speed, flow control,
 * flow-control capabilities and auto-negotiation. The anonymous rows find their partners by
 * attribute name through getGroup(). Their enabling rules therefore need the duplex and
 * auto-negotiation rows in this same group.
 */
package unnamed;

public class PortSettingsGroup extends PropertyGroup {
    public PortSettingsGroup(final PortIdentity port) {
	super(port);
	addAttribute(new DuplexModeRow(port));
	addAttribute(new TrapTableRow(port) {
	    public boolean isEnabled() {
		return true;
	    }
	});
	// Flow control is offered here with four pairs, leaving out the proprietary pair found in
	// SnmpPolicyRow's defaults.
	addAttribute(new SnmpPolicyRow(port, new ValuePair[] {
	    new ValuePair(PortConfigStrings.noFlowControl, new Integer(1)),
	    new ValuePair(PortConfigStrings.flowAsymTx, new Integer(2)),
	    new ValuePair(PortConfigStrings.flowSym, new Integer(3)),
	    new ValuePair(PortConfigStrings.flowAsymRx, new Integer(4)),
	}, false) {
	    // Enabled unless the port is full duplex with auto-negotiation not set to enable. For
	    // example, full duplex with auto-negotiation disabled gives false, and half duplex gives
	    // true.
	    public boolean isEnabled() {
		return !PortConfigStrings.fullDuplex.equals(getDuplexMode().getValue()) || PortConfigStrings.autoNegEnable.equals(getAutoNegColumn().
		    getValue());
	    }

	    public Cell getOidProvider() {
		// Nests two combine calls so the flow-control, duplex and auto-negotiation OIDs are merged
		// into one cell.
		return ValueCombiner.combine(ValueCombiner.combine(super.getOidProvider(), getDuplexMode().getOidProvider()), getAutoNegColumn().
		    getOidProvider());
	    }

	    public Cell getValueProvider() {
		return ValueCombiner.combine(ValueCombiner.combine(super.getValueProvider(), getDuplexMode().getValueProvider()),
		    getAutoNegColumn().getValueProvider());
	    }

	    public NamedProperty getDuplexMode() {
		return (NamedProperty)getGroup().getAttribute(PortConfigStrings.duplexMode);
	    }

	    public NamedProperty getAutoNegColumn() {
		return (NamedProperty)getGroup().getAttribute(PortConfigStrings.autoNegotiation);
	    }
	});

	// Capabilities are enabled only when auto-negotiation reads exactly the disable value.
	addAttribute(new ProtocolRow(port) {
	    public boolean isEnabled() {
		return PortConfigStrings.autoNegDisable.equals(getParentColumn().getValue());
	    }

	    public Cell getOidProvider() {
		return ValueCombiner.combine(super.getOidProvider(), getParentColumn().getOidProvider());
	    }

	    public Cell getValueProvider() {
		return ValueCombiner.combine(super.getValueProvider(), getParentColumn().getValueProvider());
	    }

	    public NamedProperty getParentColumn() {
		return (NamedProperty)getGroup().getAttribute(PortConfigStrings.autoNegotiation);
	    }
	});

	addAttribute(new AccessRow(port) {
	    public boolean isEnabled() {
		return true;
	    }
	});
    }
}
