package unnamed;

/**
 * The codes of the WAN router's channel-group settings.
 */
public interface ChannelTypes {

    /** Encapsulation of a channel group. */
    Integer ENCODING_PPP = new Integer(1);
    /**
     * Interface fields are public static final. Aliases below share these Integer objects, but new
     * Integer(1) elsewhere is a distinct object, so compare codes with equals, not ==.
     */
    Integer ENCODING_FRAME_RELAY = new Integer(2);

    /** Speed of each DS0 channel of a group. */
    Integer SPEED_56K = new Integer(1);
    Integer SPEED_64K = new Integer(2);

    /** The encapsulation a new channel group starts with (WanChannelGroupStep). */
    Integer DEFAULT_TYPE = ENCODING_PPP;

    /** Status of a channel group that is up (E.2.2.1.1.15), for ChannelGroupMenu's icon. */
    Integer STATUS_UP = new Integer(1);

    /** Operational status of a PPP session (E.2.2.1.1.15). */
    Integer OPER_STATUS_1 = new Integer(1);
    /**
     * A PPP session has six status codes; a WAN port has only five, below.
     */
    Integer OPER_STATUS_2 = new Integer(2);
    Integer OPER_STATUS_3 = new Integer(3);
    Integer OPER_STATUS_4 = new Integer(4);
    Integer OPER_STATUS_5 = new Integer(5);
    Integer OPER_STATUS_6 = new Integer(6);

    /** Operational status of a WAN port (E.2.2.1.1.15), as PortSettingsConfig and PortWANConfiguration map it. */
    Integer kindFirst = new Integer(1);
    Integer kindSecond = new Integer(2);
    Integer kindThird = new Integer(3);
    Integer kindFourth = new Integer(4);
    Integer kindFifth = new Integer(5);
    /**
     * These are distinct objects from kindFirst..kindFifth, with the same values; they are equal
     * by equals only.
     */
    Integer operationalStatusCode1 = new Integer(1);
    Integer operationalStatusCode2 = new Integer(2);
    Integer operationalStatusCode3 = new Integer(3);
    Integer operationalStatusCode4 = new Integer(4);
    Integer operationalStatusCode5 = new Integer(5);

    /** Encapsulation of a serial port (E.2.2.1.1.14): PPP or frame relay. */
    Integer modeFirst = ENCODING_PPP;
    Integer modeSecond = ENCODING_FRAME_RELAY;

    /** Idle characters of a serial port (E.2.2.1.1.12). */
    Integer idleOn = new Integer(1);
    Integer idleOff = new Integer(2);

    /** Status of a serial port (E.2.2.1.1.3). */
    Integer enabled = new Integer(1);
    /**
     * SERVICE, LMI_AUTO_SENSE and the PORT_COLUMN codes are these same objects, so changing one
     * changes them all.
     */
    Integer disabled = new Integer(2);

    /** The channel-group rows (PortSettingsGroup2): encapsulation (.14), idle characters (.12),
     *  VoIP queue (.3), operational status (.15). */
    Integer CHANNEL_MODE_1 = ENCODING_PPP;
    Integer CHANNEL_MODE_2 = ENCODING_FRAME_RELAY;
    Integer CHANNEL_TYPE_1 = idleOn;
    Integer CHANNEL_TYPE_2 = idleOff;
    Integer SERVICE_1 = enabled;
    Integer SERVICE_2 = disabled;
    Integer PROTOCOL_1 = operationalStatusCode1;
    Integer PROTOCOL_2 = operationalStatusCode2;
    Integer PROTOCOL_3 = operationalStatusCode3;
    Integer PROTOCOL_4 = operationalStatusCode4;
    Integer PROTOCOL_5 = operationalStatusCode5;

    /** The channel speed choices of ChannelGroupPanel2. */
    Integer CHANNEL_TYPE_A = SPEED_56K;
    /**
     * These are the speeds, not the idle codes CHANNEL_TYPE_1 and CHANNEL_TYPE_2.
     */
    Integer CHANNEL_TYPE_B = SPEED_64K;

    /** LMI auto sense of a frame-relay interface (E.2.4.1.1.2). */
    Integer LMI_AUTO_SENSE_ENABLED = enabled;
    Integer LMI_AUTO_SENSE_DISABLED = disabled;

    /** The V.35 port's settings E.2.2.1.1.9, .10 and .11 (PortConfigTable): enable or disable. */
    Integer PORT_COLUMN_9_VALUE_1 = enabled;
    Integer PORT_COLUMN_9_VALUE_2 = disabled;
    Integer PORT_COLUMN_10_VALUE_1 = enabled;
    Integer PORT_COLUMN_10_VALUE_2 = disabled;
    Integer PORT_COLUMN_11_VALUE_1 = enabled;
    Integer PORT_COLUMN_11_VALUE_2 = disabled;

    /** The role a DLCI gets when it is the only one on its sub-interface (DlciTablePanel). */
    Integer ROLE_DEFAULT = WanConstants.PRIMARY_PRIORITY;
}
