/*
 * Slot module with no ports: the empty point array makes createPorts return an empty vector
 * without ever calling getPortClass, which returns null.
 */
package jaltatia.p330dm.element.mg;

import java.awt.Point;

import unnamed.ComposedIcon;
import unnamed.ConfigLabels;

public class MM_S8300 extends MediaModule {
  public static final String moduleType = ConfigLabels.moduleS8300Alt;

  public String getModuleType() {
    return moduleType;
  }

  public MM_S8300() {
    setVlanTable(new ComposedIcon("mm_s8300.gif", "s8300_label.gif"));
  }

  public Point[] getPortPoints() {
    return new Point[] {};
  }

  public Class getPortClass(int var1) {
    return null;
  }
}
