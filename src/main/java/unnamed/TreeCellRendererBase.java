package unnamed;

import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Shows each element of the tree by the label its view model gives, with the icon getIcon gives
 * or the tree's own.
 */
public class TreeCellRendererBase extends DefaultTreeCellRenderer {

    private final DataSource2 dataSource;

    public TreeCellRendererBase(DataSource2 dataSource) {
        this.dataSource = dataSource;
    }

    public String getLabel(Object obj) {
        // View model elements take the data source's label, Titled ones their title, and anything
        // else String.valueOf, so null shows as "null".
        if (obj instanceof ModelSource)
            return dataSource.getLabel((ModelSource) obj);
        return obj instanceof Titled ? ((Titled) obj).getTitle() : String.valueOf(obj);
    }

    /** The element's own icon, or null for the tree's. */
    public Image getIcon(Object obj) {
        return null;
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
            boolean leaf, int row, boolean hasFocus) {
        // The superclass sets the colours, selection look and default icon first; the text and
        // icon set after it override those.
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        setText(getLabel(value));
        Image icon = getIcon(value);
        // With no icon of its own, the element keeps the default icon the superclass chose.
        if (icon != null)
            setIcon(new ImageIcon(icon));
        return this;
    }
}
