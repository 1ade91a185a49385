package unnamed;

import lucent.util.StringLoader;

/**
 * Labels of the idle characters row of a V.35 port.
 */
public class IdleCharAttributes {
    private static final StringLoader loader = StringLoader.getInstance();

    public static final String idleCharKey = loader.c("Idle Characters");
    public static final String idleOn = loader.c("Flags");
    public static final String idleOff = loader.c("Marks");

    /** The idle characters row of a channel group (ChannelTypeItem), as the forms read it. */
    public static final String CHANNEL_TYPE = idleCharKey;
    public static final String idleCharacters = CHANNEL_TYPE;
    public static final String CHANNEL_TYPE_LABEL_1 = idleOn;
    public static final String CHANNEL_TYPE_LABEL_2 = idleOff;
}
