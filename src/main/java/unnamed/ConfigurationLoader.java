package unnamed;

import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Reads and writes the labelled rows of a set of configurations.
 * <ul>
 * <li>load reads them from the device (ConfigEntry.refresh).</li>
 * <li>reload writes the values set on them and not yet applied (ConfigEntry.applyChanges).</li>
 * </ul>
 * With continueOnError a failing configuration does not stop the others; its failure goes to the
 * listener. With throwUnreported the first failure is thrown at the end when there is no listener
 * to take it.
 */
public class ConfigurationLoader {

    public static void load(Set configurations, Vector labels, boolean continueOnError, boolean throwUnreported, ErrorListener listener)
        throws Exception
    {
        run(configurations, labels, false, continueOnError, throwUnreported, listener);
    }

    public static void reload(Set configurations, Vector labels, boolean continueOnError, boolean throwUnreported, ErrorListener listener)
        throws Exception
    {
        run(configurations, labels, true, continueOnError, throwUnreported, listener);
    }

    public static void run(Set configurations, Vector labels, boolean write, boolean continueOnError, boolean throwUnreported, ErrorListener listener)
        throws Exception
    {
        // The first failure is kept only while there is no listener to take it.
        Exception first = null;
        for(Iterator iterator = configurations.iterator(); iterator.hasNext(); ) {
            Object configuration = iterator.next();
            // Only row-based configurations are read or written; a disabled one is skipped.
            if(!(configuration instanceof ConfigEntry) || ((ConfigEntry)configuration).isDisabled())
                continue;
            ConfigEntry entry = (ConfigEntry)configuration;
            try {
                if(write)
                    entry.applyChanges(entry.getAttributes(labels), null);
                else
                    entry.refresh(labels, null);
            }
            catch(Exception exception) {
                if(listener != null)
                    listener.onError(exception);
                else if(first == null)
                    first = exception;
                // Without continueOnError, the first failure stops the loop, whether or not a
                // listener took it.
                if(!continueOnError)
                    break;
            }
        }
        // With a listener, first stays null and nothing is thrown. Without throwUnreported,
        // unreported failures are dropped.
        if(first != null && throwUnreported)
            throw first;
    }
}
