package unnamed;

/**
 * IP control protocol states of a PPP link (pppIpOperStatus).
 */
public class LmiValues {
    /**
     * Only these two codes are defined. Any other value equals neither constant.
     */
    public static final Integer OPENED = new Integer(1);
    public static final Integer NOT_OPENED = new Integer(2);
}
