package unnamed;

/**
 * Spanning tree enable and disable codes, of a port (dot1dStpPortEnable) and of the device.
 */
public class SpanningTreeValues {
    /**
     * Shared Integer instances, ready to pass as Set values.
     */
    public static final Integer enableValue = new Integer(1);
    public static final Integer disableValue = new Integer(2);
}
