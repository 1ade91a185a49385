package unnamed;

/**
 * One port mirror: the port copied, the port it is copied to, the frames copied (SMON
 * portCopyDirection) and the VLAN the copy is filtered to, if any.
 */
public class MirrorConfig {
    /** No VLAN filter: the source port is in the clear VLAN mode. */
    public static final Integer noVlan = new Integer(0);
    /** Every VLAN is copied: the destination port is in IEEE-802.1Q mode. */
    public static final Integer allVlans = new Integer(-1);
    /** portCopyDirection copyBoth. */
    public static final Integer allFrames = new Integer(3);

    public PortElement source;
    public PortElement destination;
    public Integer frames;
    /**
     * A new mirror starts with no VLAN filter. The constructor leaves it at noVlan.
     */
    public Integer vlanFilter = noVlan;

    public MirrorConfig(PortElement source, PortElement destination, Integer frames) {
        this.source = source;
        this.destination = destination;
        this.frames = frames;
    }

    public PortElement getSource() {
        return source;
    }

    public void setSource(PortElement source) {
        this.source = source;
    }

    public PortElement getDestination() {
        return destination;
    }

    public void setDestination(PortElement destination) {
        this.destination = destination;
    }

    public Integer getFrames() {
        return frames;
    }

    public void setFrames(Integer frames) {
        this.frames = frames;
    }

    public Integer getVlanFilter() {
        return vlanFilter;
    }

    public void setVlanFilter(Integer vlanFilter) {
        // A null filter makes hasVlanFilter false, just as noVlan does.
        this.vlanFilter = vlanFilter;
    }

    /** Whether the copy is limited to one VLAN. */
    public boolean hasVlanFilter() {
        // 0 and -1 are the only special values. Any other non-null value, such as 5, limits the
        // copy to that one VLAN.
        return vlanFilter != null && !noVlan.equals(vlanFilter) && !allVlans.equals(vlanFilter);
    }
}
