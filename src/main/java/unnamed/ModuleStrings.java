/*
 * Collects text constants for modules: identity fields, cascading and backup power supply types,
 * cascading monitoring, plug-ins, route modes, fault texts and WAN plug-in status. All are Strings
 * fixed once at class initialization through loader.c. Several literals, including Unknown, None,
 * Enable and Disable, recur across groups and across sibling classes such as DeviceStrings.
 */
package unnamed;

import lucent.util.StringLoader;

public class ModuleStrings {
  /**
   * Has to precede every field below, because initializers run in source order and an earlier
   * simple-name reference would be an illegal forward reference.
   */
  private static final StringLoader loader = StringLoader.getInstance();
  
  public static final String moduleNumber = loader.c("Module Number");
  
  public static final String moduleType = loader.c("Module Type");
  
  public static final String moduleDescription = loader.c("Module Description");
  
  public static final String modulePortCount = loader.c("Number Of Ports");
  
  public static final String moduleSwVersion = loader.c("SW Version");
  
  public static final String moduleConfigSymbol = loader.c(
      "Configuration Symbol");
  
  public static final String moduleSerialNumber = loader.c("Serial Number");
  
  //Cascading strings
  public static final String cascadingType = loader.c("Cascading Type");
  
  public static final String cascadingUnknown = loader.c("Unknown");
  
  /**
   * None is passed here for cascadingNone and again for bupsNone and pluginNone, and each is its
   * own field.
   */
  public static final String cascadingNone = loader.c("None");
  
  public static final String cascadingCs = loader.c("Cascading C/S");
  
  public static final String cascadingDescription = loader.c(
      "Cascading Description");
  
  public static final String bupsModuleType = loader.c("BUPS Module Type");
  
  public static final String bupsAc = loader.c("AC");
  
  public static final String bupsDc = loader.c("DC");
  
  public static final String bupsNone = loader.c("None");
  
  public static final String bupsModuleCs = loader.c("BUPS Module CS");
  
  /**
   * AC, DC and None are the backup power module type texts, while N/A stands apart in its own
   * field.
   */
  public static final String bupsNa = loader.c("N/A");
  
  public static final String bupsAllocatedPower = loader.c(
      "BUPS Allocated Power");
  
  /**
   * This field and the five after it pass the same literals as the cascading monitoring group in
   * DeviceStrings, so a text change made there is not picked up here.
   */
  public static final String cascadingUpMonitoring = loader.c(
      "Cascading Up Monitoring");
  
  public static final String cascadingUpEnable = loader.c("Enable");
  
  public static final String cascadingUpDisable = loader.c("Disable");
  
  public static final String cascadingDownMonitoring = loader.c(
      "Cascading Down Monitoring");
  
  public static final String cascadingDownEnable = loader.c("Enable");
  
  public static final String cascadingDownDisable = loader.c("Disable");
  
  // plugin strings 
  public static final String pluginType = loader.c("Plugin Type");
  
  public static final String pluginUnknown = loader.c("Unknown");
  
  public static final String pluginNone = loader.c("None");
  
  public static final String pluginDescription = loader.c("Plugin Description");
  
  public static final String pluginCs = loader.c("Plugin C/S");
  
  //router strings
  public static final String routeMode = loader.c("Route Mode");
  
  /**
   * Route mode values run from Second Layer through Router And Web Switch, with Not Supported
   * last, and EZ2Route keeps its mixed-case literal as written.
   */
  public static final String routeSecondLayer = loader.c("Second Layer");
  
  public static final String routeEz2 = loader.c("EZ2Route");
  
  public static final String routeRouter = loader.c("Router");
  
  public static final String routeRouterWebSwitch = loader.c(
      "Router And Web Switch");
  
  public static final String routeNotSupported = loader.c("Not Supported");
  
  //fault strings
  public static final String cascadingUpLost = loader.c(
      "Cascading Up Connection Lost");
  
  public static final String cascadingDownLost = loader.c(
      "Cascading Down Connection Lost");
  
  public static final String bupsFault = loader.c(
      "Back Up Power Supply Fault");
  
  public static final String bupsFansFault = loader.c(
      "Back Up Power Supply Fans Fault");
  
  public static final String mainPowerFault = loader.c(
      "Main Power Supply Fault");
  
  public static final String bupsPowerSupply = loader.c("Back Up Power Supply");
  
  public static final String moduleFansFault = loader.c("Module Fans Fault");
  
  //messages
  public static final String noFaultMessages = loader.c("No fault messages");
  
  /**
   * Uses the same literal, Inline Power Failure, as PoeStrings and PortConfigStrings, each in a
   * separate field.
   */
  public static final String moduleInlineFailure = loader.c(
      "Inline Power Failure");
  
  //WAN plug-in strings
  public static final String moduleStatus = loader.c("Module Status");
  
  public static final String moduleLocation = loader.c("Location");
}
