/*
 * Gathers the port configuration text constants: name, type and speed, LAG, VLAN mode and binding,
 * priority and user priority, spanning tree, flow control and its capabilities, auto-negotiation
 * and duplex, redundancy, port faults, and a long list of media type names. Each field is a String
 * set once during class initialization by handing a literal to loader.c, in the order the fields
 * appear. Nothing here maps numeric codes to texts, and the groups are ordered only by position.
 * Several literals, such as Enable, Disable, Regular and Not Supported, are passed for more than
 * one field.
 */
package unnamed;

import lucent.util.StringLoader;

public class PortConfigStrings {
  /**
   * loader is the first static field so that it is set before any initializer below calls
   * loader.c, and moving it lower would fail to compile as a forward reference.
   */
  private static final StringLoader loader = StringLoader.getInstance();
  
  // misc
  public static final String portName = loader.c("Port Name");
  
  public static final String portDescription = loader.c("Port Description");
  
  public static final String portType = loader.c("Port Type");
  
  public static final String portSpeed = loader.c("Port Speed");
  
  public static final String ethernetType = loader.c("Ethernet");
  
  public static final String fastEthernet = loader.c("Fast Ethernet");
  
  public static final String gigaEthernet = loader.c("Giga Ethernet");
  
  /**
   * The Ethernet kind texts above name a family, while the two speed texts here carry the unit
   * Mbps inside the literal itself.
   */
  public static final String speed155Mbps = loader.c("155 Mbps");
  
  public static final String speed622Mbps = loader.c("622 Mbps");
  
  // lag
  public static final String lagId = loader.c("LAG ID");
  
  public static final String lagName = loader.c("LAG Name");
  
  // vlan
  public static final String vlanMode = loader.c("VLAN Mode");
  
  /**
   * The VLAN mode texts keep their exact casing, including the lowercase isl in isl Tagging,
   * because the literal as written is what c receives.
   */
  public static final String vlanModeClear = loader.c("Clear");
  
  public static final String ieee8021q = loader.c("IEEE-802.1Q");
  
  public static final String plusTagging = loader.c("Plus Tagging");
  
  public static final String islTagging = loader.c("isl Tagging");
  
  /**
   * Not Supported is passed here, again for flowCapNotSupported below, and in ModuleStrings, each
   * time as a separate field.
   */
  public static final String vlanNotSupported = loader.c("Not Supported");
  
  public static final String vlanBindingMode = loader.c("VLAN Binding Mode");
  
  public static final String bindingStatic = loader.c("Static");
  
  public static final String bindToReceive = loader.c("Bind To Receive");
  
  public static final String bindToAll = loader.c("Bind To All");
  
  public static final String gvrp = loader.c("GVRP");
  
  // priority
  public static final String priorityLevel = loader.c("Priority Level");
  
  /**
   * priorityHigh and priorityRegular pass High and Regular, and classificationRegular later passes
   * Regular again.
   */
  public static final String priorityHigh = loader.c("High");
  
  public static final String priorityRegular = loader.c("Regular");
  
  /**
   * There are eight user priority texts, 0 through 7, each spelled out in its own literal rather
   * than built from a number.
   */
  public static final String userPriority0 = loader.c("User Priority 0");
  
  public static final String userPriority1 = loader.c("User Priority 1");
  
  public static final String userPriority2 = loader.c("User Priority 2");
  
  public static final String userPriority3 = loader.c("User Priority 3");
  
  public static final String userPriority4 = loader.c("User Priority 4");
  
  public static final String userPriority5 = loader.c("User Priority 5");
  
  public static final String userPriority6 = loader.c("User Priority 6");
  
  public static final String userPriority7 = loader.c("User Priority 7");
  
  public static final String portClassification = loader.c("Port Classification");
  
  public static final String classificationRegular = loader.c("Regular");
  
  public static final String classificationValuable = loader.c("Valuable");
  
  // stp
  public static final String spanningTreeStatus = loader.c(
      "Port Spanning Tree Status");
  
  public static final String spanningTreeEnable = loader.c("Enable");
  
  public static final String spanningTreeDisable = loader.c("Disable");
  
  public static final String spanningTreeState = loader.c(
      "Port Spanning Tree State");
  
  /**
   * There are six state texts, Disabled through Broken, and their field order is the only order
   * they have, since this file attaches no numeric codes.
   */
  public static final String stateDisabled = loader.c("Disabled");
  
  public static final String stateBlocking = loader.c("Blocking");
  
  public static final String stateListening = loader.c("Listening");
  
