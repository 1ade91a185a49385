/*
 * Publishes a flat set of public String constants for device-level text: cascading monitoring,
 * switch model names, power supply and PoE backup states, stacking, module kinds, fault texts,
 * device mode and fragment settings. Each constant is computed once, while the class initializes,
 * by passing an English literal to the c method of the StringLoader held in loader. The
 * initializers are method calls, not literals, so none of these fields is a compile-time constant.
 * Other classes therefore read them at run time, and the first use of any field runs the whole
 * initializer list in textual order.
 */
package unnamed;

import lucent.util.StringLoader;

public class DeviceStrings {
  /**
   * Must stay declared above every field that uses it, because static initializers run top to
   * bottom and a simple-name reference to loader from an earlier field would be an illegal forward
   * reference.
   */
  private static final StringLoader loader = StringLoader.getInstance();
  
  // cascading up monitoring label and values
  public static final String cascadingUpMonitoringLabel = loader.c(
      "Cascading Up Monitoring");
  
  /**
   * Passes the same literal as cascadingDownEnable below, so the field names are the only thing
   * separating the up and down variants.
   */
  public static final String cascadingUpEnable = loader.c("Enable");
  
  public static final String cascadingUpDisable = loader.c("Disable");
  
  // cascading down monitoring label and values
  public static final String cascadingDownMonitoringLabel = loader.c(
      "Cascading Down Monitoring");
  
  public static final String cascadingDownEnable = loader.c("Enable");
  
  public static final String cascadingDownDisable = loader.c("Disable");
  
  // model names
  public static final String modelX330T16 = loader.c("X330T16");
  
  /**
   * Model literals keep their spacing and hyphens as written, for example X330 OC12F1 with a space
   * and X330W-4E1 with a hyphen, and altering one changes the argument passed to c.
   */
  public static final String modelX330F4 = loader.c("X330F4");
  
  public static final String modelX330F2 = loader.c("X330F2");
  
  public static final String modelX330L2 = loader.c("X330L2");
  
  public static final String modelX330S2 = loader.c("X330S2");
  
  public static final String modelX330L1 = loader.c("X330L1");
  
  public static final String modelX330S1 = loader.c("X330S1");
  
  public static final String modelX330Oc12F1 = loader.c("X330 OC12F1");
  
  public static final String modelX330Oc12F2 = loader.c("X330 OC12F2");
  
  public static final String modelX330Oc3F1 = loader.c("X330 OC3F1");
  
  public static final String modelX330Oc3F2 = loader.c("X330 OC3F2");
  
  public static final String modelX330Oc12S1 = loader.c("X330 OC12S1");
  
  public static final String modelX330Oc12S2 = loader.c("X330 OC12S2");
  
  public static final String modelX330Gt4 = loader.c("X330GT4");
  
  public static final String modelX330Gt2 = loader.c("X330GT2");
  
  public static final String modelX330G2 = loader.c("X330G2");
  
  public static final String modelX330W4E1 = loader.c("X330W-4E1");
  
  public static final String modelX330W2Ds1 = loader.c("X330W-2DS1");
  
  public static final String modelLtr104Rj45 = loader.c("ltr104-RJ45");
  
  public static final String modelP333T = loader.c("P333T");
  
  public static final String modelP333R = loader.c("P333R");
  
  public static final String modelP334T = loader.c("P334T");
  
  public static final String modelP332Mf = loader.c("P332MF");
  
  public static final String modelP332GMl = loader.c("P332G-ML");
  
  public static final String modelP332GtMl = loader.c("P332GT-ML");
  
  public static final String modelP334TMl = loader.c("P334T-ML");
  
  public static final String modelP333RLb = loader.c("P333R-LB");
  
  public static final String modelX330W4Ds1 = loader.c("X330W-4DS1");
  
  public static final String modelX330W2Ds1Alt = loader.c("X330W-2DS1");
  
  public static final String modelX330W2Usp = loader.c("X330W-2USP");
  
  public static final String modelP333TPwr = loader.c("P333T-PWR");
  
  /**
   * Passes Unknown, the same literal ModuleStrings uses for cascadingUnknown and pluginUnknown,
   * each held in a separate field.
   */
  public static final String modelUnknown = loader.c("Unknown");
  
  public static final String modelG700 = loader.c("G700");
  
  // power
  public static final String powerConsumption = loader.c("Power Consumption");
  
  /**
   * The next three constants, Signal, Spare and Both, are grouped with this one only by position
   * in the file; nothing in the code ties them together.
   */
  public static final String powerFeedingPairs = loader.c(
      "Power Feeding Pairs");
  
  public static final String feedingSignal = loader.c("Signal");
  
  public static final String feedingSpare = loader.c("Spare");
  
  public static final String feedingBoth = loader.c("Both");
  
  public static final String extPsAllocatedPwr = loader.c("Ext. PS Allocated PWR");
  
  public static final String extPsStatus = loader.c("Ext. PS Status");
  
  public static final String internalPsPwr = loader.c("Internal PS PWR");
  
  public static final String internalPsStatus = loader.c("Internal PS Status");
  
  /**
   * A single on, off and faulty set follows both status labels, and there is no separate set for
   * each supply.
   */
  public static final String psOn = loader.c("On");
  
  public static final String psOff = loader.c("Off");
  
  public static final String psFaulty = loader.c("Faulty");
  
  public static final String pseBackupActivated = loader.c(
      "Pse Backup Activated");
  
  public static final String pseBackupStateActivated = loader.c("Activated");
  
  public static final String pseBackupStateNotActivated = loader.c(
      "Not Activated");
  
  public static final String pseBackupPresentLabel = loader.c(
      "Pse Backup Present");
  
  public static final String pseBackupPresent = loader.c("Present");
  
  public static final String pseBackupAbsent = loader.c("Absent");

  public static final String pseBackupFaulty = loader.c("Faulty");
  
  public static final String webSwitch = loader.c("Web Switch");
  
  /**
   * This literal is one run-together word, IPMCastFilteringNotSupportedBy, unlike the spaced
   * phrases elsewhere in the file, and it is passed to c in exactly that form.
   */
  public static final String ipMcastFilteringNotSupported = loader.c(
      "IPMCastFilteringNotSupportedBy");
  
  public static final String stackX330 = loader.c("X330STK");
  
  public static final String stackX330Ml = loader.c("X330MLSTK");
  
  public static final String moduleLabel = loader.c("Module");
  
  public static final String pluginModuleLabel = loader.c("Plugin Module");
  
  public static final String cascadingModuleLabel = loader.c("Cascading Module");
  
  public static final String poePsFailed = loader.c(
      "Power over Ethernet power supply has failed");
  
  public static final String poeSoftwareDownloadFailed = loader.c(
      "Software download to Power over Ethernet has failed");
  
  public static final String deviceMode = loader.c("Device Mode");
  
  public static final String deviceE1 = loader.c("E1");
  
  public static final String deviceT1 = loader.c("T1");
  
  public static final String fragmentDbSize = loader.c("Fragment Database Size");

  public static final String maxFragmentsPerPacket =
      loader.c("Max Fragments Per Packet");

  public static final String reassemblyTimeout =
      loader.c("Reassembly Timeout");
  public static final String fragmentDb = loader.c("Fragment DB");
}
