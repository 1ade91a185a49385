/*
 * Display row that pairs the port-functionality label with the type label reported by the given
 * port object.
 */
package unnamed;

import jaltatia.p330dm.element.atm.PortATM;

public class PortATMFunctionalityRow extends ValueRow {
	private final PortATM port;
	private final PortATMConfiguration configuration;

	public PortATMFunctionalityRow(PortATMConfiguration configuration, PortATM port) {
		this.configuration = configuration;
		this.port = port;
	}

	public String getLabel() {
		return PortConfigStrings.portFunctionality;
	}

	public Object getDisplayValue() {
		// Reads the type label on every call rather than caching it.
		return port.getTypeLabel();
	}
}
