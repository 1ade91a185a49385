/*
 * Collects the labels for a device's configuration, QoS, RTCP, RSVP, module, port, DSU and CSU
 * forms as public static strings. Each label is set once, at class initialization, from the shared
 * StringLoader's c method with an English key. Paired Boolean constants give the on and off values
 * for switch-like settings, and the two external values reuse StatusLabels.fatalLabel instead of a
 * key. Fields initialize top to bottom, so loader must come first. The only code with behaviour is
 * bytesConverter, which leaves parsed values as they are and formats a byte array through
 * BitVector.toBinaryString.
 */
package unnamed;

import lucent.util.StringLoader;

public class ConfigLabels {
  /**
   * Must stay above every label because static initializers run in source order. A label declared
   * before it would call c on a null reference, and the resulting NullPointerException would
   * surface as an ExceptionInInitializerError the first time ConfigLabels is used.
   */
  private static final StringLoader loader = StringLoader.getInstance();

  /**
   * Both external values are copied from StatusLabels.fatalLabel rather than passed through
   * loader. They therefore match that label and each other, and a change to it changes both.
   */
  public static final String externalValueB = StatusLabels.fatalLabel;
  public static final String externalValueC = StatusLabels.fatalLabel;

  public static final String staticControllerHosts =
      loader.c("Static Controller Hosts");
  public static final String dhcpControllerHosts =
      loader.c("Dhcp Controller Hosts");
  public static final String modelNumber = loader.c("Model Number");
  public static final String description = loader.c("Description");
  public static final String serialNumber = loader.c("Serial Number");
  public static final String hwVintage = loader.c("HW Vintage");
  public static final String hwSuffix = loader.c("HW Suffix");
  public static final String alarm = loader.c("Alarm");
  public static final String mgIdentifier = loader.c("MG Identifier");
  /**
   * macAddress repeats the MAC Address key that DeviceInfoLabels also passes to its own loader;
   * the two are separate fields in separate classes.
   */
  public static final String macAddress = loader.c("MAC Address");
  public static final String fwVersion = loader.c("FW Version");

  public static final String hostname = loader.c("Hostname");

  public static final String useDhcpForVoipEngine = loader.c("Use DHCP For VoIP Engine");
  /**
   * Each Use DHCP setting is followed by an On/Off pair holding the shared Boolean.TRUE and
   * Boolean.FALSE instances. A value from Boolean.valueOf or autoboxing therefore matches with
   * either equals or ==, while a value made with new Boolean matches only with equals.
   */
  public static final Boolean useDhcpForVoipEngineOn = Boolean.TRUE;
  public static final Boolean useDhcpForVoipEngineOff = Boolean.FALSE;

  public static final String useDhcpForMgcList =
      loader.c("Use DHCP For MGC List");
  public static final Boolean useDhcpForMgcListOn = Boolean.TRUE;
  public static final Boolean useDhcpForMgcListOff = Boolean.FALSE;

  public static final String useDhcpForIp = loader.c("Use DHCP For IP");
  public static final Boolean useDhcpForIpOn = Boolean.TRUE;
  public static final Boolean useDhcpForIpOff = Boolean.FALSE;

  public static final String useDhcpForVlan = loader.c("Use DHCP For VLAN");
  public static final Boolean useDhcpForVlanOn = Boolean.TRUE;
  public static final Boolean useDhcpForVlanOff = Boolean.FALSE;

  /**
   * The Current and Configuration groups list the same four items in the same order: IP, subnet
   * mask, default gateway and VLAN ID. Keep the two groups in step when adding an item to either.
   */
  public static final String currentIp = loader.c("Current IP");
  public static final String currentSubnetMask =
      loader.c("Current Subnet Mask");
  public static final String currentDefaultGateway =
      loader.c("Current Default Gateway");
  public static final String currentVlanId = loader.c("Current VLAN ID");

  public static final String configurationIp = loader.c("Configuration IP");
  public static final String configurationSubnetMask =
      loader.c("Configuration Subnet Mask");
  public static final String configurationDefaultGateway =
      loader.c("Configuration Default Gateway");
  public static final String configurationVlanId =
      loader.c("Configuration VLAN ID");

