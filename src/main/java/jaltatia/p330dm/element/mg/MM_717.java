/*
 * Single-port slot module with a large composed icon; its one port sits at 43,6 and is always a
 * PortTelco, loaded by name once and cached statically.
 */
package jaltatia.p330dm.element.mg;

import java.awt.Point;

import unnamed.ConfigLabels;
import unnamed.LargeComposedIcon;

public class MM_717 extends MediaModule {
  public static final String moduleType = ConfigLabels.moduleMm717Alt;

  public String getModuleType() {
    return moduleType;
  }

  public MM_717() {
    // portPoints is filled here rather than where it is declared; getPortPoints hands it to
    // createPorts, which therefore builds exactly one port.
    this.portPoints = new Point[] { new Point(43, 6) };
    setVlanTable(new LargeComposedIcon("mm717.gif", "labels/mm717_label.gif"));
  }

  public Point[] getPortPoints() {
    return portPoints;
  }

  public Class getPortClass(int var1) {
    return portClass == null ? (portClass = loadClass("jaltatia.p330dm.element.mg.PortTelco"))
        : portClass;
  }

  public Point[] portPoints;
  public static Class portClass;

  public static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
