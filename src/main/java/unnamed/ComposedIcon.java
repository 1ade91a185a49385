/*
 * Builds an icon from two images. A base image is drawn at the origin, and a suffixed overlay is
 * drawn at a settable position; the base class composes the parts returned here.
 */
package unnamed;

import java.awt.Point;
import java.awt.Rectangle;

public class ComposedIcon extends IconElement
{
    public String baseImage = "";
    public String overlayBase = "";
    /**
     * 0xc2 and 0xe are 194 and 14, the same corner the constructor gives the bounds.
     */
    public Point position = new Point(0xc2, 0xe);

    public void setPosition(Point position)
    {
        this.position = position;
    }

    public ComposedIcon(String baseImage, String overlayBase)
    {
        this.baseImage = baseImage;
        this.overlayBase = overlayBase;
        setBounds(new Rectangle(194, 14, 24, 7));
    }

    /**
     * For overlay "led.gif" and suffix "_on", the second part names "led_on.gif" at the default
     * (194, 14).
     */
    public ImagePlacement[] getParts(String suffix)
    {
        return new ImagePlacement[] {
            new ImagePlacement(baseImage, 0, 0),
            new ImagePlacement(insertSuffix(overlayBase, suffix), (int)position.getX(), (int)position.getY())
        };
    }
}
