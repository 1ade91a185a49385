/*
 * Supplies the labels for a device summary, its STP settings and the rows of each plug-in module.
 * Each is a public static String set once, at class initialization, from the shared StringLoader's
 * c method.
 */
package unnamed;

import lucent.util.StringLoader;

public class DeviceInfoLabels {
  /**
   * Declared first so it is already set when the label initializers below run, since static fields
   * initialize in source order.
   */
  private static final StringLoader loader = StringLoader.getInstance();

  public static final String device = loader.c("Device");
  public static final String systemName = loader.c("System Name");
  public static final String systemUpTime = loader.c("System Up Time");
  public static final String ipAddress = loader.c("IP Address");
  public static final String ipAddressPmi = loader.c("IP Address(PMI)");
  public static final String macAddress = loader.c("MAC Address");
  public static final String contact = loader.c("Contact");
  public static final String physicalLocation = loader.c("Physical Location");
  public static final String deviceFamily = loader.c("Device Family");
  public static final String systemDescription = loader.c("System Description");
  public static final String numberOfModules = loader.c("Number of Modules");
  public static final String managementVlanId = loader.c("Management VLAN ID");
  /**
   * The two STP keys keep the IEEE-802.1D prefix in the key text itself, unlike the STP keys in
   * SpanningTreeLabels, which have none.
   */
  public static final String stpMode = loader.c("IEEE-802.1D STP Mode");
  public static final String stpPriority = loader.c("IEEE-802.1D STP Priority");
  public static final String operationalStatus = loader.c("Operational Status");
  /** The WAN plug-in form's module rows. */
  public static final String moduleNameLabel = loader.c("Module Name");
  public static final String moduleDescriptionLabel = loader.c("Module Description");
  public static final String serialNumberLabel = loader.c("Serial Number");
  public static final String hardwareVersionLabel = loader.c("Hardware Version");
  public static final String firmwareVersionLabel = loader.c("Firmware Version");
  public static final String bootVersionLabel = loader.c("Boot Version");
  public static final String uptimeLabel = loader.c("Up Time");
}
