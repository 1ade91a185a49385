/*
 * Plug-in with a single Port1000BaseX port on X330L1.gif at (55, 25), whose index equals the slot.
 */
package jaltatia.p330dm.element;

import java.awt.Point;
import java.util.Vector;

import unnamed.ModelSource;

public class PluginX330L1 extends PluginModuleP330 {

    public PluginX330L1() {
        super();
        ((ModelSource) this).getModel().setImagePath("X330L1.gif");
    }

    public Vector createPorts() {
        // The class is looked up once and kept in a static field shared by every instance.
        if (portClass == null)
            portClass = loadClass("jaltatia.p330dm.element.Port1000BaseX");
        Point[] points = new Point[1];
        points[0] = new Point(55, 25);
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
