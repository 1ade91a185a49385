package unnamed;

import jaltatia.launch.ProgressListener;

import java.awt.Component;
import java.util.Map;

/**
 * Runs one applet's window: BaseApplet creates it, initializes it with the start's parameters,
 * shows its view and hands on the applet's life cycle.
 */
public interface AppController {

    /**
     * Called by BaseApplet before getView and the life-cycle calls.
     */
    void init(BaseApplet applet, Map parameters, Component parent, ProgressListener progressListener)
        throws Exception;

    ToolbarHost getView();

    void start();

    void stop();

    void destroy();

    boolean confirmDestroy();
}
