/*
 * Holds the display labels of the frame-relay interface rows. The row labels and operational
 * statuses 1 to 5 reuse strings from FrameRelayConfig and BundleOids, and the rest are loaded
 * through the shared StringLoader. The numbered choices line up with device codes: PortRowSet maps
 * LMI_TYPE_n to the integer n, so LMI_TYPE_3 is shown for code 3.
 */
package unnamed;

import lucent.util.StringLoader;

/**
 * Labels of the frame-relay interface rows (PortRowSet), as FrameRelayConfig reads them.
 */
public class PortAttributes {
    /**
     * Static initializers run in textual order, so this field must stay above every constant that
     * calls loader.c; placed below them, it would still be null when they ran, and class loading
     * would fail with a NullPointerException.
     */
    private static final StringLoader loader = StringLoader.getInstance();

    /**
     * Row labels taken from FrameRelayConfig, so each row built with one of them carries the exact
     * label FrameRelayConfig looks up.
     */
    public static final String LMI_TYPE = FrameRelayConfig.lmiType;
    /** The LMI types of frDlcmiState (FR-DTE 10.32.1.1.2), codes 1 to 6. */
    public static final String LMI_TYPE_1 = loader.c("None");
    public static final String LMI_TYPE_2 = loader.c("LMI Rev 1");
    public static final String LMI_TYPE_3 = loader.c("ANSI T1.617 Annex D");
    public static final String LMI_TYPE_4 = loader.c("ANSI T1.617 Annex B");
    public static final String LMI_TYPE_5 = loader.c("ITU-T Q.933 Annex A");
    public static final String LMI_TYPE_6 = loader.c("ANSI T1.617 Annex D (1994)");
    /**
     * The auto-sense row offers the Enable and Disable choices that follow it.
     */
    public static final String LMI_AUTO_SENSE = FrameRelayConfig.lmiAutoSense;
    public static final String LMI_AUTO_SENSE_ENABLED = loader.c("Enable");
    public static final String LMI_AUTO_SENSE_DISABLED = loader.c("Disable");
    public static final String ADMIN_STATE = FrameRelayConfig.adminState;
    public static final String ADMIN_STATE_UP = loader.c("Up");
    public static final String ADMIN_STATE_DOWN = loader.c("Down");
    public static final String OPER_STATUS = FrameRelayConfig.operStatus;
    /**
     * Codes 1 to 5 reuse the BundleOids labels, the same ones PortWANConfiguration maps to its
     * operational status codes; only code 6 has its own label here.
     */
    public static final String OPER_STATUS_1 = BundleOids.operationalStatus1;
    public static final String OPER_STATUS_2 = BundleOids.operationalStatus2;
    public static final String OPER_STATUS_3 = BundleOids.operationalStatus3;
    public static final String OPER_STATUS_4 = BundleOids.operationalStatus4;
    public static final String OPER_STATUS_5 = BundleOids.operationalStatus5;
    public static final String OPER_STATUS_6 = loader.c("Not Present");
    public static final String MTU = FrameRelayConfig.mtu;
    public static final String LAST_FAULT_MESSAGE = FrameRelayConfig.lastFaultMessage;
    public static final String TIME_SINCE_FAULT = FrameRelayConfig.timeSinceFault;

    /** The error types of frErrType (FR-DTE 10.32.3.1.2), codes DslAttributes.FAULT_MESSAGE_1..10. */
    public static final String FAULT_MESSAGE_1 = loader.c("Unknown Error");
    public static final String FAULT_MESSAGE_2 = loader.c("Receive Short");
    public static final String FAULT_MESSAGE_3 = loader.c("Receive Long");
    public static final String FAULT_MESSAGE_4 = loader.c("Illegal Address");
    public static final String FAULT_MESSAGE_5 = loader.c("Unknown Address");
    public static final String FAULT_MESSAGE_6 = loader.c("DLCMI Protocol Error");
    public static final String FAULT_MESSAGE_7 = loader.c("DLCMI Unknown IE");
    public static final String FAULT_MESSAGE_8 = loader.c("DLCMI Sequence Error");
    public static final String FAULT_MESSAGE_9 = loader.c("DLCMI Unknown Report");
    /**
     * Code 10, the last frErrType label, is the report given when no error has occurred since the
     * reset.
     */
    public static final String FAULT_MESSAGE_10 = loader.c("No Error Since Reset");
}
