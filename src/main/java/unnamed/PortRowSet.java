package unnamed;

/**
 * The rows of a frame-relay interface (ifIndex sub), read by FrameRelayConfig.
 */
public class PortRowSet extends ConfigEntry {
    public PortRowSet(int sub) {
        addAttribute(new PortRowSet$1(sub));
        addAttribute(new PortRowSet$2(sub));
        addAttribute(new PortRowSet$3(sub));
        addAttribute(new PortRowSet$4(sub));
        addAttribute(new PortRowSet$5(sub));
        addAttribute(new PortRowSet$6(sub));
    }
}
