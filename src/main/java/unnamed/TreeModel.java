package unnamed;

import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * The element tree: the root and, under each element, the children getChildren gives.
 */
public class TreeModel implements javax.swing.tree.TreeModel {

    private final ConfigSource root;
    private final Vector listeners = new Vector();

    public TreeModel(ConfigSource root) {
        this.root = root;
    }

    /** The children shown under the element; the element's own items unless a subclass says. */
    public Vector getChildren(ConfigSource source) {
        return source.getItems();
    }

    private Vector childrenOf(Object node) {
        // A node that is not a ConfigSource, or one whose children are null, has no children and
        // so is a leaf.
        Vector children = node instanceof ConfigSource ? getChildren((ConfigSource) node) : null;
        return children == null ? new Vector() : children;
    }

    public Object getRoot() {
        return root;
    }

    public Object getChild(Object parent, int index) {
        // getChildren runs again on every call, and indexes are positions in its result. Its order
        // must stay the same between calls; an index out of range throws
        // ArrayIndexOutOfBoundsException.
        return childrenOf(parent).elementAt(index);
    }

    public int getChildCount(Object parent) {
        return childrenOf(parent).size();
    }

    public boolean isLeaf(Object node) {
        return childrenOf(node).isEmpty();
    }

    public int getIndexOfChild(Object parent, Object child) {
        // -1 when the child is not under the parent.
        return childrenOf(parent).indexOf(child);
    }

    /**
     * Edits made in the tree are ignored.
     */
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    public void addTreeModelListener(TreeModelListener l) {
        listeners.add(l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        listeners.remove(l);
    }

    /** Tells the tree that the elements under the root may all have changed. */
    public void refresh() {
        TreeModelEvent event = new TreeModelEvent(this, new Object[] {root});
        // The listeners are copied first, so a listener can add or remove listeners while it is
        // being told.
        Object[] all = listeners.toArray();
        for (int i = 0; i < all.length; i++)
            ((TreeModelListener) all[i]).treeStructureChanged(event);
    }
}
