/*
 * Eight-port slot module on MediaModule8's layout, sharing the mm_8 picture with its own label;
 * every port index gets PortMM_ISDN, the port class MM_722 also uses, loaded by name once and
 * cached.
 */
package jaltatia.p330dm.element.mg;

import unnamed.ComposedIcon;
import unnamed.ConfigLabels;

public class MM_BRI extends MediaModule8 {
  public static final String moduleType = ConfigLabels.moduleMm720;

  public String getModuleType() {
    return moduleType;
  }

  public MM_BRI() {
    setVlanTable(new ComposedIcon("mm_8.gif", "bri_label.gif"));
  }

  public Class getPortClass(int var1) {
    return portClass == null ? (portClass = loadClass("jaltatia.p330dm.element.mg.PortMM_ISDN"))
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