  /**
   * localLabel and remoteLabel use the same Local and Remote texts as qosSourceFirstChoice and
   * qosSourceSecondChoice further down. Each is its own c call, so the fields are independent and
   * changing one key leaves the others untouched.
   */
  public static final String qosControl = loader.c("QOS Control");
  public static final String localLabel = loader.c("Local");
  public static final String remoteLabel = loader.c("Remote");

  public static final String configControl = loader.c("Config Control");
  public static final String taggingEnabled = loader.c("Tagging Enabled");
  /**
   * Several settings from here on come as a plain label plus Local and Remote variants, each with
   * its own key. Examples are DSCP, 802 priority, the RTP port range, EFD SCP, BBE DSCP, the RTCP
   * settings, RSVP, retry and service profile.
   */
  public static final String dscp = loader.c("DSCP");
  public static final String localDscp = loader.c("Local DSCP");
  public static final String remoteDscp = loader.c("Remote DSCP");
  public static final String dot1pPriority = loader.c("802 Priority");
  public static final String localDot1pPriority = loader.c("Local 802 Priority");
  public static final String remoteDot1pPriority = loader.c("Remote 802 Priority");

  /**
   * registered and notRegistered follow registeredStatus as its value labels. The same
   * label-then-values layout is used for h248Status with up and down, and for many DSU and CSU
   * rows below.
   */
  public static final String registeredStatus = loader.c("Registered Status");
  public static final String registered = loader.c("Registered");
  public static final String notRegistered = loader.c("Not Registered");

  public static final String mgcIpAddress = loader.c("MGC IP Address");
  public static final String h248Status = loader.c("H248 Status");
  public static final String up = loader.c("Up");
  public static final String down = loader.c("Down");

  public static final String configurableMgcList =
      loader.c("Configurable MGC List");
  public static final String dhcpMgcList = loader.c("DHCP MGC List");
  /**
   * voipEngineNumber has no value labels of its own; it and the two MGC list labels above are
   * plain row names.
   */
  public static final String voipEngineNumber = loader.c("VoIP Engine Number");
  public static final String qosSource = loader.c("QoS Source");
  /**
   * The two QoS source choices are told apart by their first and second names, not by their text,
   * which is the same Local and Remote used by localLabel and remoteLabel.
   */
  public static final String qosSourceFirstChoice = loader.c("Local");
  public static final String qosSourceSecondChoice = loader.c("Remote");

  /**
   * Each end of the RTP port range, Min and Max, has a plain, a Local and a Remote form, six keys
   * in all.
   */
  public static final String rtpPortMin = loader.c("RTP Port Min");
  public static final String localRtpPortMin = loader.c("Local RTP Port Min");
  public static final String remoteRtpPortMin = loader.c("Remote RTP Port Min");
  public static final String rtpPortMax = loader.c("RTP Port Max");
  public static final String localRtpPortMax = loader.c("Local RTP Port Max");
  public static final String remoteRtpPortMax = loader.c("Remote RTP Port Max");

  public static final String efdScp = loader.c("EFD SCP");
  public static final String localEfdScp = loader.c("Local EFD SCP");
  public static final String remoteEfdScp = loader.c("Remote EFD SCP");
  public static final String bbeDscp = loader.c("BBE DSCP");
  public static final String localBbeDscp = loader.c("Local BBE DSCP");
  public static final String remoteBbeDscp = loader.c("Remote BBE DSCP");

  public static final String rtcpMonitoringEnabled =
      loader.c("RTCP Monitoring Enabled");
  public static final String localRtcpMonitoringEnabled =
      loader.c("Local RTCP Monitoring Enabled");
  /**
   * The RTCP monitoring, RSVP and retry-on-failure flags carry Boolean On/Off constants only on
   * their Local and Remote variants. The plain labels, such as rtcpMonitoringEnabled, rsvpEnabled
   * and retryOnFailure, have none.
   */
  public static final Boolean localRtcpMonitoringEnabledOn = Boolean.TRUE;
  public static final Boolean localRtcpMonitoringEnabledOff = Boolean.FALSE;
  public static final String remoteRtcpMonitoringEnabled =
      loader.c("Remote RTCP Monitoring Enabled");
  public static final Boolean remoteRtcpMonitoringEnabledOn = Boolean.TRUE;
  public static final Boolean remoteRtcpMonitoringEnabledOff = Boolean.FALSE;
  public static final String rtcpIpAddress = loader.c("RTCP IP Address");
  public static final String localRtcpIpAddress =
      loader.c("Local RTCP IP Address");
  public static final String remoteRtcpIpAddress =
      loader.c("Remote RTCP IP Address");
  public static final String rtcpPort = loader.c("RTCP Port");
  public static final String localRtcpPort = loader.c("Local RTCP Port");
  public static final String remoteRtcpPort = loader.c("Remote RTCP Port");
  public static final String rtcpReportPeriod = loader.c("RTCP Report Period");
  public static final String localRtcpReportPeriod =
      loader.c("Local RTCP Report Period");
  public static final String remoteRtcpReportPeriod =
      loader.c("Remote RTCP Report Period");

