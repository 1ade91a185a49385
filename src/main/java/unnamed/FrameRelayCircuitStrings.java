package unnamed;

import lucent.util.StringLoader;

/**
 * Frame relay circuit labels; each field calls StringLoader.a() directly.
 */
public class FrameRelayCircuitStrings {
  
  // FR Circuits Strings
  
  // General:
  public static final String circuitDlci = StringLoader.a().c("CircuitDlci");
  
  public static final String circuitType = StringLoader.a().c("CircuitType");
  
  public static final String typeLocal = StringLoader.a().c("Local");
  
  public static final String typeUnused = StringLoader.a().c("Unused");
  
  public static final String circuitState = StringLoader.a().c("CircuitState");
  
  public static final String stateDeleted = StringLoader.a().c("Deleted");
  
  public static final String stateActive = StringLoader.a().c("Active");
  
  public static final String stateInactive = StringLoader.a().c("Inactive");
  
  public static final String stateStatic = StringLoader.a().c("Static");
  
  public static final String circuitLogicalIfIndex = StringLoader.a().c(
      "CircuitLogicalIfIndex");
  
  // static frame relay circuits Strings
  public static final String priorityClassesLabel = StringLoader.a().c(
      "StaticCircuitPriorityClasss");
  
  /**
   * The priority class ranges are text labels only; nothing here parses them into numbers.
   */
  public static final String priorityClass01 = StringLoader.a().c("0-1");
  
  public static final String priorityClass23 = StringLoader.a().c("2-3");
  
  public static final String priorityClass45 = StringLoader.a().c("4-5");
  
  public static final String priorityClass67 = StringLoader.a().c("6-7");
  
  /**
   * The ranges 0-7, 0-3 and 0-5 overlap the paired ranges above and are separate labels.
   */
  public static final String priorityClass07 = StringLoader.a().c("0-7");
  
  public static final String priorityClass03 = StringLoader.a().c("0-3");
  
  public static final String priorityClass05 = StringLoader.a().c("0-5");
  
  public static final String dlciRoleLabel = StringLoader.a().c(
      "StaticCircuitDLCIrole");
  
  public static final String rolePrimary = StringLoader.a().c("Primary");
  
  public static final String roleHigh = StringLoader.a().c("High");
  
  public static final String roleMedium = StringLoader.a().c("Medium");
  
  public static final String roleNormal = StringLoader.a().c("Normal");
  
  public static final String roleLow = StringLoader.a().c("Low");
}
