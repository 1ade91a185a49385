/*
 * Four-port WAN plugin with V35 port elements spaced 20 pixels apart along y=17, starting at x=92.
 * It reports model X330W-4V35 and shares one config across its ports.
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

public class PluginX330W_4V35 extends PluginWan {
    public String getLabelName() {
        return ("label_x330w_4v35.gif");
    }


    public PluginX330W_4V35() {
        IconElement view = new IconElement() {
            public BufferedImage image = ImageComposer.loadImage("x330w-4v35.gif");

            // Draws the label for the cond suffix onto the loaded module image at (5,3) and hands
            // back that same image.
            public Image buildImage(String cond) {
                ImageComposer.drawImage2(image, ViewUtils.getImage(insertSuffix(getLabelName(), cond)), 5, 3);
                return (image);
            }
        };
        view.setBounds(new Rectangle(5, 3, 46, 9));
        setView(view);
    }

    public String getModelName() {
        return ("X330W-4V35");
    }

    public Vector createPorts2() {
        return (createWanPorts(new Point[]{
                new Point(92, 17), new Point(112, 17), new Point(132, 17), new Point(152, 17),
        }, PortWAN_V35.class, 1, getConfig()));
    }

    /**
     * Left empty, so no port names are fetched over SNMP. Port titles use type name and index
     * instead of a learned label.
     */
    public void loadPortNames(Vector ports) {

    }
}
