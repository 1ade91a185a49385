package unnamed;

/**
 * The SNMP service's settings: socket buffers, debugging and tracing, and the switches of its
 * request handling.
 */
public class DebugFlags {

    /** Socket buffers smaller than this are not set. */
    public static int minBufferSize = 8192;
    public static boolean enabled = false;
    public static boolean cleanupDisabled = false;
    public static boolean forceGc = false;
    public static int cleanupIntervalSeconds = 30;
    public static boolean useSharedIds = false;
    public static boolean useSysUpTime = false;
    public static boolean negateErrorStatus = false;
    public static boolean splitOnTimeout = false;
    /** The most bindings a request has put in one PDU. */
    public static int largestBatchSize = 0;

    /**
     * Static, so a setTraceLevel call on any instance turns tracing on or off for all.
     */
    private static boolean packetTrace = false;

    private int debugLevel;
    /**
     * The buffer size starts at 65535.
     */
    private int bufferSize = 65535;

    /**
     * Synchronized so that concurrent requests cannot lose a larger batch size.
     */
    public static synchronized void updateBatchSize(int batchSize) {
        largestBatchSize = Math.max(largestBatchSize, batchSize);
    }

    public static boolean isPacketTraceEnabled() {
        return packetTrace;
    }

    public void setDebugLevel(int level) {
        debugLevel = level;
    }

    /** Level 2 and above writes each packet to the log. */
    public void setTraceLevel(int level) {
        // Any level below 2, including 1, turns tracing off.
        packetTrace = level >= 2;
    }

    public int getBufferSize() {
        return bufferSize;
    }
}
