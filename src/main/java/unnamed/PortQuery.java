package unnamed;

import java.util.Vector;

/**
 * Searches the element tree, depth first through ConfigSource.getItems(), from a root that is
 * itself not tested.
 */
public class PortQuery {

    /** The elements under the root that the filter accepts, in tree order. */
    public static Vector findPorts(Object root, NodeFilter filter) {
        Vector found = new Vector();
        collect(root, filter, found);
        return found;
    }

    private static void collect(Object node, NodeFilter filter, Vector found) {
        // Elements without items end the descent, and a root without items yields nothing.
        if (!(node instanceof ConfigSource))
            return;
        Vector items = ((ConfigSource) node).getItems();
        // A null items list counts as empty.
        for (int i = 0; items != null && i < items.size(); i++) {
            Object item = items.elementAt(i);
            if (filter.accepts(item))
                found.add(item);
            // Descends after testing, so a parent always comes before its children.
            collect(item, filter, found);
        }
    }

    /** The elements under the root that are instances of the class. */
    public static Vector findByClass(Object root, final Class c) {
        return findPorts(root, new NodeFilter() {
            public boolean accepts(Object obj) {
                return c.isInstance(obj);
            }
        });
    }

    /** Whether the element is under the root. */
    public static boolean contains(ConfigSource root, final Object element) {
        return !findPorts(root, new NodeFilter() {
            public boolean accepts(Object obj) {
                // Compares identity, not equals, and because the root is never tested,
                // contains(root, root) is false.
                return obj == element;
            }
        }).isEmpty();
    }
}
