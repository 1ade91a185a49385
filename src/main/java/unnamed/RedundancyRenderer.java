/*
 * Draws ports by their role in the group's current pair and in the redundancy model, and derives
 * from that which ports count as selected.
 */
package unnamed;

import jaltatia.dm.redundancy.RedundancyModel;

import java.awt.Image;

public class RedundancyRenderer extends ImageRenderer {
    public RedundancyModel redundancyModel = null;
    public RedundancyGroup group = null;

    public void init(RedundancyGroup redundancyGroup, RedundancyModel model) {
        group = redundancyGroup;
        redundancyModel = model;
    }

    /**
     * Order sets priority: primary "_b", then secondary "_c", then a port the model marks both
     * backup and primary "_w", otherwise "_flat"; with no pair, or for non-ports, the default
     * image is used.
     */
    public Image getImage(ModelSource source) {
        NodeRecord pair = getPair();
        if (!(source instanceof PortElement) || pair == null)
            return super.getImage(source);

        PortElement port = (PortElement) source;
        return port == pair.getPrimary() ? source.getModel().loadImage("_b") : port == pair.getSecondary() ?
                source.getModel().loadImage("_c") : isPaired(port) ? source.getModel().loadImage("_w") : source.getModel().loadImage("_flat");
    }

    /**
     * Without a pair, selection follows the base renderer; with one, only ports drawn with the
     * "_w" image, compared by reference, count as selected.
     */
    public boolean isSelected(ModelSource source) {
        return getPair() == null ? super.isSelected(source) : getImage(source) == source.getModel().loadImage("_w");
    }

    public NodeRecord getPair() {
        return group.getPair();
    }

    public boolean isPaired(PortElement port) {
        return redundancyModel.isBackup(port) && redundancyModel.isPrimary(port);
    }
}
