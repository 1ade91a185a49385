package unnamed;

import lucent.util.StringLoader;

/**
 * Labels of the WAN router's interface states.
 */
public class BundleOids {
    private static final StringLoader loader = StringLoader.getInstance();

    /** Operational status of a WAN interface, codes 1 to 5 (ChannelTypes.operationalStatusCode1..5). */
    public static final String operationalStatus1 = loader.c("Up");
    /**
     * Codes 1 to 5 map to these labels in this order. ChannelGroupAttributes reuses the same
     * strings, so a change here shows there too.
     */
    public static final String operationalStatus2 = loader.c("Down");
    public static final String operationalStatus3 = loader.c("Testing");
    public static final String operationalStatus4 = loader.c("Fault");
    public static final String operationalStatus5 = loader.c("Dormant");

    /** The line type row of a channel group's E1/T1 port (BundleItem), as ChannelGroupForm reads it. */
    public static final String BUNDLE_ID = loader.c("Port Functionality");
    /**
     * portFunctionality is BUNDLE_ID itself; changing one text changes both.
     */
    public static final String portFunctionality = BUNDLE_ID;
}
