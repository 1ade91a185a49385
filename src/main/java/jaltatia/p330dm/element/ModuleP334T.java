/*
 * Describes one stack module: its fixed model name, the screen points of its 48 ports and its
 * plug-in slot, and where each LAG indicator is drawn. The constructor installs a VLAN table icon
 * whose image is p334t.gif with a label image composited onto it at offset 2, 6.
 */
package jaltatia.p330dm.element;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import lucent.util.ViewUtils;

import unnamed.IconElement;
import unnamed.ImageComposer;

public class ModuleP334T extends ModuleP330 {
    
    public ModuleP334T()
    {
        // The instance initializer loads the base image once per module, and buildImage reuses
        // that same BufferedImage, so each call paints the label onto it and returns the same
        // object.
        IconElement is = new IconElement () {
            public BufferedImage image;
            {
                image = ImageComposer.loadImage("p334t.gif");
            }
            
            public Image buildImage(String label)
            {
                label = insertSuffix("label_p334t.gif", label);
                Image text = ViewUtils.getImage(label);
                ImageComposer.drawImage2(image, text, 2, 6);
                return image;
            }
        };
        // The bounds match the overlay offset of 2, 6 used in buildImage.
        is.setBounds(new Rectangle(2, 6, 22, 7));
        setVlanTable(is);
    }

    public String getModelName() {
        return "P334T";
    }

    public Point getPluginPoint() {
        return new Point(55, 47);
    }
    
    public Point[] getPortPoints() {
        // Four rows at y 10, 27, 54 and 71. Each row holds twelve ports in three groups of four,
        // spaced 17 apart with a gap of 22 between groups.
        Point[] result = {
            new Point(279, 10), new Point(296, 10), new Point(313, 10), new Point(330, 10),
            new Point(352, 10), new Point(369, 10), new Point(386, 10), new Point(403, 10),
            new Point(425, 10), new Point(442, 10), new Point(459, 10), new Point(476, 10),
            new Point(279, 27), new Point(296, 27), new Point(313, 27), new Point(330, 27),
            new Point(352, 27), new Point(369, 27), new Point(386, 27), new Point(403, 27),
            new Point(425, 27), new Point(442, 27), new Point(459, 27), new Point(476, 27),
            new Point(279, 54), new Point(296, 54), new Point(313, 54), new Point(330, 54),
            new Point(352, 54), new Point(369, 54), new Point(386, 54), new Point(403, 54),
            new Point(425, 54), new Point(442, 54), new Point(459, 54), new Point(476, 54),
            new Point(279, 71), new Point(296, 71), new Point(313, 71), new Point(330, 71),
            new Point(352, 71), new Point(369, 71), new Point(386, 71), new Point(403, 71),
            new Point(425, 71), new Point(442, 71), new Point(459, 71), new Point(476, 71),
        };
        return result;
    }
    
    public Point getLagPoint(LAGP330 lag) 
    {
        // For port number 6, (6 - 1) / 4 = 1 gives x = 24, and (6 - 1) % 4 = 1 gives y = 46.
        int i = lag.getPortNumber();
        // four LAG indicators per column
        return new Point(4 + (i - 1) / 4 * 20, 25 + (i - 1) % 4 * 21);
    }
}
