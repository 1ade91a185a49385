package unnamed;

/**
 * An encoded message: its bytes and their length.
 */
public class SnmpSendResult {

    public Object data;
    public Object length;

    /**
     * Keeps both references as given, with no copying or checking.
     */
    public SnmpSendResult(Object data, Object length) {
        this.data = data;
        this.length = length;
    }
}
