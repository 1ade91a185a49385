/*
 * Plug-in with two Port1000BaseTX ports on X330GT2.gif at x 53 and 108, y 24, numbered from the
 * slot.
 */
package jaltatia.p330dm.element;

import java.awt.Point;
import java.util.Vector;

import unnamed.ModelSource;

public class PluginX330GT2 extends PluginModuleP330 {

    public PluginX330GT2() {
        super();
        ((ModelSource) this).getModel().setImagePath("X330GT2.gif");
    }

    public Vector createPorts() {
        if (portClass == null)
            portClass = loadClass("jaltatia.p330dm.element.Port1000BaseTX");
        // points[0], the left port at x 53, gets the slot index, and points[1] gets the next one.
        Point[] points = new Point[2];
        points[1] = new Point(108, 24);
        points[0] = new Point(53, 24);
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
