package unnamed;

import lucent.util.StringLoader;

/**
 * Display strings loaded once, when the class initializes, through the shared StringLoader.
 */
public class UiStrings
{

    /**
     * It must be declared before the string fields, because static fields initialize in textual
     * order and each of those fields calls loader.
     */
    private static final StringLoader loader = StringLoader.getInstance();


    public static final String generalCategory = loader.getString("General");

    public static final String advancedCategory = loader.getString("Advanced");

    public static final String powerCategory = loader.getString("Power");

    public static final String spanningTreePortCategory = loader.getString("IEEE-802.1D Spanning Tree Port");

    public static final String lagLabel = loader.getString("LAG");

    public static final String portLabel = loader.getString("Port");

    public static final String descriptionLabel = loader.getString("Description");

    public static final String portNameLabel = loader.getString("Port Name");

    public static final String portTypeLabel = loader.getString("Port Type");

    public static final String portFunctionalityLabel = loader.getString("Port Functionality");

    public static final String administrativeStatusLabel = loader.getString("Administrative Status");

    public static final String lagNameLabel = loader.getString("LAG Name");

    public static final String taggingModeLabel = loader.getString("Tagging Mode");

    public static final String vlanIdLabel = loader.getString("VLAN ID");

    public static final String priorityLevelLabel = loader.getString("Priority Level");

    public static final String portPriorityLevelLabel = loader.getString("Port Priority Level");

    public static final String autoNegotiationModeLabel = loader.getString("Auto Negotiation Mode");

    public static final String autoNegotiationStatusLabel = loader.getString("Auto Negotiation Status");

    public static final String flowControlAdvLabel = loader.getString("Flow Control Adv.");

    public static final String duplexModeLabel = loader.getString("Duplex Mode");

    public static final String speedModeLabel = loader.getString("Speed Mode");

    public static final String flowControlModeLabel = loader.getString("Flow Control Mode");

    public static final String operationalStatusLabel = loader.getString("Operational Status");

    public static final String faultMessagesLabel = loader.getString("Fault Messages");

    public static final String portStpModeLabel = loader.getString("Port STP Mode");

    public static final String portSpanningTreeModeLabel = loader.getString("Port Spanning Tree Mode");

    public static final String portStpStateLabel = loader.getString("Port STP State");

    public static final String stpPathCostLabel = loader.getString("STP Path Cost");

    public static final String stpPortIdLabel = loader.getString("STP Port ID");

    public static final String stpPortPriorityLabel = loader.getString("STP Port Priority");

    public static final String portClassificationLabel = loader.getString("Port Classification");

    public static final String spanningTreePortStateLabel = loader.getString("Spanning Tree Port State");

    public static final String spanningTreePathCostLabel = loader.getString("Spanning Tree Path Cost");

    public static final String refreshOperationalStatusLabel = loader.getString("Refresh Operational Status");

    public static final String priorityLabel = loader.getString("Priority");

    public static final String powerAllocationLabel = loader.getString("Power Allocation");

    public static final String framingLabel = loader.getString("Framing");

    public static final String linecodeLabel = loader.getString("Linecode");

    public static final String loopbackLabel = loader.getString("Loopback");

    public static final String loopbackStatusLabel = loader.getString("Loopback Status");

    public static final String cablelengthLabel = loader.getString("Cablelength");

    public static final String gainLabel = loader.getString("Gain");

    public static final String idleCharactersLabel = loader.getString("Idle characters");

    public static final String clockSourceLabel = loader.getString("Clock Source");

    public static final String fdlLabel = loader.getString("FDL");

    public static final String localLoopbackLabel = loader.getString("Local Loopback");

    public static final String remoteLoopbackLabel = loader.getString("Remote Loopback");

    public static final String fabricFastEthernetLabel = loader.getString("FabricFastEthernet");




    /**
     * Joins the module label, the module number, the port label and the port number, separated by
     * single spaces.
     */
    public static String formatPortName(int module, int port)
    {
        return ConfigLabels2.module + " " + module + " " + portLabel + " " + port;
    }

}
