package unnamed;

/**
 * Codes of the V.35 (universal serial) port rows.
 */
public class ChannelValues {
    /** Interface type (rs232PortType). */
    public static final Integer typeUnknown = new Integer(1);
    /**
     * These are distinct Integer objects, so compare them with equals; == would never match
     * another instance.
     */
    public static final Integer typeFirst = new Integer(5);
    public static final Integer typeSecond = new Integer(6);
    /** Port role: DTE or DCE. */
    public static final Integer speedIdle = new Integer(1);
    public static final Integer speedBusy = new Integer(2);
}
