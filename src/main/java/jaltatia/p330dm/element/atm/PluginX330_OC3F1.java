/*
 * Uplink variant whose nested port class is labelled OC3 only; the class is loaded by name on
 * first request, cached statically, and a missing class is rethrown as NoClassDefFoundError.
 */
package jaltatia.p330dm.element.atm;

public class PluginX330_OC3F1 extends PluginATM_Uplink {
  public String getImageName() {
    return "x330oc3f1.gif";
  }

  public static Class portClass;

  public Class getPortClass() {
    return portClass == null ? (portClass = loadClass("jaltatia.p330dm.element.atm.PluginX330_OC3F1$PortATM_OC3MMF"))
        : portClass;
  }

  public static class PortATM_OC3MMF extends PortATM {
    public String getPortName() {
      return "P330 OC3 MMF Port";
    }

    public String getTypeLabel() {
      return "OC3";
    }
  }

  public static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
