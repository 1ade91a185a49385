package unnamed;

import lucent.util.StringLoader;

/**
 * Labels of the rapid spanning tree port rows (RSTP MIB, 1.3.6.1.2.1.17.2.19).
 */
public class StpStrings {
    private static final StringLoader loader = StringLoader.getInstance();

    public static final String stpForceProtocolMigration = loader.c("Force Protocol Migration");

    public static final String stpAdminEdgePort = loader.c("Admin Edge Port");
    public static final String adminEdge = loader.c("Edge");
    public static final String adminNonEdge = loader.c("Non-Edge");

    public static final String stpOperEdgePort = loader.c("Oper Edge Port");
    public static final String operEdge = loader.c("Edge");
    public static final String operNonEdge = loader.c("Non-Edge");

    public static final String stpAdminP2p = loader.c("Admin Point-to-Point");
    public static final String adminP2pForceTrue = loader.c("Force True");
    public static final String adminP2pForceFalse = loader.c("Force False");
    public static final String adminP2pAuto = loader.c("Auto");

    public static final String stpOperP2p = loader.c("Oper Point-to-Point");
    public static final String operP2pTrue = loader.c("True");
    public static final String operP2pFalse = loader.c("False");

    public static final String stpAdminPathCost = loader.c("Admin Path Cost");
}
