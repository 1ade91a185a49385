package unnamed;

/**
 * Administrative state codes of an interface (ifAdminStatus).
 */
public class InterfaceAttributes {
    /**
     * new Integer makes distinct objects, so compare these with equals, not ==.
     */
    public static final Integer ADMIN_STATE_UP = new Integer(1);
    public static final Integer ADMIN_STATE_DOWN = new Integer(2);
}
