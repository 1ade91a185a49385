package unnamed;

/**
 * The credentials a message is encoded with. These are community credentials (security model 2,
 * SNMPv1 and v2c); SecurityParamsV3 holds a USM user's.
 */
public class SecurityParams {

    /** The largest UDP payload. */
    public static final int MAX_PACKET_SIZE = 65507;

    private final String readCommunity;
    private final String writeCommunity;

    public SecurityParams(String readCommunity, String writeCommunity) {
        this.readCommunity = readCommunity;
        this.writeCommunity = writeCommunity;
    }

    /** Versions as the engine numbers them: 0 is v1, 1 is v2c, 3 is v3. */
    public boolean supportsVersion(int version) {
        // Version 3 is refused here; SecurityParamsV3 accepts it instead.
        return version == 0 || version == 1;
    }

    public int getModelId() {
        return 2;
    }

    public int getMaxPacketSize() {
        // 65507 is 65535 less the 20-byte IPv4 header and the 8-byte UDP header.
        return MAX_PACKET_SIZE;
    }

    /** The community of a set, or of a read. */
    public String getCommunity(boolean write) {
        // Either community may be null, as it is when SecurityParamsV3 is built.
        return write ? writeCommunity : readCommunity;
    }
}
