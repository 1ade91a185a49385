package unnamed;

/**
 * A window that builds itself when BaseBooter's controller initializes it, and reads its device
 * again on request.
 */
public interface WindowFactory extends AppController {

    /**
     * Reads the window's device again when asked.
     */
    void refreshAll();
}
