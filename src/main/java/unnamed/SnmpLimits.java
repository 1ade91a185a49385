package unnamed;

/**
 * The bounds of the generic trap numbers, coldStart (0) to egpNeighborLoss (5).
 */
public class SnmpLimits {

    /**
     * Integer objects, so compare them by value, not with ==.
     */
    public static final Integer minInterfaceIndex = new Integer(0);

    public static final Integer maxInterfaceIndex = new Integer(5);
}
