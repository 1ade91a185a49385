package unnamed;

import jaltatia.p330dm.element.atm.PortATM;

/**
 * The configuration of an ATM uplink port: its name and type, as the port itself knows them.
 */
public class PortATMConfiguration extends ConfigEntry {

    public PortATM port = null;

    public PortATMConfiguration(PortATM port) {
        this.port = port;
        addAttribute(new PortATMTypeRow(this, port));
        addAttribute(new PortATMFunctionalityRow(this, port));
    }

    public Object getIdentifier() {
        // The port object itself is the key of this configuration.
        return port;
    }
}
