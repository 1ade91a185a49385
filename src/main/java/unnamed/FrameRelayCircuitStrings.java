/*
 * Supplies frame relay circuit text constants: general circuit fields with their type and state
 * values, followed by static-circuit priority class ranges and DLCI role values. Every field is a
 * String fixed at class initialization.
 */
package unnamed;

import lucent.util.StringLoader;

/**
 * Frame relay circuit labels; each field calls StringLoader.getInstance() directly.
 */
public class FrameRelayCircuitStrings {
  
  // FR Circuits Strings
  
  // General:
  public static final String circuitDlci = StringLoader.getInstance().c("CircuitDlci");
  
  /**
   * Literals such as CircuitDlci and CircuitType are run-together identifiers, while value texts
   * such as Local and Deleted are plain words; both kinds go to c unchanged.
   */
  public static final String circuitType = StringLoader.getInstance().c("CircuitType");
  
  public static final String typeLocal = StringLoader.getInstance().c("Local");
  
  public static final String typeUnused = StringLoader.getInstance().c("Unused");
  
  public static final String circuitState = StringLoader.getInstance().c("CircuitState");
  
  public static final String stateDeleted = StringLoader.getInstance().c("Deleted");
  
  public static final String stateActive = StringLoader.getInstance().c("Active");
  
  public static final String stateInactive = StringLoader.getInstance().c("Inactive");
  
  public static final String stateStatic = StringLoader.getInstance().c("Static");
  
  /**
   * The logical interface index label ends the general group, and the constants after it belong to
   * static circuits.
   */
  public static final String circuitLogicalIfIndex = StringLoader.getInstance().c(
      "CircuitLogicalIfIndex");
  
  // static frame relay circuits Strings
  public static final String priorityClassesLabel = StringLoader.getInstance().c(
      "StaticCircuitPriorityClasss");
  
  /**
   * The priority class literals are digit ranges with a hyphen: 0-1, 2-3, 4-5 and 6-7 cover 0
   * through 7 in pairs, while 0-7, 0-3 and 0-5 are wider spans that all start at 0.
   */
  public static final String priorityClass01 = StringLoader.getInstance().c("0-1");
  
  public static final String priorityClass23 = StringLoader.getInstance().c("2-3");
  
  public static final String priorityClass45 = StringLoader.getInstance().c("4-5");
  
  public static final String priorityClass67 = StringLoader.getInstance().c("6-7");
  
  public static final String priorityClass07 = StringLoader.getInstance().c("0-7");
  
  public static final String priorityClass03 = StringLoader.getInstance().c("0-3");
  
  public static final String priorityClass05 = StringLoader.getInstance().c("0-5");
  
  public static final String dlciRoleLabel = StringLoader.getInstance().c(
      "StaticCircuitDLCIrole");
  
  /**
   * rolePrimary and roleHigh through roleLow are separate constants, and their order in the file
   * means nothing to the code.
   */
  public static final String rolePrimary = StringLoader.getInstance().c("Primary");
  
  public static final String roleHigh = StringLoader.getInstance().c("High");
  
  public static final String roleMedium = StringLoader.getInstance().c("Medium");
  
  public static final String roleNormal = StringLoader.getInstance().c("Normal");
  
  public static final String roleLow = StringLoader.getInstance().c("Low");
}
