package unnamed;

import lucent.util.StringLoader;

/**
 * Each field calls StringLoader.a() itself rather than keeping a shared field, so there is no
 * field order to keep.
 */
public class SubInterfaceStrings {
  
  // subinterface strings
  
  // General:
  public static final String nameLabel = StringLoader.a().c("Name");
  
  public static final String tableDescription = StringLoader.a().c(
      "TableXtndDescription");
  
  public static final String subIfType = StringLoader.a().c("SubIfType");
  
  public static final String pointToPoint = StringLoader.a().c("Point to point");
  
  public static final String pointToMultipoint = StringLoader.a().c(
      "Point to multipoint");
  
  public static final String tableBandwidth = StringLoader.a().c(
      "TableXtndBandwidth");
  
  public static final String adminStatus = StringLoader.a().c("AdminStatus");
  
  public static final String adminEnable = StringLoader.a().c("Enable");
  
  public static final String adminDisable = StringLoader.a().c("Disable");
  
  public static final String tableOperStatus = StringLoader.a().c(
      "TableXtndOperStatus");
  
  public static final String operUp = StringLoader.a().c("Up");
  
  public static final String operDown = StringLoader.a().c("Down");
  
  public static final String operTesting = StringLoader.a().c("Testing");
  
  public static final String operPartiallyDownFault = StringLoader.a().c(
      "Partially DownFault");
  
  /**
   * Uses the same "Down" key as operDown, so both resolve through the same entry.
   */
  public static final String operDownAlt = StringLoader.a().c("Down");
  
  public static final String operStandby = StringLoader.a().c("Standby");
  
  /**
   * The lowerCamel key "notSupported" differs from the "Not Supported" keys used elsewhere.
   */
  public static final String operNotSupported = StringLoader.a().c(
      "notSupported");
  
  public static final String staticCircuitTable = StringLoader.a().c(
      "StaticCircuitTable");
}
