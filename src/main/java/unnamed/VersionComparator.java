/*
 * Compares two dotted version values numerically, part by part.
 */
package unnamed;

import java.util.StringTokenizer;

public class VersionComparator {
    public static int compareVersions(Object obj, Object obj2) {
        int parseInt;
        int i;
        // The same reference, including both null, gives 0; null sorts before any value.
        if (obj == obj2) {
            return 0;
        }
        if (obj == null && obj2 != null) {
            return -1;
        }
        if (obj != null && obj2 == null) {
            return 1;
        }
        StringTokenizer stringTokenizer = new StringTokenizer(obj.toString(), ".");
        StringTokenizer stringTokenizer2 = new StringTokenizer(obj2.toString(), ".");
        do {
            // Returns 0 as soon as either side runs out of parts, so "1.2" and "1.2.3" compare
            // equal.
            if (!stringTokenizer.hasMoreTokens() || !stringTokenizer2.hasMoreTokens()) {
                return 0;
            }
            String token = stringTokenizer.nextToken();
            String token2 = stringTokenizer2.nextToken();
            try {
                parseInt = Integer.parseInt(token);
                i = Integer.parseInt(token2);
            } catch (Exception e) {
                parseInt = 0;
                i = 0;
            }
            if (parseInt < i) {
                return -1;
            }
        } while (parseInt <= i);
        return 1;
    }
}
