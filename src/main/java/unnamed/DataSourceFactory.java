package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * The picture coloured by VLAN: each element is drawn by the view model create gives for it, and
 * while a VLAN is chosen its member ports are marked with a frame.
 */
public abstract class DataSourceFactory extends ImageRenderer {
    public static final Color memberColor = Color.magenta;
    public AppContext client = null;

    public abstract DataSource2 create(ModelSource model);

    public ViewModel getViewModel(ModelSource source) {
        return create(source);
    }

    public void setClient(AppContext client) {
        this.client = client;
    }

    /** Marked: the element carries the chosen VLAN. */
    public boolean isSelected(ModelSource source) {
        // With no client set, nothing is marked.
        return client != null && client.isInSelectedVlan(source);
    }

    public Image getImage(ModelSource source) {
        Image image = super.getImage(source);
        // Unmarked images are returned as they came, not copied.
        if (image == null || !isSelected(source))
            return image;
        // Two nested 1-pixel rectangles make a 2-pixel frame inside the image. drawRect covers
        // width+1 pixels, so a 20x10 image gets rectangles of 19x9 and 17x7.
        int w = image.getWidth(null), h = image.getHeight(null);
        BufferedImage marked = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics g = marked.getGraphics();
        g.drawImage(image, 0, 0, null);
        g.setColor(memberColor);
        g.drawRect(0, 0, w - 1, h - 1);
        g.drawRect(1, 1, w - 3, h - 3);
        g.dispose();
        return marked;
    }
}
