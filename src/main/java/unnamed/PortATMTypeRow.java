/*
 * Display row that pairs the port-type label with the port name reported by the given port object.
 */
package unnamed;

import jaltatia.p330dm.element.atm.PortATM;

public class PortATMTypeRow extends ValueRow {
	private final PortATM port;
	private final PortATMConfiguration configuration;

	public PortATMTypeRow(PortATMConfiguration configuration, PortATM port) {
		this.configuration = configuration;
		this.port = port;
	}

	public String getLabel() {
		return PortConfigStrings.portType;
	}

	public Object getDisplayValue() {
		// Reads the name on every call, so the row always shows the port's current name.
		return port.getPortName();
	}
}
