package unnamed;

/**
 * Codes of the V.35 port's RS-232 rows (10.33): the line encoding (rs232SyncPortEncoding) and the
 * input and output signal states (rs232InSigState, rs232OutSigState).
 */
public class LineAttributes {
    /**
     * The encoding and signal codes overlap. For example, 1 means NRZ or none, so the row decides
     * which meaning applies.
     */
    public static final Integer ENCODING_NRZ = new Integer(1);
    public static final Integer ENCODING_NRZI = new Integer(2);
    public static final Integer SIGNAL_NONE = new Integer(1);
    public static final Integer SIGNAL_ON = new Integer(2);
    public static final Integer SIGNAL_OFF = new Integer(3);
}