  public static final String stateLearning = loader.c("Learning");
  
  public static final String stateForwarding = loader.c("Forwarding");
  
  public static final String stateBroken = loader.c("Broken");
  
  public static final String spanningTreeId = loader.c(
      "Port Spanning Tree ID");
  
  public static final String spanningTreePriority = loader.c(
      "Port Spanning Tree Priority");
  
  public static final String spanningTreePathCost = loader.c(
      "Port Spanning Tree Path Cost");
  
  // fc
  public static final String flowControl = loader.c("Flow Control");
  
  /**
   * The five flow control texts run none, asymmetric transmit, symmetric, asymmetric receive and
   * proprietary, whereas IntegerConstants gives codes only for none 1, symmetric 3 and proprietary
   * 5.
   */
  public static final String noFlowControl = loader.c("No Flow Control");
  
  public static final String flowAsymTx = loader.c("IEEE-802.3x asym Tx");
  
  public static final String flowSym = loader.c("IEEE-802.3x Sym");
  
  public static final String flowAsymRx = loader.c("IEEE-802.3x asym Rx");
  
  public static final String flowProprietary = loader.c("Proprietary");
  
  public static final String flowControlCapabilities = loader.c(
      "Flow Control Capabilities");
  
  /**
   * No Flow Control is passed both for noFlowControl and for flowCapNone, so the two fields come
   * from the same literal.
   */
  public static final String flowCapNone = loader.c("No Flow Control");
  
  public static final String flowCapAsymTxOnly = loader.c("ASym Tx Only");
  
  public static final String flowCapSymOnly = loader.c("Sym Only");
  
  public static final String flowCapSymAsymRx = loader.c("Sym & ASym Rx");
  
  public static final String flowCapNotSupported = loader.c("Not Supported");
  
  // autoneg
  public static final String autoNegotiation = loader.c("Auto Negotiation");
  
  public static final String autoNegEnable = loader.c("Enable");
  
  public static final String autoNegDisable = loader.c("Disable");
  
  public static final String autoNegStatus = loader.c(
      "Auto Neggotiation Status");
  
  /**
   * These four status texts line up with autoNegPassValue through autoNegInProgressValue in
   * IntegerConstants, codes 1 to 4, by order and name only, and no code here joins them.
   */
  public static final String autoNegPass = loader.c("Pass");
  
  public static final String autoNegFail = loader.c("Fail");
  
  /**
   * Passes Disable again, the same literal as autoNegDisable above, although one sits under the
   * status label and the other under the setting label.
   */
  public static final String autoNegStatusDisable = loader.c("Disable");
  
  public static final String autoNegInProgress = loader.c("In Progress");
  
  public static final String duplexMode = loader.c("Duplex Mode");
  
  /**
   * The half and full duplex texts sit beside halfDuplexValue 1 and fullDuplexValue 2 in
   * IntegerConstants, again paired only by name.
   */
  public static final String halfDuplex = loader.c("Half Duplex");
  
  public static final String fullDuplex = loader.c("Full Duplex");
  
  // redundancy
  public static final String redundancyMember = loader.c(
      "Redundancy Member");
  
  /**
   * There are three redundancy texts, Primary, Secondary and None, and three ModuleStrings fields
   * also pass None.
   */
  public static final String redundancyPrimary = loader.c("Primary");
  
  public static final String redundancySecondary = loader.c("Secondary");
  
  public static final String redundancyNone = loader.c("None");
  
  // faults
  public static final String faultAutoPartition = loader.c(
      "Port Auto Partition Fault");
  
  /**
   * The fault texts cover single ports, LAGs and inline power, and faultInlinePower passes the
   * same Inline Power Failure literal as PoeStrings and ModuleStrings.
   */
  public static final String faultRemotePort = loader.c("Remote Port Fault");
  
  public static final String faultConnectionLost = loader.c(
      "Port Connection Lost");
  
  public static final String faultConnectionProblem = loader.c(
      "Port Connection Problem");
  
  public static final String faultAutoNegFailed = loader.c(
      "Port Auto-Negotiation Failed");
  
  public static final String faultLagConnectionLost = loader.c(
      "LAG Connection Lost");
  
  public static final String faultLagPartialConnection = loader.c(
      "LAG Partial Connection");
  
  public static final String faultAutoNegInconsistent = loader.c(
      "Auto-Negotiation Inconsistent Results");
  
  public static final String faultInlinePower = loader.c("Inline Power Failure");
  
  // port functionality
  public static final String portFunctionality = loader.c("Port Functionality");
  
