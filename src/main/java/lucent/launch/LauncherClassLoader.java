package lucent.launch;

import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * A class loader over a list of URLs that may grow while the program runs.
 */
public class LauncherClassLoader extends URLClassLoader {

    public LauncherClassLoader(URL[] urls, ClassLoader parent) {
        super(urls, parent);
    }

    /** Adds each URL that can be opened now; the others are left out. */
    public void addURLsIfAccessible(URL[] urls) {
        for (int i = 0; i < urls.length; i++) {
            try {
                // The stream is opened only to test the URL and closed at once; any failure skips
                // that URL, and the rest are still added in order.
                InputStream in = urls[i].openStream();
                in.close();
                addURL(urls[i]);
            } catch (Exception e) { }
        }
    }
}
