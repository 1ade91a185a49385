package unnamed;

/**
 * The codes of the WAN router's channel-group settings.
 */
public interface ChannelTypes {

    /** Encapsulation of a channel group. */
    Integer ENCODING_PPP = new Integer(1);
    Integer ENCODING_FRAME_RELAY = new Integer(2);

    /** Speed of each DS0 channel of a group. */
    Integer SPEED_56K = new Integer(1);
    Integer SPEED_64K = new Integer(2);
}
