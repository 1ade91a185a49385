/*
 * Single-port slot module with its port at 33,6 of class PortE1T1Trunk; ModuleG700 creates it for
 * slot type codes 1 and 5.
 */
package jaltatia.p330dm.element.mg;

import java.awt.Point;

import unnamed.ComposedIcon;
import unnamed.ConfigLabels;

public class MM_E1T1 extends MediaModule {
  public static final String moduleType = ConfigLabels.moduleMm710;

  public String getModuleType() {
    return moduleType;
  }

  public MM_E1T1() {
    setVlanTable(new ComposedIcon("mm_e1t1.gif", "e1t1_label.gif"));
  }

  public Point[] getPortPoints() {
    return new Point[] { new Point(33, 6) };
  }

  public Class getPortClass(int var1) {
    // Only index 1 has a port class; with one port point createPorts never asks for any other
    // index, and any other index yields null.
    if (var1 == 1) {
      return portClass == null ? (portClass = loadClass("jaltatia.p330dm.element.mg.PortE1T1Trunk"))
          : portClass;
    }
    return null;
  }

  public static Class portClass;

  public static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
