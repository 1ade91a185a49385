package unnamed;

/**
 * A PDU that cannot be encoded.
 */
public class SnmpInvalidPduException extends Exception {

    /**
     * Declared by SnmpDispatcher.encode; carries only its message text.
     */
    public SnmpInvalidPduException(String message) {
        super(message);
    }
}
