package unnamed;

/**
 * The program's settings: a Java system property of the key's name, or, where the caller allows
 * it, the environment variable of that name (DSA_PATH names the site-administration program).
 */
public class SettingsStore {

    public static SettingsStore instance = null;

    /**
     * Created on first use; synchronized so concurrent first calls share one instance.
     */
    public static synchronized SettingsStore getInstance() {
        if(instance == null)
            instance = new SettingsStore();
        return instance;
    }

    /**
     * The setting, or null when it is not set.
     */
    public String get(String key, boolean fromEnvironment) {
        // A system property wins over an environment variable of the same name; with
        // fromEnvironment false only properties count.
        String value = System.getProperty(key);
        if(value == null && fromEnvironment)
            value = System.getenv(key);
        return value;
    }
}
