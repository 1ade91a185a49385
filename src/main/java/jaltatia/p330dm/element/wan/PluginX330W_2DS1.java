/*
 * Two-port DS1 WAN plugin. Its view paints the label image onto the module image, and createPorts2
 * adds two E1/T1 ports at (131,18) and (148,18) that share the plugin's config.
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

public class PluginX330W_2DS1 extends jaltatia.p330dm.element.wan.PluginWan {


    public String getLabelName() {
        return ("label_x330w_2ds1.gif");
    }

    public PluginX330W_2DS1() {
        IconElement view = new IconElement() {
            public BufferedImage image = ImageComposer.loadImage("x330w-2ds1.gif");

            // Paints the label chosen by the cond suffix onto the one loaded image at (5,3) and
            // returns that same image, so repeated calls draw onto a shared buffer.
            public Image buildImage(String cond) {
                ImageComposer.drawImage2(image, ViewUtils.getImage(insertSuffix(getLabelName(), cond)), 5, 3);
                return (image);
            }
        };
        // These bounds match the (5,3) offset used for the label.
        view.setBounds(new Rectangle(5, 3, 46, 9));
        setView(view);
    }

    public String getModelName() {
        return ("X330W-2DS1");
    }

    public Vector createPorts2() {
        return (createWanPorts(new Point[]{new Point(131, 18), new Point(148, 18),}, PortWAN_DS1.class, 1, getConfig()));
    }
}
