/*
 * Holds display labels used by the port and LAG forms. Each label is the result of passing an
 * English key to StringLoader.c once, when the class is first initialized. The static final
 * references do not change after that. formatPortName builds a port title from two of them.
 */
package unnamed;

import lucent.util.StringLoader;

public class UiStrings
{

    /**
     * Declared before the labels because static initializers run in textual order. Placed after
     * them, every c call would run on a null loader.
     */
    private static final StringLoader loader = StringLoader.getInstance();


    /**
     * The General and Advanced labels also serve as tab titles in PortFormsFactory and
     * PortPanelFactory.
     */
    public static final String generalCategory = loader.c("General");

    public static final String advancedCategory = loader.c("Advanced");

    public static final String powerCategory = loader.c("Power");

    public static final String spanningTreePortCategory = loader.c("IEEE-802.1D Spanning Tree Port");

    /**
     * PortPanelFactory puts this label in front of its tabbed form's title.
     */
    public static final String lagLabel = loader.c("LAG");

    public static final String portLabel = loader.c("Port");

    public static final String descriptionLabel = loader.c("Description");

    /**
     * Many of the labels below are passed to FormField as row titles, so a row shows whatever text
     * the loader returned for the key.
     */
    public static final String portNameLabel = loader.c("Port Name");

    public static final String portTypeLabel = loader.c("Port Type");

    public static final String portFunctionalityLabel = loader.c("Port Functionality");

    public static final String administrativeStatusLabel = loader.c("Administrative Status");

    public static final String lagNameLabel = loader.c("LAG Name");

    public static final String taggingModeLabel = loader.c("Tagging Mode");

    public static final String vlanIdLabel = loader.c("VLAN ID");

    /**
     * The LAG form titles its priority row with priorityLevelLabel, and the port form uses
     * portPriorityLevelLabel.
     */
    public static final String priorityLevelLabel = loader.c("Priority Level");

    public static final String portPriorityLevelLabel = loader.c("Port Priority Level");

    public static final String autoNegotiationModeLabel = loader.c("Auto Negotiation Mode");

    public static final String autoNegotiationStatusLabel = loader.c("Auto Negotiation Status");

    public static final String flowControlAdvLabel = loader.c("Flow Control Adv.");

    public static final String duplexModeLabel = loader.c("Duplex Mode");

    public static final String speedModeLabel = loader.c("Speed Mode");

    public static final String flowControlModeLabel = loader.c("Flow Control Mode");

    public static final String operationalStatusLabel = loader.c("Operational Status");

    public static final String faultMessagesLabel = loader.c("Fault Messages");

    public static final String portStpModeLabel = loader.c("Port STP Mode");

    public static final String portSpanningTreeModeLabel = loader.c("Port Spanning Tree Mode");

    public static final String portStpStateLabel = loader.c("Port STP State");

    public static final String stpPathCostLabel = loader.c("STP Path Cost");

    public static final String stpPortIdLabel = loader.c("STP Port ID");

    public static final String stpPortPriorityLabel = loader.c("STP Port Priority");

    public static final String portClassificationLabel = loader.c("Port Classification");

    public static final String spanningTreePortStateLabel = loader.c("Spanning Tree Port State");

    public static final String spanningTreePathCostLabel = loader.c("Spanning Tree Path Cost");

    public static final String refreshOperationalStatusLabel = loader.c("Refresh Operational Status");

    public static final String priorityLabel = loader.c("Priority");

    public static final String powerAllocationLabel = loader.c("Power Allocation");

    public static final String framingLabel = loader.c("Framing");

    public static final String linecodeLabel = loader.c("Linecode");

    public static final String loopbackLabel = loader.c("Loopback");

    public static final String loopbackStatusLabel = loader.c("Loopback Status");

    public static final String cablelengthLabel = loader.c("Cablelength");

    public static final String gainLabel = loader.c("Gain");

    public static final String idleCharactersLabel = loader.c("Idle characters");

    public static final String clockSourceLabel = loader.c("Clock Source");

    public static final String fdlLabel = loader.c("FDL");

    public static final String localLoopbackLabel = loader.c("Local Loopback");

    public static final String remoteLoopbackLabel = loader.c("Remote Loopback");

    public static final String fabricFastEthernetLabel = loader.c("FabricFastEthernet");

    public static final String adminStateLabel = loader.c("Admin State");




    /**
     * Joins four parts with single spaces: ConfigLabels2.module, the module number, portLabel and
     * the port number. Module 1 and port 12 give the module label, 1, the port label and 12, and a
     * negative number prints with its sign.
     */
    public static String formatPortName(int module, int port)
    {
        return ConfigLabels2.module + " " + module + " " + portLabel + " " + port;
    }

}
