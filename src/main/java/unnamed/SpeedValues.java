package unnamed;

import lucent.util.StringLoader;

/**
 * Labels of the PPP session rows (PppSessionTable).
 */
public class SpeedValues {
    /**
     * Every label is loaded once, when the class loads.
     */
    private static final StringLoader loader = StringLoader.getInstance();

    /** The channel speeds of a channel group (ChannelTypes.SPEED_56K, SPEED_64K). */
    public static final String LABEL_56K = loader.c("56K");
    /**
     * LABEL_56K and LABEL_64K are also the speed choices SPEED_1 and SPEED_2.
     */
    public static final String LABEL_64K = loader.c("64K");
    public static final String PORT_COLUMN_2 = loader.c("Peer Address");
    public static final String MTU = loader.c("MTU");
    public static final String PORT_COLUMN_7 = loader.c("Keepalive");
    /** Operational status and its states (ChannelTypes.OPER_STATUS_1..6). */
    public static final String OPER_STATUS = StatusLabels.operationalStatusLabel;
    /**
     * These six follow the order of ChannelTypes.OPER_STATUS_1..6, so they must not be reordered.
     */
    public static final String OPER_STATUS_1 = loader.c("Up");
    public static final String OPER_STATUS_2 = loader.c("Down");
    public static final String OPER_STATUS_3 = loader.c("Testing");
    public static final String OPER_STATUS_4 = loader.c("Unknown");
    public static final String OPER_STATUS_5 = loader.c("Dormant");
    public static final String OPER_STATUS_6 = loader.c("Not Present");
    public static final String PPP_IP_STATUS = loader.c("IPCP Status");
    public static final String PPP_IP_OPENED = loader.c("Opened");
    public static final String PPP_IP_NOT_OPENED = loader.c("Not Opened");

    /** The PPP session rows (PppSessionTable) as PppForm reads them. */
    public static final String peerAddress = PORT_COLUMN_2;
    /**
     * This and the names around it are aliases of the labels above, so changing a label changes
     * its alias too.
     */
    public static final String mtu = MTU;
    public static final String keepalive = PORT_COLUMN_7;
    public static final String operStatus = OPER_STATUS;
    public static final String ipcpStatus = PPP_IP_STATUS;

    /** The channel speed choices of ChannelGroupPanel2 (ChannelTypes.CHANNEL_TYPE_A, B). */
    public static final String SPEED_1 = LABEL_56K;
    /**
     * An alias of LABEL_64K, as SPEED_1 is of LABEL_56K.
     */
    public static final String SPEED_2 = LABEL_64K;
}
