package unnamed;

/**
 * Line types of a WAN router's E1/T1 port (dsx1LineType, .1.3.6.1.2.1.10.18.6.1.5.<port ifIndex>).
 */
public interface LineTypes {

    /**
     * The unframed E1 line type, which makes the port's channel group unframed; 9 is the value
     * BundleItem labels "Unframed E1" at the same OID.
     */
    Integer ENABLED = new Integer(9);
}
