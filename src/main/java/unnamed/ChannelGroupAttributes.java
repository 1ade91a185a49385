package unnamed;

import lucent.util.StringLoader;

/**
 * Labels of the WAN port rows (PortSettingsConfig) and of the backup row.
 */
public class ChannelGroupAttributes {
    private static final StringLoader loader = StringLoader.getInstance();

    /**
     * CHANNEL_ID and description are this same string.
     */
    public static final String channelGroupIndex = loader.c("Description");
    public static final String label = loader.c("Port Type");
    public static final String ifType = loader.c("Interface Type");
    public static final String ifTypeFirst = loader.c("Unknown");
    public static final String ifTypeSecond = loader.c("V.35");
    public static final String ifTypeThird = loader.c("X.21");
    public static final String speed = loader.c("Port Role");
    public static final String speedFirst = loader.c("DTE");
    public static final String speedSecond = loader.c("DCE");
    /**
     * portFunctionality is this string, so the V.35 row and this title share one text.
     */
    public static final String titleLabel = loader.c("Interface");
    public static final String mode = loader.c("Encapsulation");
    public static final String modeFirst = loader.c("PPP");
    public static final String modeSecond = loader.c("Frame Relay");
    /** The data rate row of a V.35 port (PortSettingsConfig), as SerialPortForm reads it. */
    public static final String bitRate = loader.c("Bandwidth");
    public static final String adminStatus = loader.c("Administrative Status");
    public static final String adminStatusUp = loader.c("Up");
    public static final String adminStatusDown = loader.c("Down");
    /** The VoIP queue row of a V.35 port (PortSettingsConfig), as SerialPortForm reads it. */
    public static final String status = loader.c("VoIP Queue");
    public static final String statusUp = loader.c("Enable");
    public static final String statusDown = loader.c("Disable");
    /** The operational status states, codes ChannelTypes.kindFirst..kindFifth. */
    public static final String kind = BundleOids.operationalStatus1;
    public static final String kindFirst = BundleOids.operationalStatus2;
    public static final String kindSecond = BundleOids.operationalStatus3;
    public static final String kindThird = BundleOids.operationalStatus4;
    public static final String kindFourth = BundleOids.operationalStatus5;
    /**
     * backupInterface is this string.
     */
    public static final String backupLabel = loader.c("Backup");

    /** The rows of a channel group (PortSettingsGroup2) and the names its forms read them by. */
    public static final String CHANNEL_ID = channelGroupIndex;
    public static final String description = CHANNEL_ID;
    public static final String GROUP_NAME = label;
    public static final String portType = GROUP_NAME;
    public static final String CHANNEL_MODE = mode;
    public static final String encapsulation = CHANNEL_MODE;
    public static final String CHANNEL_MODE_LABEL_1 = modeFirst;
    public static final String CHANNEL_MODE_LABEL_2 = modeSecond;
    /**
     * Loaded apart from bitRate with the same text; a change of wording must be made in both.
     */
    public static final String SPEED = loader.c("Bandwidth");
    public static final String bandwidth = SPEED;
    public static final String ADMIN_STATUS = adminStatus;
    public static final String ADMIN_UP_LABEL = adminStatusUp;
    public static final String ADMIN_DOWN_LABEL = adminStatusDown;
    /**
     * Loaded apart from status with the same text; a change of wording must be made in both.
     */
    public static final String SERVICE = loader.c("VoIP Queue");
    public static final String voipQueue = SERVICE;
    public static final String SERVICE_LABEL_1 = statusUp;
    public static final String SERVICE_LABEL_2 = statusDown;
    /**
     * The only operational status title loaded here; operStatus is this same string.
     */
    public static final String PROTOCOL = loader.c("Operational Status");
    public static final String operStatus = PROTOCOL;
    /**
     * PROTOCOL_LABEL_n labels code ChannelTypes.PROTOCOL_n, for n from 1 to 5.
     */
    public static final String PROTOCOL_LABEL_1 = BundleOids.operationalStatus1;
    public static final String PROTOCOL_LABEL_2 = BundleOids.operationalStatus2;
    public static final String PROTOCOL_LABEL_3 = BundleOids.operationalStatus3;
    public static final String PROTOCOL_LABEL_4 = BundleOids.operationalStatus4;
    public static final String PROTOCOL_LABEL_5 = BundleOids.operationalStatus5;
    /** The backup row of a PPP session (BackupDescriptionRow), as PppForm reads it. */
    public static final String backupInterface = backupLabel;
    /** The combined interface type and role row of a V.35 port (PortSettingsConfig), as SerialPortForm reads it. */
    public static final String portFunctionality = titleLabel;
    /** The row whose change makes ChannelGroupPage learn the channel groups again: the encapsulation. */
    public static final String RESET = encapsulation;
}