  public static final String rsvpEnabled = loader.c("RSVP Enabled");
  public static final String localRsvpEnabled = loader.c("Local RSVP Enabled");
  public static final Boolean localRsvpEnabledOn = Boolean.TRUE;
  public static final Boolean localRsvpEnabledOff = Boolean.FALSE;
  public static final String remoteRsvpEnabled = loader.c("Remote RSVP Enabled");
  public static final Boolean remoteRsvpEnabledOn = Boolean.TRUE;
  public static final Boolean remoteRsvpEnabledOff = Boolean.FALSE;

  public static final String retryOnFailure = loader.c("Retry on failure");
  public static final String localRetryOnFailure =
      loader.c("Local Retry on failure");
  public static final Boolean localRetryOnFailureOn = Boolean.TRUE;
  public static final Boolean localRetryOnFailureOff = Boolean.FALSE;
  public static final String remoteRetryOnFailure =
      loader.c("Remote Retry on failure");
  public static final Boolean remoteRetryOnFailureOn = Boolean.TRUE;
  public static final Boolean remoteRetryOnFailureOff = Boolean.FALSE;

  public static final String retryDelay = loader.c("Retry Delay");
  public static final String localRetryDelay = loader.c("Local Retry Delay");
  public static final String remoteRetryDelay = loader.c("Remote Retry Delay");

  /**
   * Only one pair of value labels, guaranteed and controlledLoad, is declared for the plain, Local
   * and Remote service profile rows. Their keys are lowercase.
   */
  public static final String serviceProfile = loader.c("Service profile");
  public static final String guaranteed = loader.c("guaranteed");
  public static final String controlledLoad = loader.c("controlled load");
  public static final String localServiceProfile =
      loader.c("Local Service profile");
  public static final String remoteServiceProfile =
      loader.c("Remote Service profile");

  public static final String ipStatic = loader.c("IP static");
  public static final String ipCurrentAddresses = loader.c("IP Current Addresses");
  public static final String totalVoipChannels = loader.c("Total VoIP Channels");

  public static final String dspTest = loader.c("DSP test");
  public static final String channelsInUse = loader.c("Channels in use");
  public static final String jitterBufferSize = loader.c("Jitter Buffer size");

  /**
   * unknownValue is its own c call, even though unknownPortType here and two fields in
   * BindingLabels pass the same Unknown text.
   */
  public static final String voipState = loader.c("VoIP State");
  public static final String busyOut = loader.c("Busy Out");
  public static final String release = loader.c("Release");
  public static final String unknownValue = loader.c("Unknown");

  /**
   * faultStatus and the four Faultmask labels (MGP, VoIP, Hardware and RTP) are plain row names
   * with no value fields.
   */
  public static final String faultStatus = loader.c("Fault Status");

  public static final String hyperactivityR2 = loader.c("Hyperactivity R2");
  public static final String averageOccupancyR2 = loader.c("Average Occupancy R2");

  public static final String mgpFaultmask = loader.c("MGP Faultmask");
  public static final String voipFaultmask = loader.c("VoIP Faultmask");
  public static final String hardwareFaultmask = loader.c("Hardware Faultmask");
  public static final String rtpFaultmask = loader.c("RTP Faultmask");

  public static final String mmTitle = loader.c("MM Title");
  public static final String mmIdentifier = loader.c("MM Identifier");
  public static final String mmNumber = loader.c("MM Number");
  public static final String mmType = loader.c("MM Type");

