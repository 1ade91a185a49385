package lucent.launch;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The start's parameters: the command line's name=value pairs, or an applet's parameters.
 */
public class LParameters extends HashMap {

    public LParameters() {
    }

    /** Each argument of the form name=value becomes one parameter; others are skipped. */
    public LParameters(String[] args) {
        for (int i = 0; args != null && i < args.length; i++) {
            int eq = args[i].indexOf('=');
            // Split at the first '=': "k=a=b" gives k → "a=b" and "k=" gives an empty value; an
            // argument starting with '=' or without one is skipped.
            if (eq > 0) {
                put(args[i].substring(0, eq), args[i].substring(eq + 1));
            }
        }
    }

    public String getParameter(String name) {
        Object value = get(name);
        // A value that is not a String is given by its toString.
        return value == null ? null : value.toString();
    }

    /**
     * The URLs of a list separated by ';' or spaces; an entry that is not a URL is taken as a file
     * path. Null for null.
     */
    public static URL[] parseClassPathString(String classPath) {
        if (classPath == null) {
            return null;
        }
        List urls = new ArrayList();
        // Runs of separators give no empty entries: "a;;b c" yields three.
        StringTokenizer st = new StringTokenizer(classPath, "; ");
        while (st.hasMoreTokens()) {
            String entry = st.nextToken();
            try {
                urls.add(new URL(entry));
            } catch (MalformedURLException e) {
                try {
                    // A relative path is resolved against the working directory; an entry that
                    // fits neither form is skipped.
                    urls.add(new java.io.File(entry).toURI().toURL());
                } catch (MalformedURLException e2) { }
            }
        }
        // An empty or separators-only list gives an empty array, not null.
        return (URL[]) urls.toArray(new URL[urls.size()]);
    }
}
