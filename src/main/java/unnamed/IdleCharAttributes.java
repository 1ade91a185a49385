package unnamed;

import lucent.util.StringLoader;

/**
 * Labels of the idle characters row of a V.35 port.
 */
public class IdleCharAttributes {
    private static final StringLoader loader = StringLoader.getInstance();

    /**
     * These fields are set by method calls, not compile-time constants, so they initialize in
     * textual order. An alias moved above its source would read null.
     */
    public static final String idleCharKey = loader.c("Idle Characters");
    public static final String idleOn = loader.c("Flags");
    public static final String idleOff = loader.c("Marks");

    /** The idle characters row of a channel group (ChannelTypeItem), as the forms read it. */
    public static final String CHANNEL_TYPE = idleCharKey;
    /**
     * Each lower-case name holds the same String as the upper-case constant above it, so a key
     * given under either name matches.
     */
    public static final String idleCharacters = CHANNEL_TYPE;
    public static final String CHANNEL_TYPE_LABEL_1 = idleOn;
    public static final String CHANNEL_TYPE_LABEL_2 = idleOff;

    /** The rows of a V.35 port's Advanced tab (PortConfigTable), as AdvancedForm reads them. */
    public static final String ENCODING = AdvancedForm.linecode;
    /**
     * Row keys come from AdvancedForm, so the labels here follow any change made there.
     */
    public static final String linecode = ENCODING;
    public static final String ENCODING_NRZ = loader.c("NRZ");
    public static final String ENCODING_NRZI = loader.c("NRZI");
    public static final String DCD_STATE = AdvancedForm.dcd;
    public static final String dcd = DCD_STATE;
    public static final String DSR_STATE = AdvancedForm.dsr;
    public static final String dsr = DSR_STATE;
    public static final String DTR_STATE = AdvancedForm.dtr;
    public static final String dtr = DTR_STATE;
    public static final String RTS_STATE = AdvancedForm.rts;
    public static final String rts = RTS_STATE;
    public static final String CTS_STATE = AdvancedForm.cts;
    public static final String cts = CTS_STATE;
    /**
     * Labels named like the LineAttributes codes SIGNAL_NONE, SIGNAL_ON and SIGNAL_OFF, which are
     * 1, 2 and 3.
     */
    public static final String SIGNAL_NONE = loader.c("None");
    public static final String SIGNAL_ON = loader.c("On");
    public static final String SIGNAL_OFF = loader.c("Off");
    /** E.2.2.1.1.9, .10 and .11 in the order of the form: invert Tx clock, ignore DCD, loopback. */
    public static final String PORT_COLUMN_9 = AdvancedForm.invertTxClock;
    public static final String invertTxClock = PORT_COLUMN_9;
    public static final String PORT_COLUMN_10 = AdvancedForm.ignoreDcd;
    public static final String ignoreDcd = PORT_COLUMN_10;
    public static final String PORT_COLUMN_11 = AdvancedForm.loopback;
    public static final String loopback = PORT_COLUMN_11;
    public static final String PORT_COLUMN_9_VALUE_1 = loader.c("Enable");
    public static final String PORT_COLUMN_9_VALUE_2 = loader.c("Disable");
    /**
     * Columns 10 and 11 reuse column 9's Enable and Disable strings, so all three rows offer the
     * same two choices.
     */
    public static final String PORT_COLUMN_10_VALUE_1 = PORT_COLUMN_9_VALUE_1;
    public static final String PORT_COLUMN_10_VALUE_2 = PORT_COLUMN_9_VALUE_2;
    public static final String PORT_COLUMN_11_VALUE_1 = PORT_COLUMN_9_VALUE_1;
    public static final String PORT_COLUMN_11_VALUE_2 = PORT_COLUMN_9_VALUE_2;
    /** rs232SyncPortMinFlags (10.33.4.1.14), shown as the transmitter delay. */
    public static final String MIN_FLAGS = AdvancedForm.transmitterDelay;
    public static final String transmitterDelay = MIN_FLAGS;
}