  /**
   * First list of module type names, ending with moduleUnknown, whose key is lowercase unknown and
   * so differs from the capitalised Unknown used by unknownValue and unknownPortType.
   */
  public static final String moduleAna = loader.c("ANA");
  public static final String moduleVoip = loader.c("VoIP");
  public static final String moduleS8300 = loader.c("S8300");
  public static final String moduleE1t1 = loader.c("E1T1");
  public static final String moduleE1t1WithVoip = loader.c("E1T1 with VoIP");
  public static final String moduleBri = loader.c("BRI");
  public static final String moduleDcp = loader.c("DCP");
  public static final String moduleMm717 = loader.c("MM717");
  public static final String moduleMm714 = loader.c("MM714");
  public static final String moduleMm722 = loader.c("MM722");
  public static final String moduleMm716 = loader.c("MM716");
  public static final String moduleUnknown = loader.c("unknown");
  /**
   * A second list of module names starts here. It adds MM711, MM760, MM710, MM720 and MM712, and
   * repeats S8300, MM717, MM714, MM722 and MM716 in separate Alt fields, so each list can be
   * changed without touching the other.
   */
  public static final String moduleMm711 = loader.c("MM711");
  public static final String moduleMm760 = loader.c("MM760");
  public static final String moduleS8300Alt = loader.c("S8300");
  public static final String moduleMm710 = loader.c("MM710");
  public static final String moduleMm720 = loader.c("MM720");
  public static final String moduleMm712 = loader.c("MM712");
  public static final String moduleMm717Alt = loader.c("MM717");
  public static final String moduleMm714Alt = loader.c("MM714");
  public static final String moduleMm722Alt = loader.c("MM722");
  public static final String moduleMm716Alt = loader.c("MM716");

  public static final String mmDescription = loader.c("MM Description");
  public static final String mmName = loader.c("MM Name");
  public static final String mmHwVersion = loader.c("MMHwVersion");
  public static final String moduleHwVintage = loader.c("Module HW Vintage");
  public static final String moduleHwSuffix = loader.c("Module HW Suffix");

  public static final String numberOfPorts = loader.c("Number of Ports");
  public static final String gatewayNumber = loader.c("Gateway Numger");
  public static final String numberOfChannels = loader.c("Number of Channels");
  public static final String r2TrunkLinkState = loader.c("R2 Trunk Link state");

  public static final String chType = loader.c("CH Type");
  public static final String ds0 = loader.c("DS0");
  public static final String dsu = loader.c("DSU");
  public static final String chState = loader.c("CH State");
  public static final String chSeized = loader.c("CH Seized");

