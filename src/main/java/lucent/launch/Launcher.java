package lucent.launch;

import java.net.URL;

/**
 * Holds the program's root class loader, to which code bases found later are added.
 */
public class Launcher {

    private static LauncherClassLoader rootClassLoader;

    public static synchronized ClassLoader getRootClassLoader() {
        if (rootClassLoader == null) {
            // Made on first call, with no URLs, over the loader that loaded Launcher.
            rootClassLoader = new LauncherClassLoader(new URL[0], Launcher.class.getClassLoader());
        }
        return rootClassLoader;
    }
}
