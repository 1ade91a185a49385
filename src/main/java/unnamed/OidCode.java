package unnamed;

/**
 * Values written to the WAN router's module table.
 */
public class OidCode {

    /** Written to the reset column of the router's module table (81.8.1.1.8.1) to restart it. */
    public static final Integer resetValue = new Integer(1);
}
