/*
 * Provides subinterface text constants: name, description, type with point-to-point and
 * point-to-multipoint values, bandwidth, administrative and operational status values, and a
 * static circuit table text. Each is a String fixed at class initialization.
 */
package unnamed;

import lucent.util.StringLoader;

/**
 * Each field calls StringLoader.getInstance() itself rather than keeping a shared field, so there is no
 * field order to keep.
 */
public class SubInterfaceStrings {
  
  // subinterface strings
  
  // General:
  public static final String nameLabel = StringLoader.getInstance().c("Name");
  
  /**
   * Several literals are run-together identifiers beginning with TableXtnd and are used as
   * written, alongside spaced phrases such as Point to point.
   */
  public static final String tableDescription = StringLoader.getInstance().c(
      "TableXtndDescription");
  
  public static final String subIfType = StringLoader.getInstance().c("SubIfType");
  
  public static final String pointToPoint = StringLoader.getInstance().c("Point to point");
  
  public static final String pointToMultipoint = StringLoader.getInstance().c(
      "Point to multipoint");
  
  public static final String tableBandwidth = StringLoader.getInstance().c(
      "TableXtndBandwidth");
  
  public static final String adminStatus = StringLoader.getInstance().c("AdminStatus");
  
  public static final String adminEnable = StringLoader.getInstance().c("Enable");
  
  public static final String adminDisable = StringLoader.getInstance().c("Disable");
  
  public static final String tableOperStatus = StringLoader.getInstance().c(
      "TableXtndOperStatus");
  
  public static final String operUp = StringLoader.getInstance().c("Up");
  
  /**
   * Down is passed twice, for operDown and for operDownAlt, as separate fields with one literal.
   */
  public static final String operDown = StringLoader.getInstance().c("Down");
  
  public static final String operTesting = StringLoader.getInstance().c("Testing");
  
  /**
   * The literal Partially DownFault keeps its spacing, and notSupported below is lowerCamel,
   * unlike Not Supported in the other classes.
   */
  public static final String operPartiallyDownFault = StringLoader.getInstance().c(
      "Partially DownFault");
  
  public static final String operDownAlt = StringLoader.getInstance().c("Down");
  
  public static final String operStandby = StringLoader.getInstance().c("Standby");
  
  public static final String operNotSupported = StringLoader.getInstance().c(
      "notSupported");
  
  public static final String staticCircuitTable = StringLoader.getInstance().c(
      "StaticCircuitTable");
}
