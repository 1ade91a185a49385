package unnamed;

import lucent.util.StringLoader;

/**
 * Labels of rows and choices shared by several configurations.
 */
public class Attr {
    /**
     * Each label goes through the string loader and may be translated, so comparisons must use
     * these constants rather than literal text.
     */
    private static final StringLoader loader = StringLoader.getInstance();

    /** The administrative status row of a switch port and its two choices. */
    public static final String modeAttribute = loader.c("Administrative Status");
    public static final String optionOne = loader.c("Enable");
    public static final String optionTwo = loader.c("Disable");

    /** Device Information rows of the switch table (1.3.6.1.4.1.81.28.1.5.1.1.11 and .14). */
    public static final String attrH = loader.c("Management VLAN");

    /**
     * MAC port security: the device's Security Mode (switch table .14) and each port's security
     * state (switch port table 1.3.6.1.4.1.81.28.1.4.1.1.16, beside the LAG ID .15), one label and
     * one pair of choices for both. A secure port is locked: it cannot join a LAG.
     */
    public static final String STATE = loader.c("Security Mode");
    /**
     * These texts match optionOne and optionTwo but are kept as separate constants, so either pair
     * can change alone.
     */
    public static final String STATE_DISABLED = loader.c("Disable");
    public static final String STATE_ENABLED = loader.c("Enable");

    /** The VLAN ID of a switch port, which the port forms show; no port row carries it yet. */
    public static final String vlanId = loader.c("VLAN ID");

    /** The circuit setting of a port and its two choices. */
    public static final String circuitName = loader.c("Circuit");
    /**
     * Disable comes first here, unlike the Enable/Disable pair above. Order matters wherever the
     * first choice is the checked one, as in ActionEditor.
     */
    public static final String circuitFirstChoice = loader.c("Disable");
    public static final String circuitSecondChoice = loader.c("Enable");

    /** Administrative state of a WAN interface (ifAdminStatus). */
    public static final String ADMIN_STATE = loader.c("Administrative State");
    public static final String ADMIN_STATE_UP = loader.c("Up");
    public static final String ADMIN_STATE_DOWN = loader.c("Down");

    /** Status values the status manager asks of ports. */
    public static final String portStatusLabel = loader.c("Port Status");
    public static final String stateLabel = loader.c("State");
    public static final String deviceLabel = loader.c("Device");

    /** A label no configuration answers, so no row is made for it. */
    public static final String unsupportedLabel = loader.c("Unsupported");

    /** The administrative state of a WAN plug-in (Enable / Disable, the choices above). */
    public static final String adminState = loader.c("Admin State");
}