  // media types
  public static final String privateType = loader.c("private");
  
  /**
   * The media type literals are mostly lowerCamel identifiers such as repeaterAUI and
   * genTokenRing, kept exactly as written, mixed with spaced or slashed names such as
   * 10/100BaseTX.
   */
  public static final String mediaRepeaterAui = loader.c("repeaterAUI");
  
  public static final String mediaRepeaterThin = loader.c("repeaterThin");
  
  public static final String mediaRepeater10BaseT = loader.c(
      "repeater10BaseT");
  
  public static final String mediaTenBaseFSyncAct = loader.c("tenBaseFSyncAct");
  
  public static final String mediaFoirl = loader.c("foirl");
  
  public static final String mediaXcvr = loader.c("xcvr");
  
  public static final String mediaLobe = loader.c("lobe");
  
  public static final String mediaRi = loader.c("ri");
  
  public static final String mediaRo = loader.c("ro");
  
  public static final String mediaSerial = loader.c("serial");
  
  public static final String mediaLocalTalk = loader.c("localTalk");
  
  public static final String mediaFddi = loader.c("fddi");
  
  public static final String mediaClock = loader.c("clock");
  
  public static final String mediaGenTokenRing = loader.c("genTokenRing");
  
  public static final String mediaDte = loader.c("dte");
  
  public static final String mediaActiveLobe = loader.c("activeLobe");
  
  public static final String mediaGenActiveTokenRing = loader.c(
      "genActiveTokenRing");
  
  public static final String mediaTenBaseFB = loader.c("tenBaseFB");
  
  /**
   * Slashes and hyphens matter here: 10/100BaseTX and 10/100Base-T are different literals passed
   * by different fields.
   */
  public static final String mediaTenHundredBaseTx = loader.c("10/100BaseTX");
  
  public static final String mediaFiber = loader.c("fiber");
  
  public static final String mediaWan = loader.c("wan");
  
  public static final String mediaStar = loader.c("star");
  
  public static final String mediaActiveRi = loader.c("activeRI");
  
  public static final String mediaActiveRo = loader.c("activeRO");
  
  public static final String mediaFl = loader.c("fl");
  
  public static final String mediaSonetOc3 = loader.c("sonet_oc3");
  
  public static final String mediaTenHundredBaseT = loader.c("10/100Base-T");
  
  public static final String mediaTenHundredBaseF = loader.c("10/100Base-F");
  
  public static final String mediaOc3 = loader.c("oc3");
  
  public static final String mediaAtmMain = loader.c("anATM_Main");
  
  public static final String mediaAtmSecondary = loader.c("anATM_Secondary");
  
  public static final String mediaGigaBaseFx = loader.c("1000BaseFX");
  
  public static final String mediaSonet = loader.c("sonet");
  
  public static final String mediaFimVoice = loader.c("fimVoice");
  
  public static final String mediaSdhStm1 = loader.c("sdh_stm1");
  
  public static final String mediaGigaBaseSx = loader.c("1000Base-SX");
  
  public static final String mediaGigaBaseLx = loader.c("1000Base-LX");
  
  public static final String mediaTenBaseFx = loader.c("10BaseFX");
  
  /**
   * From lagMedia onward the list mixes LAG kinds with GBIC and transceiver status texts in one
   * sequence.
   */
  public static final String lagMedia = loader.c("LAG");
  
  public static final String lagMediaTenHundred = loader.c("LAG of 10/100");
  
  public static final String lagMediaGigaX = loader.c("LAG of 1000-X");
  
  public static final String mediaGigaBaseT = loader.c("1000Base-T");
  
  public static final String mediaGigaBaseC = loader.c("1000Base-C");
  
  public static final String gbicNotPresent = loader.c("gBICNotPresent");
  
  public static final String gbicNotSupported = loader.c("gBICNotSupported");
  
  public static final String gigaBaseXProprietary = loader.c(
      "eth1000BaseX_Proprietary");
  
  public static final String mediaOc12 = loader.c("oc12");
  
  /**
   * noTransceiver and transceiverNotSupported are plain sentences, unlike the identifier-style
   * gBICNotPresent and gBICNotSupported above them.
   */
  public static final String noTransceiver = loader.c("No transceiver");
  
  public static final String transceiverNotSupported = loader.c(
      "Transceiver is not supported");
  
  public static final String inlinePower10 = loader.c("10 with Inline Power");
  
  public static final String inlinePower10100 = loader.c("10/100 with Inline Power");
}
