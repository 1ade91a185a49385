/*
 * Two-port USP WAN plugin reporting model X330W-2USP. Its two V35 port elements are stacked
 * vertically at (138,10) and (138,23) and share the plugin's config.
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

public class PluginX330W_2V35 extends PluginWan {
    /**
     * Both this label file and getModelName use the 2USP name.
     */
    public String getLabelName() {
        return ("label_x330w_2usp.gif");
    }

    public PluginX330W_2V35() {
        IconElement view = new IconElement() {
            public BufferedImage image = ImageComposer.loadImage("X330w-2v35.gif");

            // Draws the label for the given cond suffix onto the loaded module image at (5,3) and
            // returns that image object itself.
            public Image buildImage(String cond) {
                ImageComposer.drawImage2(image, ViewUtils.getImage(insertSuffix(getLabelName(), cond)), 5, 3);
                return (image);
            }
        };
        view.setBounds(new Rectangle(5, 3, 46, 9));
        setView(view);
    }

    public String getModelName() {
        return ("X330W-2USP");
    }

    public Vector createPorts2() {
        return (createWanPorts(new Point[]{new Point(138, 10), new Point(138, 23),}, PortWAN_V35.class, 1, getConfig()));
    }
}
