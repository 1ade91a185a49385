/*
 * Plug-in with two Port1000BaseX ports on X330L2.gif at x 54 and 91, y 25, numbered slot and slot
 * + 1.
 */
package jaltatia.p330dm.element;

import java.awt.Point;
import java.util.Vector;

import unnamed.ModelSource;

public class PluginX330L2 extends PluginModuleP330 {

    public PluginX330L2() {
        super();
        ((ModelSource) this).getModel().setImagePath("X330L2.gif");
    }

    public Vector createPorts() {
        // Cached once in a static field shared by all instances of this class.
        if (portClass == null)
            portClass = loadClass("jaltatia.p330dm.element.Port1000BaseX");
        Point[] points = new Point[2];
        points[0] = new Point(54, 25);
        points[1] = new Point(91, 25);
        return buildPorts(points, portClass, getSlot());
    }

    private static Class portClass;

    /**
     * Reports a missing class as NoClassDefFoundError.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
