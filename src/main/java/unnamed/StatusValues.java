package unnamed;

/**
 * Administrative status codes of a WAN port (ifAdminStatus).
 */
public class StatusValues {
    public static final Integer statusUp = new Integer(1);
    public static final Integer statusDown = new Integer(2);
    /**
     * These are the same Integer objects as statusUp and statusDown, so both names compare equal.
     */
    public static final Integer ADMIN_UP = statusUp;
    public static final Integer ADMIN_DOWN = statusDown;
}
