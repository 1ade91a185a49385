package unnamed;

/**
 * Spanning tree versions of the bridge (dot1dStpVersion).
 */
public class StpOptionValues {
    /**
     * Version 0 is spanning tree compatible mode; 2 is rapid, the same as
     * StpValues.stpVersionValue.
     */
    public static final Integer stpCompatibleMode = new Integer(0);
    public static final Integer rstpMode = new Integer(2);
}
