package unnamed;

/**
 * Codes of the Power over Ethernet port settings and status.
 */
public class PoeValues {
    /** Administrative status. */
    public static final Integer enableValue = new Integer(1);
    public static final Integer disableValue = new Integer(2);
    /** Power status; over current and both are AttributeCodes. */
    public static final Integer powerOkValue = new Integer(1);
    /**
     * Over-current and both-fault codes live in AttributeCodes, not here.
     */
    public static final Integer powerUnderCurrentValue = new Integer(2);
    /** Power priority. */
    public static final Integer priorityCriticalValue = new Integer(1);
    public static final Integer priorityHighValue = new Integer(2);
    /**
     * The code rises as priority falls: 1 is critical and 3 is low.
     */
    public static final Integer priorityLowValue = new Integer(3);
}
