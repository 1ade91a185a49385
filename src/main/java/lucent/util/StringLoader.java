package lucent.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A string table read from properties files on the class path. A key it does not hold is its own
 * translation.
 */
public class StringLoader extends Properties {

    /**
     * Built with the no-argument constructor, so it starts empty.
     */
    private static final StringLoader instance = new StringLoader();

    /**
     * Tables are kept by file name and never removed.
     */
    private static final Map loaders = new HashMap();

    private ClassLoader classLoader;

    public StringLoader() {
        classLoader = StringLoader.class.getClassLoader();
    }

    public StringLoader(String fileName) {
        this(fileName, StringLoader.class.getClassLoader());
    }

    /** A file that cannot be read leaves the table empty; no class loader means this class's. */
    public StringLoader(String fileName, ClassLoader classLoader) {
        this.classLoader = classLoader != null ? classLoader : StringLoader.class.getClassLoader();
        try {
            // A missing or unreadable file is swallowed: the table stays empty, and c returns its
            // input.
            load(fileName);
        } catch (IOException e) { }
    }

    /** The shared table, into which the start loads the string map. */
    public static StringLoader getInstance() {
        return instance;
    }

    /** The table of one file, read once. */
    public static synchronized StringLoader getLoader(String fileName) {
        // A file that failed to load is still kept, so it is not tried again.
        StringLoader loader = (StringLoader) loaders.get(fileName);
        if (loader == null) {
            loader = new StringLoader(fileName);
            loaders.put(fileName, loader);
        }
        return loader;
    }

    public void load(String fileName) throws IOException {
        // The name is resolved from the class path's root by the class loader.
        InputStream in = classLoader.getResourceAsStream(fileName);
        if (in == null) {
            throw new IOException(fileName + " not found");
        }
        try {
            load(in);
        } finally {
            // Closed even when parsing fails.
            in.close();
        }
    }

    /** The translation of a text: the table's entry, else the text itself. */
    public String c(String text) {
        // With no entry for "Save", c("Save") returns "Save".
        return getString(text, text);
    }

    public String getString(String key, String defaultValue) {
        return getProperty(key, defaultValue);
    }

    /** The resource name that a key names, or null. */
    public String getResource(String key) {
        // Unlike c, gives null rather than the key when there is no entry.
        return getProperty(key);
    }
}
