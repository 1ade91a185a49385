package unnamed;

import java.util.Vector;

/**
 * Collects the failures of a read or a write so they can be shown, or thrown, as one.
 */
public class ApplyResult extends Exception implements ErrorListener {

    public Vector errors = new Vector();

    public ApplyResult() {
        // The message is the same however many failures are collected; the failures themselves are
        // in getErrors.
        super("Failed to apply changes.");
    }

    public ApplyResult(Exception cause) {
        this();
        addCause(cause);
    }

    /**
     * As an ErrorListener it collects each reported error instead of stopping at the first.
     */
    public void onError(Exception e) {
        addCause(e);
    }

    public void addCause(Exception e) {
        errors.add(e);
    }

    public Vector getErrors() {
        return errors;
    }
}
