/*
 * Two-port slot module whose ports, at 91,3 and 116,3, are both PortMM_ISDN whatever their index;
 * the class is loaded by name once and cached, and MM_BRI uses the same port class.
 */
package jaltatia.p330dm.element.mg;

import java.awt.Point;

import unnamed.ConfigLabels;
import unnamed.LargeComposedIcon;

public class MM_722 extends MediaModule {
  public static final String moduleType = ConfigLabels.moduleMm722Alt;

  public String getModuleType() {
    return moduleType;
  }

  public MM_722() {
    setVlanTable(new LargeComposedIcon("mm722.gif", "labels/mm722_label.gif"));
  }

  public Point[] getPortPoints() {
    return this.portPoints;
  }

  public Class getPortClass(int var1) {
    return portClass == null ? (portClass = loadClass("jaltatia.p330dm.element.mg.PortMM_ISDN"))
        : portClass;
  }

  /**
   * Field initializers run before the constructor body, so these points are in place by the time
   * createPorts reads them.
   */
  public Point[] portPoints = { new Point(91, 3), new Point(116, 3) };
  public static Class portClass;

  public static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
