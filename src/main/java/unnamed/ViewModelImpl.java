package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.WeakHashMap;

/**
 * The window's own view of the device: each element's picture framed in the colour of its status
 * (green OK, yellow warning, red fatal; no frame while the status is unknown).
 */
public class ViewModelImpl implements DataSource2 {

    private final StatusManager statusManager;
    /** Per element: the picture and status last framed, and the framed picture. */
    private final WeakHashMap framed = new WeakHashMap();

    public ViewModelImpl(StatusManager statusManager) {
        this.statusManager = statusManager;
    }

    public Color getStatusColor(ModelSource source) {
        Object status = statusManager.getCachedStatus(source);
        // Any other status, null included, gives no colour and so no frame.
        if (StatusLabels.okLabel.equals(status))
            return Color.green;
        if (StatusLabels.warningLabel.equals(status))
            return Color.yellow;
        if (StatusLabels.fatalLabel.equals(status))
            return Color.red;
        return null;
    }

    public Image getImage(ModelSource source) {
        Image image = source.getModel().getImage(source);
        // The status is asked only when there is a picture; a null picture is returned as null.
        Color color = image == null ? null : getStatusColor(source);
        if (color == null)
            return image;
        Object[] last = (Object[]) framed.get(source);
        // Reused only for the same picture object and an equal colour; a new picture or status
        // redraws.
        if (last != null && last[0] == image && color.equals(last[1]))
            return (Image) last[2];
        int w = image.getWidth(null);
        int h = image.getHeight(null);
        BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics g = result.getGraphics();
        g.drawImage(image, 0, 0, null);
        g.setColor(color);
        // Width and height less one keep the frame inside: for 16 by 16 the lines run over pixels
        // 0 to 15.
        g.drawRect(0, 0, w - 1, h - 1);
        g.dispose();
        // Weak keys let an element's entry go once the element itself is no longer referenced.
        framed.put(source, new Object[] {image, color, result});
        return result;
    }

    public boolean isShown(ModelSource source) {
        return source.getModel().isShown(source);
    }

    public Rectangle getBounds(ModelSource source) {
        return source.getModel().getBounds(source);
    }

    public Point getLocation(ModelSource source) {
        return source.getModel().getLocation(source);
    }

    public boolean isVisible(ModelSource source) {
        return source.getModel().isVisible(source);
    }

    public String getLabel(ModelSource source) {
        return source.getModel().getLabel(source);
    }

    /** The status view marks no element. */
    public boolean isSelected(ModelSource source) {
        return false;
    }
}
