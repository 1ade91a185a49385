/*
 * Holds Power over Ethernet text constants for administrative status, power status, priority,
 * classification and port detection status, with each group opening with a heading literal. Every
 * field is a String produced once at class initialization by loader.c.
 */
package unnamed;

import lucent.util.StringLoader;

public class PoeStrings {
  /**
   * Must stay above the fields that read it, because static initializers run in the order they are
   * written.
   */
  private static final StringLoader loader = StringLoader.getInstance();
  
  public static final String poeAdminStatus = loader.c(
      "PoE Administrative Status");
  
  public static final String poeEnable = loader.c("Enable");
  
  public static final String poeDisable = loader.c("Disable");
  
  public static final String poePowerStatus = loader.c("Power Status");
  
  public static final String powerOk = loader.c("Ok");
  
  public static final String powerUnderCurrent = loader.c("Under Current");
  
  public static final String powerOverCurrent = loader.c("Over Current");
  
  /**
   * Passes Both, the same literal as feedingBoth in DeviceStrings.
   */
  public static final String powerBoth = loader.c("Both");
  
  public static final String powerMpsAbsent = loader.c("MPS Absent");
  
  public static final String poePriority = loader.c("Power Priority");
  
  public static final String priorityCritical = loader.c("Critical");
  
  public static final String priorityHigh = loader.c("High");
  
  public static final String priorityLow = loader.c("Low");
  
  public static final String poeClassifications = loader.c(
      "Power Classifications");
  
  /**
   * The six class texts run from Class 0 through Class 5, with one constant per number.
   */
  public static final String class0 = loader.c("Class 0");
  
  public static final String class1 = loader.c("Class 1");
  
  public static final String class2 = loader.c("Class 2");
  
  public static final String class3 = loader.c("Class 3");
  
  public static final String class4 = loader.c("Class 4");
  
  public static final String class5 = loader.c("Class 5");
  
  public static final String poeInlineFailure = loader.c(
      "Inline Power Failure");
  
  public static final String poeDetectionStatus = loader.c(
      "PoE Port Detection Status");
  
  /**
   * The detection group has seven value texts, from Disabled to Off, and Disabled and Off are
   * separate literals, not shared with the enable and disable fields above.
   */
  public static final String detectDisabled = loader.c("Disabled");
  
  public static final String detectSearching = loader.c("Searching");
  
  public static final String detectDelivering = loader.c("Delivering Power");
  
  public static final String detectFault = loader.c("Fault");
  
  public static final String detectTest = loader.c("Test");
  
  public static final String detectDenyLowPriority = loader.c(
      "Deny Low Priority");
  
  public static final String detectOff = loader.c("Off");
}