  /**
   * DSU settings run from here through the invert flags. Each is a row label followed by its value
   * labels, such as enabled and disabled for dsuPortEnable.
   */
  public static final String dsuPortEnable = loader.c("DSU Port Enable");
  public static final String enabled = loader.c("Enabled");
  public static final String disabled = loader.c("Disabled");
  public static final String dsuReceiveClock = loader.c("DSU Receive Clock");
  /**
   * dsuReceiveClockLocal reuses the Local text in its own field; receiveClock has no dsu prefix
   * but sits in this group.
   */
  public static final String dsuReceiveClockLocal = loader.c("Local");
  public static final String receiveClock = loader.c("Receive Clock");
  public static final String dsuYellowAlarmAction =
      loader.c("DSU Yellow Alarm Action");
  public static final String noneLabel = loader.c("None");
  public static final String haltLabel = loader.c("Halt");
  public static final String dsuDataFormat = loader.c("DSU Data Format");
  /**
   * The two data format value keys are digit strings, passed to c like any other text; dsuDataRate
   * has no value labels of its own.
   */
  public static final String dataFormat56 = loader.c("56");
  public static final String dataFormat64 = loader.c("64");
  public static final String dsuDataRate = loader.c("DSU Data Rate");
  public static final String dsuPortInitiatedLoopback =
      loader.c("DSU Port Initiated Loopback");
  /**
   * The port-initiated and network-initiated loopback rows each get their own Allow and Disallow
   * fields with the same texts.
   */
  public static final String allowLabel = loader.c("Allow");
  public static final String disallowLabel = loader.c("Disallow");
  public static final String dsuNetworkInitiatedLoopback =
      loader.c("DSU Network Initiated Loopback");
  public static final String allowNetworkLabel = loader.c("Allow");
  public static final String disallowNetworkLabel = loader.c("Disallow");
  public static final String dsuExternalPermission =
      loader.c("DSU External permission");
  public static final String disableLabel = loader.c("Disable");
  public static final String dte = loader.c("DTE");
  public static final String farend = loader.c("Farend");
  public static final String both = loader.c("Both");
  /**
   * The test pattern value keys are short codes passed to c as they stand, nine in all, from 0in1
   * to 2047.
   */
  public static final String dsuTestPattern = loader.c("DSU Test Pattern");
  public static final String pattern0in1 = loader.c("0in1");
  public static final String pattern1in1 = loader.c("1in1");
  public static final String pattern1in2 = loader.c("1in2");
  public static final String pattern1in5 = loader.c("1in5");
  public static final String pattern1in8 = loader.c("1in8");
  public static final String pattern3in24 = loader.c("3in24");
  public static final String patternQrss = loader.c("qrss");
  public static final String pattern511 = loader.c("511");
  public static final String pattern2047 = loader.c("2047");
  /**
   * noneFlowControl is declared before the dsuFlowControl label it sits with. Order within this
   * class matters only in that loader must come first, since no label reads another.
   */
  public static final String noneFlowControl = loader.c("None");
  public static final String dsuFlowControl = loader.c("DSU Flow Control");
  public static final String bothFlowControl = loader.c("Both");
  public static final String dtr = loader.c("DTR");
  public static final String rts = loader.c("RTS");
  public static final String disableFlowControl = loader.c("Disable");
  public static final String dsuNearEndDataChannel =
      loader.c("DSU Near End Data Channel");
  /**
   * The near-end, far-end, near-end remote, local DTE and data terminal settings use Boolean
   * On/Off pairs, as do the invert flags further down, rather than ON/OFF text labels.
   */
  public static final Boolean dsuNearEndDataChannelOn = Boolean.TRUE;
  public static final Boolean dsuNearEndDataChannelOff = Boolean.FALSE;
  public static final String dsuFarEndDataChannel =
      loader.c("DSU Far End Data Channel");
  public static final Boolean dsuFarEndDataChannelOn = Boolean.TRUE;
  public static final Boolean dsuFarEndDataChannelOff = Boolean.FALSE;
  public static final String dsuNearEndRemote = loader.c("DSU Near End Remote");
  public static final Boolean dsuNearEndRemoteOn = Boolean.TRUE;
  public static final Boolean dsuNearEndRemoteOff = Boolean.FALSE;
  public static final String dsuLocalDte = loader.c("DSU Local DTE");
  public static final Boolean dsuLocalDteOn = Boolean.TRUE;
  public static final Boolean dsuLocalDteOff = Boolean.FALSE;
  public static final String dsuDataTerminal = loader.c("DSU Data Terminal");
  public static final Boolean dsuDataTerminalOn = Boolean.TRUE;
  public static final Boolean dsuDataTerminalOff = Boolean.FALSE;
  /**
   * TXD and RXD each take three value labels: Mark, Space and Cycling.
   */
  public static final String dsuTxd = loader.c("DSU TXD");
  public static final String markTxd = loader.c("Mark");
  public static final String spaceTxd = loader.c("Space");
  public static final String cyclingTxd = loader.c("Cycling");
  public static final String dsuRxd = loader.c("DSU RXD");
  public static final String markRxd = loader.c("Mark");
  public static final String spaceRxd = loader.c("Space");
  public static final String cyclingRxd = loader.c("Cycling");
  public static final String dsuDtr = loader.c("DSU DTR");
  /**
   * From here each DSU signal row has its own ON and OFF String fields, all calling c with the
   * same two keys. These rows are DTR, RTS, LL, RL, control and status for CTS, DSR, RLSD and TM,
   * and Ring.
   */
  public static final String dtrOn = loader.c("ON");
  public static final String dtrOff = loader.c("OFF");
  public static final String dsuRts = loader.c("DSU RTS");
  public static final String rtsOn = loader.c("ON");
  public static final String rtsOff = loader.c("OFF");
  public static final String dsuLl = loader.c("DSU LL");
  public static final String llOn = loader.c("ON");
  public static final String llOff = loader.c("OFF");
  public static final String dsuRl = loader.c("DSU RL");
  public static final String rlOn = loader.c("ON");
  public static final String rlOff = loader.c("OFF");
  public static final String dsuCtsControl = loader.c("DSU CTS Control");
  public static final String ctsControlOn = loader.c("ON");
  public static final String ctsControlOff = loader.c("OFF");
  public static final String dsuCtsStatus = loader.c("DSU CTS Status");
  public static final String ctsStatusOn = loader.c("ON");
  public static final String ctsStatusOff = loader.c("OFF");
  public static final String dsuDsrControl = loader.c("DSU DSR Control");
  public static final String dsrControlOn = loader.c("ON");
  public static final String dsrControlOff = loader.c("OFF");
  public static final String dsuDsrStatus = loader.c("DSU DSR Status");
  public static final String dsrStatusOn = loader.c("ON");
  public static final String dsrStatusOff = loader.c("OFF");
  public static final String dsuRlsdControl = loader.c("DSU RLSD Control");
  public static final String rlsdControlOn = loader.c("ON");
  public static final String rlsdControlOff = loader.c("OFF");
  public static final String dsuRlsdStatus = loader.c("DSU RLSD Status");
  public static final String rlsdStatusOn = loader.c("ON");
  public static final String rlsdStatusOff = loader.c("OFF");
  public static final String dsuTmControl = loader.c("DSU TM Control");
  public static final String tmControlOn = loader.c("ON");
  public static final String tmControlOff = loader.c("OFF");
  public static final String dsuTmStatus = loader.c("DSU TM Status");
  public static final String tmStatusOn = loader.c("ON");
  public static final String tmStatusOff = loader.c("OFF");
  public static final String dsuRing = loader.c("DSU Ring");
  public static final String ringOn = loader.c("ON");
  public static final String ringOff = loader.c("OFF");
  /**
   * The four invert flags, for transmit and receive clock and data, go back to Boolean On/Off
   * pairs.
   */
  public static final String dsuInvertClockTxc = loader.c("DSU Invert Clock TxC");
  public static final Boolean dsuInvertClockTxcOn = Boolean.TRUE;
  public static final Boolean dsuInvertClockTxcOff = Boolean.FALSE;
  public static final String dsuInvertClockRxc = loader.c("DSU Invert Clock RxC");
  public static final Boolean dsuInvertClockRxcOn = Boolean.TRUE;
  public static final Boolean dsuInvertClockRxcOff = Boolean.FALSE;
  public static final String dsuInvertDataTxd = loader.c("DSU Invert Data TxD");
  public static final Boolean dsuInvertDataTxdOn = Boolean.TRUE;
  public static final Boolean dsuInvertDataTxdOff = Boolean.FALSE;
  public static final String dsuInvertDataRxd = loader.c("DSU Invert Data RxD");
  public static final Boolean dsuInvertDataRxdOn = Boolean.TRUE;
  public static final Boolean dsuInvertDataRxdOff = Boolean.FALSE;

