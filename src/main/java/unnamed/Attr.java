package unnamed;

import lucent.util.StringLoader;

/**
 * Labels of rows and choices shared by several configurations.
 */
public class Attr {
    private static final StringLoader loader = StringLoader.getInstance();

    /** The administrative status row of a switch port and its two choices. */
    public static final String modeAttribute = loader.c("Administrative Status");
    public static final String optionOne = loader.c("Enable");
    public static final String optionTwo = loader.c("Disable");

    /** Device Information rows of the switch table (1.3.6.1.4.1.81.28.1.5.1.1.11 and .14). */
    public static final String attrH = loader.c("Management VLAN");
    public static final String attrE = loader.c("Security Mode");
    public static final String attrF = loader.c("Disable");
    public static final String attrG = loader.c("Enable");

    /** The VLAN ID of a switch port, which the port forms show; no port row carries it yet. */
    public static final String vlanId = loader.c("VLAN ID");

    /** The circuit setting of a port and its two choices. */
    public static final String circuitName = loader.c("Circuit");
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

    /** The port security lock, which keeps a port out of LAGs, and its locked value. */
    public static final String lockAttr = loader.c("Port Lock");
    public static final String lockedValue = loader.c("Locked");

    /** A label no configuration answers, so no row is made for it. */
    public static final String unsupportedLabel = loader.c("Unsupported");
}
