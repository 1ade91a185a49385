/*
 * Provides the labels for spanning-tree settings and their value choices. Each is a public static
 * String filled once, at class initialization, by the shared StringLoader's c method; the class
 * has no other behaviour.
 */
package unnamed;

import lucent.util.StringLoader;

public class SpanningTreeLabels {
  /**
   * Kept above the labels because static initializers run in source order, and each label needs
   * loader already set.
   */
  private static final StringLoader loader = StringLoader.getInstance();

  public static final String stpVersion = loader.c("STP Version");
  public static final String stpCompatible = loader.c("STP Compatible");
  public static final String rstp = loader.c("RSTP");
  public static final String stpMaxAge = loader.c("STP Max Age");
  public static final String stpHelloTime = loader.c("STP Hello Time");
  public static final String stpForwardDelay = loader.c("STP Forward Delay");
  public static final String stpBridgeMaxAge = loader.c("STP Bridge Max Age");
  public static final String stpBridgeHelloTime = loader.c("STP Bridge Hello Time");
  public static final String stpBridgeForwardDelay = loader.c("STP Bridge Forward Delay");
  public static final String stpAdminEdgePort = loader.c("STP Admin Edge Port");

  /**
   * The admin and oper edge settings each get their own Edge and Non Edge fields with identical
   * keys, so the two sets are independent fields.
   */
  public static final String adminEdge = loader.c("Edge");
  public static final String adminNonEdge = loader.c("Non Edge");

  public static final String stpOperEdgePort = loader.c("STP Oper Edge Port");

  public static final String operEdge = loader.c("Edge");
  public static final String operNonEdge = loader.c("Non Edge");

  public static final String stpAdminP2p = loader.c("STP Admin P2P");

  /**
   * Admin P2P has three choices, Force True, Force False and Auto, whereas oper P2P below has only
   * True and False.
   */
  public static final String adminP2pForceTrue = loader.c("Force True");
  public static final String adminP2pForceFalse = loader.c("Force False");
  public static final String adminP2pAuto = loader.c("Auto");

  public static final String stpOperP2p = loader.c("STP Oper P2P");
  public static final String operP2pTrue = loader.c("True");
  public static final String operP2pFalse = loader.c("False");
  public static final String stpAdminPathCost = loader.c("STP Admin Path Cost");
  public static final String stpForceProtocolMigration = loader.c("STP Force Protocol Migration");
}
