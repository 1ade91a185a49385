package unnamed;

import lucent.util.StringLoader;

/**
 * Labels of the PPP session rows (FrameRelayTable).
 */
public class SpeedValues {
    private static final StringLoader loader = StringLoader.getInstance();

    /** The channel speeds of a channel group (ChannelTypes.SPEED_56K, SPEED_64K). */
    public static final String LABEL_56K = loader.c("56K");
    public static final String LABEL_64K = loader.c("64K");
    public static final String PORT_COLUMN_2 = loader.c("Peer Address");
    public static final String MTU = loader.c("MTU");
    public static final String PORT_COLUMN_7 = loader.c("Keepalive");
    /** Operational status and its states (ChannelTypes.OPER_STATUS_1..6). */
    public static final String OPER_STATUS = StatusLabels.operationalStatusLabel;
    public static final String OPER_STATUS_1 = loader.c("Up");
    public static final String OPER_STATUS_2 = loader.c("Down");
    public static final String OPER_STATUS_3 = loader.c("Testing");
    public static final String OPER_STATUS_4 = loader.c("Unknown");
    public static final String OPER_STATUS_5 = loader.c("Dormant");
    public static final String OPER_STATUS_6 = loader.c("Not Present");
    public static final String PPP_IP_STATUS = loader.c("IPCP Status");
    public static final String PPP_IP_OPENED = loader.c("Opened");
    public static final String PPP_IP_NOT_OPENED = loader.c("Not Opened");
}
