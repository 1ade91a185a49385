/*
 * Integer codes for the six spanning tree port states, 1 disabled through 6 broken, for comparing
 * with values read from dot1dStpPortState.
 */
package unnamed;

/**
 * Spanning tree port states (dot1dStpPortState).
 */
public class StpPortStateValues {
    public static final Integer disabled = new Integer(1);
    public static final Integer blocking = new Integer(2);
    public static final Integer listening = new Integer(3);
    public static final Integer learning = new Integer(4);
    public static final Integer forwarding = new Integer(5);
    public static final Integer broken = new Integer(6);
}
