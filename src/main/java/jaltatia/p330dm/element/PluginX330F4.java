/*
 * Plug-in with four Port100BaseF ports on X330F4.gif, spaced 40 apart from x 24 to 144 on y 25 and
 * numbered from the slot.
 */
package jaltatia.p330dm.element;

import java.awt.Point;
import java.util.Vector;

import unnamed.ModelSource;

public class PluginX330F4 extends PluginModuleP330 {

    public PluginX330F4() {
        super();
        ((ModelSource) this).getModel().setImagePath("X330F4.gif");
    }

    public Vector createPorts() {
        if (portClass == null)
            portClass = loadClass("jaltatia.p330dm.element.Port100BaseF");
        // Array position decides numbering, so the port at x 24 gets the slot index and the port
        // at x 144 gets slot + 3.
        Point[] points = new Point[4];
        points[2] = new Point(104, 25);
        points[1] = new Point(64, 25);
        points[0] = new Point(24, 25);
        points[3] = new Point(144, 25);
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
