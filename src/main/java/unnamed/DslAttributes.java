/*
 * Ten Integer constants numbered 1 through 10, one per frErrType code, for comparing with values
 * read from a frame-relay interface.
 */
package unnamed;

/**
 * Codes of frErrType (FR-DTE 10.32.3.1.2), the last fault of a frame-relay interface.
 */
public class DslAttributes {
    /**
     * Each constant's value equals the number in its name.
     */
    public static final Integer FAULT_MESSAGE_1 = new Integer(1);
    public static final Integer FAULT_MESSAGE_2 = new Integer(2);
    public static final Integer FAULT_MESSAGE_3 = new Integer(3);
    public static final Integer FAULT_MESSAGE_4 = new Integer(4);
    public static final Integer FAULT_MESSAGE_5 = new Integer(5);
    public static final Integer FAULT_MESSAGE_6 = new Integer(6);
    public static final Integer FAULT_MESSAGE_7 = new Integer(7);
    public static final Integer FAULT_MESSAGE_8 = new Integer(8);
    public static final Integer FAULT_MESSAGE_9 = new Integer(9);
    public static final Integer FAULT_MESSAGE_10 = new Integer(10);
}
