package unnamed;

import java.util.Vector;

/**
 * Where the VLANs of a device and the VLAN bindings of its ports come from, and what it accepts.
 */
public interface VlanSource {

    boolean hasDefaultVlan();

    int getDefaultVlanNumber();

    String getDefaultVlanName();

    /** Whether the device takes this VLAN number. */
    boolean supportsVlan(int vlan);

    boolean supportsStaticBinding(Object port);

    /**
     * VlanBinding passes itself as the port here and to getBindingStyles.
     */
    VlanConfig getTaggingModes(Object port);

    VlanConfig getBindingStyles(Object port);

    /** Reads the VLANs and the ports' bindings from the device again. */
    void refresh() throws SnmpException;

    /** The numbers (Integer) of the device's VLANs, in order. */
    Vector getVlanNumbers();

    String getVlanName(int vlan);

    /** The VLAN binding of the port of the module, or null when the device has none for it. */
    VlanBinding createBinding(int module, int port);
}
