/*
 * Plug-in with sixteen Port10_100BaseT ports on X330T16.gif, in two rows of eight numbered from
 * the slot.
 */
package jaltatia.p330dm.element;

import java.awt.Point;
import java.util.Vector;

import unnamed.ModelSource;

public class PluginX330T16 extends PluginModuleP330 {

    public PluginX330T16() {
        super();
        ((ModelSource) this).getModel().setImagePath("X330T16.gif");
    }

    public Vector createPorts() {
        if (portClass == null)
            portClass = loadClass("jaltatia.p330dm.element.Port10_100BaseT");
        // The array is filled out of order, but position decides numbering. Entries 0 to 7 form
        // the top row at y 6 and entries 8 to 15 the bottom row at y 22, each running x 19 to 70
        // and 92 to 143 in steps of 17. Slot 1 gives index 1 at (19, 6) and index 9 at (19, 22).
        Point[] points = new Point[16];
        points[15] = new Point(143, 22);
        points[3] = new Point(70, 6);
        points[7] = new Point(143, 6);
        points[2] = new Point(53, 6);
        points[6] = new Point(126, 6);
        points[14] = new Point(126, 22);
        points[10] = new Point(53, 22);
        points[13] = new Point(109, 22);
        points[9] = new Point(36, 22);
        points[12] = new Point(92, 22);
        points[1] = new Point(36, 6);
        points[5] = new Point(109, 6);
        points[11] = new Point(70, 22);
        points[0] = new Point(19, 6);
        points[4] = new Point(92, 6);
        points[8] = new Point(19, 22);
        return buildPorts(points, portClass, getSlot());
    }

    private static Class portClass;

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
