/*
 * Eight-port slot module laid out by NewMediaModule8, with a large composed icon and two port
 * classes picked by port index, each loaded by name once and kept in a static field.
 */
package jaltatia.p330dm.element.mg;

import unnamed.ConfigLabels;
import unnamed.LargeComposedIcon;

public class MM_714 extends NewMediaModule8 {
  public static final String moduleType = ConfigLabels.moduleMm714Alt;

  public String getModuleType() {
    return moduleType;
  }

  public MM_714() {
    setVlanTable(new LargeComposedIcon("mm714.gif", "labels/mm714_label.gif"));
  }

  // ports 1-4 are line ports, the rest are trunk ports
  public Class getPortClass(int var1) {
    // createPorts asks for indexes 1 to 8 here, so ports 1-4 get PortMM_Line and ports 5-8 get
    // PortMM_Trunk.
    if (var1 < 5) {
      return lineportClass == null ? (lineportClass = loadClass("jaltatia.p330dm.element.mg.PortMM_Line"))
          : lineportClass;
    }

    return trunkPortClass == null ? (trunkPortClass = loadClass("jaltatia.p330dm.element.mg.PortMM_Trunk"))
        : trunkPortClass;
  }

  public static Class lineportClass;
  public static Class trunkPortClass;

  public static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
