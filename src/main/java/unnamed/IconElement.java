/*
 * Default view model for an icon: an image path, visibility, a location and optional fixed bounds.
 * When getParts returns parts, the image is composed from them by ImageComposer. Otherwise it is
 * loaded from the image path with a suffix inserted before its extension. Location is absolute
 * unless a parent and an offset are both set; then it follows the parent's location.
 */
package unnamed;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

import lucent.util.ViewUtils;

public class IconElement implements ViewModel
{
    public String imagePath = null;
    public boolean visible = true;
    public Point location = new Point(0, 0);
    public Rectangle bounds = null;
    public ModelSource parent = null;
    public Point offset = null;

    public IconElement()
    {
    }

    public IconElement(String imagePath)
    {
        setImagePath(imagePath);
    }

    /**
     * Ignores the source and loads with an empty suffix, so the plain image path is used.
     */
    public Image getImage(ModelSource source)
    {
        return loadImage("");
    }

    public boolean isShown(ModelSource source)
    {
        return isVisible(source);
    }

    /**
     * Explicit bounds win; otherwise the result is the image's own size at the origin, or null
     * when no image loads.
     */
    public Rectangle getBounds(ModelSource source)
    {
        if (bounds != null)
            return bounds;
        Image img = getImage(source);
        return img == null ? null : new Rectangle(0, 0, img.getWidth(null), img.getHeight(null));
    }

    public Point getLocation(ModelSource source)
    {
        if (parent == null || offset == null)
            return location;
        // The parent's point is cloned so translating it does not move the parent. Example: a
        // parent at (10, 20) with offset (5, 3) gives (15, 23).
        Point p = (Point)parent.getModel().getLocation(parent).clone();
        p.translate(offset.x, offset.y);
        return p;
    }

    public boolean isVisible(ModelSource source)
    {
        return visible;
    }

    public String getLabel(ModelSource source)
    {
        return source.getTitle();
    }

    public void setLocation(Point location)
    {
        this.location = location;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public void setBounds(Rectangle bounds)
    {
        this.bounds = bounds;
    }

    public void setImagePath(String imagePath)
    {
        this.imagePath = imagePath;
    }

    public void setParent(ModelSource parent, Point relativeLoc)
    {
        this.parent = parent;
        offset = relativeLoc;
    }

    /**
     * A composed image from getParts takes precedence; the suffixed path is tried only when no
     * parts are given.
     */
    public Image loadImage(String suffix)
    {
        Image image = buildImage(suffix);
        if (image != null)
            return image;
        return imagePath != null ? ViewUtils.getImage(insertSuffix(imagePath, suffix)) : null;
    }

    // If this method returns an images as ImagePlacements, it will attempt to compose them.
    // If it does not return an image (returns null), it should to return the image from
    // a name instead.
    public ImagePlacement[] getParts(String suffix)
    {
        return null;
    }

    public Image buildImage(String suffix)
    {
        ImagePlacement imagesAndLocs[] = getParts(suffix);
        if (imagesAndLocs == null)
            return null;
        else
            return ImageComposer.compose(imagesAndLocs);
    }

    /**
     * Inserts the suffix before the first dot: "icon.gif" with "_on" becomes "icon_on.gif". A name
     * without a dot, or a null name, makes substring or indexOf throw, and null is returned.
     */
    public String insertSuffix(String fileName, String suffix)
    {
        String ret = null;
        try {
            int pos = fileName.indexOf(".");
            ret = fileName.substring(0, pos) + suffix + fileName.substring(pos);
        } catch (Exception e) { ret = null; }
        return ret;
    }
}
