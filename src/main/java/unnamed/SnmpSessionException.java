/*
 * Checked exception for session failures, with or without a message.
 */
package unnamed;

public class SnmpSessionException extends Exception {
    public SnmpSessionException(String desc) {
	super(desc);
    }
    
    public SnmpSessionException() {
    }
}
