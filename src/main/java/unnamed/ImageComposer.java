/*
 * Static helpers that build images from others loaded by name. They can compose placed parts onto
 * one canvas, convert an image to a BufferedImage, or center or overlay one image on another.
 * compose, centerOn and overlay each return a new image.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import lucent.util.ViewUtils;

public class ImageComposer
{
    // The assumption is made that the first image represents the
    // total size of all images and begins at 0, 0.
    public static Image compose(ImagePlacement imagesAndLocs[])
    {
        Image nullGif = null;
        Image images[] = new Image[imagesAndLocs.length];
        for (int i = 0; i < images.length; ++i)
            images[i] = ViewUtils.getImage(imagesAndLocs[i].getImageName());
        int w = images[0].getWidth(null);
        int h = images[0].getHeight(null);
        // The canvas is RGB without alpha, so the composed result is opaque. Parts are drawn in
        // array order, later ones over earlier ones.
        BufferedImage master = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics g = master.getGraphics();
        for (int i = 0; i < imagesAndLocs.length; ++i)
        {
            int x = imagesAndLocs[i].getX();
            int y = imagesAndLocs[i].getY();
            g.drawImage(images[i], x, y, null);
        }
        return master;
    }

    public static BufferedImage loadImage(String name)
    {
        return toBuffered(ViewUtils.getImage(name));
    }

    /**
     * ARGB keeps the source's transparency; the size is read once from the source image.
     */
    public static BufferedImage toBuffered(Image img)
    {
        int w = img.getWidth(null);
        int h = img.getHeight(null);
        BufferedImage bufImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        drawImage2(bufImage, img, 0, 0);
        return bufImage;
    }

    public static void drawImage2(BufferedImage image, Image otherImage, int x, int y)
    {
        image.getGraphics().drawImage(otherImage, x, y, null);
    }

    /**
     * Offsets are half the size difference: a 100x40 image and a 24x8 one give (38, 16). An other
     * image larger than the base gives negative offsets.
     */
    public static Image centerOn(Image image, Image other)
    {
        return overlay(image, other, (image.getWidth(null) - other.getWidth(null)) / 2,
            (image.getHeight(null) - other.getHeight(null)) / 2);
    }

    public static Image overlay(Image image, Image other, int x, int y)
    {
        // The result keeps the first image's size, so any part of other outside it is clipped.
        Image ret = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
        Graphics g = ret.getGraphics();
        g.drawImage(image, 0, 0, null);
        g.drawImage(other, x, y, null);
        return ret;
    }
}
