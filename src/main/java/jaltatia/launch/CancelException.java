package jaltatia.launch;

/**
 * Thrown when the user cancels the start, at the connection prompt or later.
 */
public class CancelException extends Exception {

    public CancelException() {
        // A fixed message; launchStandAlone catches this and closes the frame without an error
        // box.
        super("Cancelled");
    }
}
