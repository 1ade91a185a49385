package unnamed;

/**
 * Codes of the rapid spanning tree port rows (RSTP MIB, 1.3.6.1.2.1.17.2.19) and of the bridge
 * version.
 */
public class StpValues {
    /** Protocol migration (TruthValue). */
    public static final Integer migrationTrueValue = new Integer(1);
    /**
     * TruthValue uses 1 for true and 2 for false, never 0.
     */
    public static final Integer migrationFalseValue = new Integer(2);
    /** Admin and oper edge port (TruthValue). */
    public static final Integer adminEdgeValue = new Integer(1);
    public static final Integer adminNonEdgeValue = new Integer(2);
    public static final Integer operEdgeValue = new Integer(1);
    public static final Integer operNonEdgeValue = new Integer(2);
    /** Admin point-to-point. */
    public static final Integer adminP2pForceTrueValue = new Integer(0);
    public static final Integer adminP2pForceFalseValue = new Integer(1);
    public static final Integer adminP2pAutoValue = new Integer(2);
    /** Oper point-to-point (TruthValue). */
    public static final Integer operP2pTrueValue = new Integer(1);
    public static final Integer operP2pFalseValue = new Integer(2);
    /** The bridge version (dot1dStpVersion) that means rapid spanning tree. */
    public static final Integer stpVersionValue = new Integer(2);
}