  /**
   * dsuStatusMask is followed by thirteen CSU condition labels, from loss of signal to digital
   * diagnostic loopback. Each condition has its own ON and OFF String fields.
   */
  public static final String dsuStatusMask = loader.c("DSU Status Mask");
  public static final String csuLossOfSignal = loader.c("CSU loss of signal");
  public static final String csuLossOfSignalOn = loader.c("ON");
  public static final String csuLossOfSignalOff = loader.c("OFF");
  public static final String csuOutOfFrame = loader.c("CSU out of frame");
  public static final String csuOutOfFrameOn = loader.c("ON");
  public static final String csuOutOfFrameOff = loader.c("OFF");
  public static final String csuExcessiveErrorRate =
      loader.c("CSU excessive error rate");
  public static final String csuExcessiveErrorRateOn = loader.c("ON");
  public static final String csuExcessiveErrorRateOff = loader.c("OFF");
  public static final String csuLossOfFrame = loader.c("CSU loss of frame");
  public static final String csuLossOfFrameOn = loader.c("ON");
  public static final String csuLossOfFrameOff = loader.c("OFF");
  public static final String csuRemoteAlarmIndication =
      loader.c("CSU remote alarm indication signal");
  public static final String csuRemoteAlarmIndicationOn = loader.c("ON");
  public static final String csuRemoteAlarmIndicationOff = loader.c("OFF");
  public static final String csuAlarmIndication = loader.c("CSU alarm indication signal");
  public static final String csuAlarmIndicationOn = loader.c("ON");
  public static final String csuAlarmIndicationOff = loader.c("OFF");
  public static final String csuPolarDensityViolations =
      loader.c("CSU polar density violations");
  public static final String csuPolarDensityViolationsOn = loader.c("ON");
  public static final String csuPolarDensityViolationsOff = loader.c("OFF");
  public static final String csuLocalMultiframeAlignmentLost =
      loader.c("CSU local multiframe alignment lost");
  public static final String csuLocalMultiframeAlignmentLostOn = loader.c("ON");
  public static final String csuLocalMultiframeAlignmentLostOff =
      loader.c("OFF");
  public static final String csuRemoteMultiframeAlignmentLost =
      loader.c("CSU remote multiframe alignment lost");
  public static final String csuRemoteMultiframeAlignmentLostOn = loader.c("ON");
  public static final String csuRemoteMultiframeAlignmentLostOff =
      loader.c("OFF");
  public static final String csuCrcMultiframeLost =
      loader.c("CSU CRC multiframe lost");
  public static final String csuCrcMultiframeLostOn = loader.c("ON");
  public static final String csuCrcMultiframeLostOff = loader.c("OFF");
  public static final String csuPayloadLoopbackActive =
      loader.c("CSU Payload loopback active");
  public static final String csuPayloadLoopbackActiveOn = loader.c("ON");
  public static final String csuPayloadLoopbackActiveOff = loader.c("OFF");

