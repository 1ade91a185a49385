package unnamed;

import java.util.Map;
import java.util.Vector;

/**
 * An element that learns its children from the agent; load reads them, getItems lists them.
 */
public interface ConfigSource extends Titled {

    Vector getItems();

    /**
     * Reads the children from the agent. Failures are thrown to the caller.
     */
    void load(Map parameters) throws Exception;
}
