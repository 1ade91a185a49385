/*
 * Single-port slot module: its one port sits at 43,6 and is always a PortTelco_MM716, whose class
 * is looked up by name on first use and cached in a static field.
 */
package jaltatia.p330dm.element.mg;

import java.awt.Point;
import java.awt.Rectangle;

import unnamed.ComposedIcon;
import unnamed.ConfigLabels;

public class MM_716 extends MediaModule {

  public Point[] portPoints;
  public static final String moduleType = ConfigLabels.moduleMm716Alt;

  public MM_716() {
    this.portPoints = new Point[] { new Point(43, 6) };
    ComposedIcon vlanTable = new ComposedIcon("mm716.gif", "labels/mm716_label.gif");
    // The icon is placed at 195,21 while its 24 by 7 bounds start one pixel to the left, at
    // 194,21.
    vlanTable.setPosition(new Point(195, 21));
    vlanTable.setBounds(new Rectangle(194, 21, 24, 7));
    setVlanTable(vlanTable);
  }

  public String getModuleType() {
    return moduleType;
  }

  public Point[] getPortPoints() {
    return this.portPoints;
  }

  public Class getPortClass(int var1) {
    return portClass == null ? (portClass = loadClass("jaltatia.p330dm.element.mg.PortTelco_MM716"))
        : portClass;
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
