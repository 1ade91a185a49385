package unnamed;

/**
 * A received message that does not answer its request.
 */
public class SnmpInvalidResponseException extends Exception {

    /**
     * Declared by SnmpDispatcher.decode; carries only its message text.
     */
    public SnmpInvalidResponseException(String message) {
        super(message);
    }
}
