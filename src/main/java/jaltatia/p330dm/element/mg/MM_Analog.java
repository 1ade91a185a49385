/*
 * Eight-port slot module on MediaModule8's layout, with the shared mm_8 picture and its own label;
 * every port index maps to PortMM_Analog, loaded by name on first use and cached statically.
 */
package jaltatia.p330dm.element.mg;

import unnamed.ComposedIcon;
import unnamed.ConfigLabels;

public class MM_Analog extends MediaModule8 {
  public static final String moduleType = ConfigLabels.moduleMm711;

  public String getModuleType() {
    return moduleType;
  }

  public MM_Analog() {
    setVlanTable(new ComposedIcon("mm_8.gif", "ana_label.gif"));
  }

  public Class getPortClass(int var1) {
    return portClass == null ? (portClass = loadClass("jaltatia.p330dm.element.mg.PortMM_Analog"))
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