  public static final String csuLineLoopbackActive =
      loader.c("CSU Line loopback active");
  public static final String csuLineLoopbackActiveOn = loader.c("ON");
  public static final String csuLineLoopbackActiveOff = loader.c("OFF");

  public static final String csuDigitalDiagnosticLoopbackActive =
      loader.c("CSU Digital diagnostic loopback active");
  public static final String csuDigitalDiagnosticLoopbackActiveOn = loader.c("ON");
  public static final String csuDigitalDiagnosticLoopbackActiveOff =
      loader.c("OFF");

  public static final String r2LinkState = loader.c("R2 Link State");

  public static final String r2StationSwitchhook = loader.c("R2 Station Switchhook");
  public static final String r2StationState = loader.c("R2 Station State");
  public static final String portBusyoutState = loader.c("Port Busyout State");

  public static final String chDLinkState = loader.c("Ch D link state");

  public static final String channelState = loader.c("Channel state");
  public static final String portIdentifier = loader.c("Port identifier");
  public static final String portDescription = loader.c("Port Description");
  public static final String portName = loader.c("Port name");
  public static final String portTitle = loader.c("Port Title");
  public static final String portLinkState = loader.c("Port Link State");

  /**
   * up2 and down2 pass lowercase up and down, which are different keys from the capitalised Up and
   * Down behind up and down.
   */
  public static final String up2 = loader.c("up");
  public static final String down2 = loader.c("down");
  public static final String notAvailable = loader.c("N/A");

  /**
   * portType is followed by its seven value labels, ending with unknownPortType. e1t1 passes the
   * same E1T1 text as moduleE1t1.
   */
  public static final String portType = loader.c("Port Type");
  public static final String csuDsu = loader.c("CSU DSU");
  public static final String e1t1 = loader.c("E1T1");
  public static final String analog = loader.c("Analog");
  public static final String digital = loader.c("Digital");
  public static final String isdn = loader.c("ISDN");
  public static final String telco = loader.c("Telco");
  public static final String unknownPortType = loader.c("Unknown");

  /**
   * The one non-label member: a ValueConverter2 whose parse keeps the value unchanged and whose
   * format turns a byte array into text.
   */
  public static ValueConverter2 bytesConverter = new ValueConverter2() {
    // Returns the argument itself, with no copy or check. Whatever parse receives, including null
    // or a non-array, is what later reaches format.
    public Object parse(Object obj) throws IllegalArgumentException {
      return obj;
    }

    // Casts to byte[] before calling BitVector.toBinaryString, so a value of any other type fails
    // here with ClassCastException. A null passes the cast and is handed on as null.
    public Object format(Object obj) {
      return BitVector.toBinaryString((byte[])obj);
    }
  };

}
