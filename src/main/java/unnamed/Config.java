package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Entries kept by key, each created on first use.
 */
public abstract class Config {

    private final Map entries = new HashMap();

    public Map getEntries() {
        return entries;
    }

    /** The entry of the key, made by createEntry the first time; a null entry is kept too. */
    public synchronized Object getConfiguration(Object key) {
        // containsKey is used rather than a null get, so a key whose entry is null is created only
        // once.
        if (!entries.containsKey(key))
            entries.put(key, createEntry(key));
        return entries.get(key);
    }

    public abstract Object createEntry(Object key);
}
