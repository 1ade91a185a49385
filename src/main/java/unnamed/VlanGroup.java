package unnamed;

/**
 * A VLAN source whose VLAN table can be changed: its rows, and the creation of a VLAN.
 */
public interface VlanGroup extends VlanSource {

    PortEntry.Table getEntryTable();

    /** Whether the VLAN exists and is active. */
    boolean hasVlan(int vlan);

    /** Creates the VLAN; null when it could not be made (see getCreateErrorMessage). */
    Object createVlan(int vlan, String name);

    /**
     * The reason for the last null from createVlan.
     */
    String getCreateErrorMessage();

    /** VLAN numbers below this one belong to the device's own range. */
    int getVlanLimit();
}
