package unnamed;

/**
 * Codes of the 802.1X system authentication control (dot1xPaeSystemAuthControl).
 */
public class Dot1xValues {
    /**
     * 1 turns system-wide 802.1X authentication control on, and 2 turns it off.
     */
    public static final Integer enableValue = new Integer(1);
    public static final Integer disableValue = new Integer(2);
}
