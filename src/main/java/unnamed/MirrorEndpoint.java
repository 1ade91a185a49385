package unnamed;

/**
 * One interface of a WAN router as the backup-interface jobs see it: the interface backing it up,
 * the interface it backs up, and the delays of the switch-over. The names come from port
 * mirroring: the primary is the ingress side, the backup the egress side, and the two delays
 * the VLAN start and end.
 */
public class MirrorEndpoint {

    public InterfaceManager wanInterface = null;

    /**
     * ifIndex of the interface.
     */
    public int portIndex = 0;

    /**
     * ifIndex of the interface that backs this one up (column .17), 0 for none.
     */
    public int slot = 0;

    /**
     * ifIndex of the interface this one backs up (column .20), 0 for none.
     */
    public int boardIndex = 0;

    /**
     * Enable delay in seconds (column .18).
     */
    public int vlanStart = 0;

    /**
     * Disable delay in seconds (column .19), -1 for never.
     */
    public int vlanEnd = 0;

    /**
     * What the interface may be (column .16), coded like a port-mirroring direction: 1 primary
     * only, 2 backup only, 3 both.
     */
    public int direction = 0;

    /**
     * Description of the interface (column .6).
     */
    public String alias = null;

    /**
     * The constructor does not set these three fields, so they stay null until their setters run.
     * label has no getter.
     */
    public String name = null;
    public String label = null;
    public String description = null;

    /**
     * Arguments are stored as given, with no checks. The column each one comes from is named on
     * its field.
     */
    public MirrorEndpoint(InterfaceManager wanInterface, int portIndex, int slot, int boardIndex, int vlanStart,
                          int vlanEnd, int direction, String alias) {
        this.wanInterface = wanInterface;
        this.portIndex = portIndex;
        this.slot = slot;
        this.boardIndex = boardIndex;
        this.vlanStart = vlanStart;
        this.vlanEnd = vlanEnd;
        this.direction = direction;
        this.alias = alias;
    }

    /**
     * The module of the WAN plug-in the interface is on.
     */
    public int getIndex() {
        // This is the slot of wanInterface, not the slot field, which holds the backup's ifIndex.
        // A null wanInterface throws NullPointerException.
        return wanInterface.getSlot();
    }

    public int getPortIndex() {
        return portIndex;
    }

    public int getSlot() {
        return slot;
    }

    public int getBoardIndex() {
        return boardIndex;
    }

    public int getVlanStart() {
        return vlanStart;
    }

    /**
     * The value -1 means never, so it must not be used as a number of seconds.
     */
    public int getVlanEnd() {
        return vlanEnd;
    }

    /**
     * Whether the interface may be a primary.
     */
    public boolean isIngress() {
        // Bit 0 is set by 1 and 3 and clear for 2. So 3 makes both isIngress and isEgress true,
        // and 0 makes both false.
        return (direction & 1) != 0;
    }

    /**
     * Whether the interface may be a backup.
     */
    public boolean isEgress() {
        return (direction & 2) != 0;
    }

    public InterfaceManager getWanInterface() {
        return wanInterface;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The name, followed by the description in parentheses when there is one, e.g. "PPP 1 (to HQ)";
     * this is what the wizard's interface list shows.
     */
    public String toString() {
        // An empty alias counts as none, so empty parentheses never appear. Until setName runs,
        // this returns null, or "null (alias)" when there is an alias.
        if (alias == null || "".equals(alias))
            return name;
        return name + " (" + alias + ")";
    }
}
