package unnamed;

/**
 * Values of the media gateway's RTP QoS trap switches (.1.3.6.1.4.1.6889.2.7.1.3.0 and .4.0):
 * 1 enabled, 2 disabled.
 */
public class TrapManagerStatus {

    public static final Integer PRIMARY_ENABLED = new Integer(1);
    public static final Integer PRIMARY_DISABLED = new Integer(2);
    /**
     * Both switches use the same codes, so the secondary constants equal the primary ones.
     */
    public static final Integer SECONDARY_ENABLED = new Integer(1);
    public static final Integer SECONDARY_DISABLED = new Integer(2);
}
