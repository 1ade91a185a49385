/*
 * Gathers the translatable titles, group headings, column names and field labels of the
 * media-gateway and VoIP forms as constants. Each text is fetched once through loader.c during
 * class initialisation. Many texts appear under two names, such as a column and its description or
 * a plain field and a Label-suffixed one. Each form can then use its own constant while sharing
 * one wording.
 */
package unnamed;

import lucent.util.StringLoader;

/**
 * Titles and field labels of the media-gateway and VoIP forms. The loader is declared first so it is
 * set before any label uses it.
 */
public class FormLabels {
  private static final StringLoader loader = StringLoader.getInstance();

  /**
   * addressColumn and addressDescription carry the same Address text. Changing one wording without
   * the other makes a column header and its description disagree.
   */
  public static final String addressColumn = loader.c("Address");
  public static final String addressDescription = loader.c("Address");
  public static final String bbeDscpLabel = loader.c("BBE DSCP");
  public static final String configItemGroupsTitle = loader.c("Resources");
  /**
   * Configured and Current each head two groups, one under an Ip name and one under a Vlan name.
   */
  public static final String configuredIpGroup = loader.c("Configured");
  public static final String configuredVlanGroup = loader.c("Configured");
  public static final String connectionTitle = loader.c("MGC");
  public static final String currentIpGroup = loader.c("Current");
  public static final String currentVlanGroup = loader.c("Current");
  public static final String defaultGateway = loader.c("Default Gateway");
  public static final String description = loader.c("Description");
  /**
   * dot1pPriority and dot1pPriorityLabel both read 802.1p Priority.
   */
  public static final String dot1pPriority = loader.c("802.1p Priority");
  public static final String dot1pPriorityLabel = loader.c("802.1p Priority");
  public static final String dscp = loader.c("DSCP");
  public static final String efdScpLabel = loader.c("EF DSCP");
  public static final String elanTableTitle = loader.c("Config");
  /**
   * faultMessages and faultMessagesLabel share the Fault Messages text.
   */
  public static final String faultMessages = loader.c("Fault Messages");
  public static final String faultMessagesLabel = loader.c("Fault Messages");
  /**
   * fifthColumn, sixthColumn and thirdColumn hold the Subnet Mask, Status and Name texts. Their
   * numbers are part of the names only and are not read anywhere here.
   */
  public static final String fifthColumn = loader.c("Subnet Mask");
  public static final String fifthColumnDescription = loader.c("Subnet Mask");
  /**
   * fwVersion and fwVersionLabel share FW Version, while hwVersionLabel and hwVintage hold
   * distinct texts.
   */
  public static final String fwVersion = loader.c("FW Version");
  public static final String fwVersionLabel = loader.c("FW Version");
  public static final String generalTitle = loader.c("General");
  public static final String h248Status = loader.c("H.248 Link Status");
  public static final String hwVersionLabel = loader.c("HW Version");
  public static final String hwVintage = loader.c("HW Vintage");
  public static final String idColumn = loader.c("ID");
  /**
   * Three constants carry IP Address: a field, a column and a description.
   */
  public static final String ipAddress = loader.c("IP Address");
  public static final String ipAddressColumn = loader.c("IP Address");
  public static final String ipAddressDescription = loader.c("IP Address");
  public static final String macAddress = loader.c("MAC Address");
  public static final String mgIdentifier = loader.c("MG Identifier");
  public static final String mgTitle = loader.c("MG");
  public static final String mgcIpAddress = loader.c("MGC IP Address");
  public static final String mgcListGroup = loader.c("MGC List");
  public static final String mgpTitle = loader.c("MGP");
  public static final String modelNumber = loader.c("Model Number");
  public static final String moduleDescriptionLabel = loader.c("Module Description");
  public static final String moduleIdLabel = loader.c("Module ID");
  public static final String moduleTypeLabel = loader.c("Module Type");
  public static final String numberOfPortsLabel = loader.c("Number of Ports");
  public static final String operationalStatus = loader.c("Operational Status");
  public static final String portIdLabel = loader.c("Port ID");
  public static final String priorityGroupTitle = loader.c("Priority");
  /**
   * qosControl and qosControlLabel share QoS Control, while qosGroup holds the shorter QoS
   * heading.
   */
  public static final String qosControl = loader.c("QoS Control");
  public static final String qosControlLabel = loader.c("QoS Control");
  public static final String qosGroup = loader.c("QoS");
  public static final String registeredStatus = loader.c("Registration Status");
  public static final String retryDelayLabel = loader.c("Retry Delay");
  public static final String retryOnFailureLabel = loader.c("Retry on Failure");
  public static final String rsvpEnabledLabel = loader.c("RSVP Enabled");
  public static final String rsvpGroupTitle = loader.c("RSVP");
  public static final String rtcpGroupTitle = loader.c("RTCP");
  public static final String rtcpIpAddressLabel = loader.c("RTCP IP Address");
  public static final String rtcpMonitoringEnabledLabel = loader.c("RTCP Monitoring");
  public static final String rtcpPortLabel = loader.c("RTCP Port");
  public static final String rtcpReportPeriodLabel = loader.c("RTCP Report Period");
  public static final String rtpPortMaxLabel = loader.c("RTP Port Max");
  public static final String rtpPortMinLabel = loader.c("RTP Port Min");
  /**
   * serialNumber and serialNumberLabel both read Serial Number.
   */
  public static final String serialNumber = loader.c("Serial Number");
  public static final String serialNumberLabel = loader.c("Serial Number");
  public static final String serviceProfileLabel = loader.c("Service Profile");
  /**
   * Status is the text of sixthColumn, sixthColumnDescription, statusLabel and voipStatusTitle,
   * four names for one wording.
   */
  public static final String sixthColumn = loader.c("Status");
  public static final String sixthColumnDescription = loader.c("Status");
  public static final String statusLabel = loader.c("Status");
  public static final String subnetMask = loader.c("Subnet Mask");
  public static final String thirdColumn = loader.c("Name");
  public static final String thirdColumnDescription = loader.c("Name");
  public static final String vlanId = loader.c("VLAN ID");
  /**
   * voipEngineNumberLabel reads Number of VoIP Engines, a count of engines.
   */
  public static final String voipEngineNumberLabel = loader.c("Number of VoIP Engines");
  public static final String voipStatusTitle = loader.c("Status");
}
