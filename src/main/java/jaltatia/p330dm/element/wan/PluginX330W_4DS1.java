/*
 * Four-port DS1 WAN plugin that places E1/T1 ports 18 pixels apart along y=18, starting at x=95.
 */
package jaltatia.p330dm.element.wan;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Vector;

import lucent.util.ViewUtils;

import unnamed.IconElement;
import unnamed.ImageComposer;

public class PluginX330W_4DS1 extends PluginWan {

    public String getLabelName() {
        return ("label_x330w_4ds1.gif");
    }

    public PluginX330W_4DS1() {
        IconElement view = new IconElement() {
            public BufferedImage image = ImageComposer.loadImage("x330w-4ds1.gif");

            // Paints the cond-specific label onto the loaded module image at (5,3) and returns
            // that shared image.
            public Image buildImage(String cond) {
                ImageComposer.drawImage2(image, ViewUtils.getImage(insertSuffix(getLabelName(), cond)), 5, 3);
                return (image);
            }
        };
        view.setBounds(new Rectangle(5, 3, 46, 9));
        setView(view);
    }

    public String getModelName() {
        return ("X330W-4DS1");
    }

    public Vector createPorts2() {
        return (createWanPorts(new Point[]{new Point(95, 18), new Point(113, 18), new Point(131, 18), new Point(149, 18)}, PortWAN_DS1.class, 1, getConfig()));
    }

    /**
     * Left empty, so the background thread started by load reads no names. These ports keep a null
     * label, and their titles fall back to type name plus index.
     */
    public void loadPortNames(Vector ports) {
    }


}
