/*
 * Uplink variant with its own image and a nested single-mode port class; the class is found by
 * name the first time getPortClass runs, then served from a static field, and a missing class
 * becomes NoClassDefFoundError.
 */
package jaltatia.p330dm.element.atm;

public class PluginX330_OC12S1 extends PluginATM_Uplink {
  public String getImageName() {
    return "x330oc12s1.gif";
  }

  public static Class portClass;

  public Class getPortClass() {
    return portClass == null ? (portClass = loadClass("jaltatia.p330dm.element.atm.PluginX330_OC12S1$PortATM_OC12_OC3SMF"))
        : portClass;
  }

  public static class PortATM_OC12_OC3SMF extends PortATM {
    public String getPortName() {
      return "P330 OC12/3 SMF Port";
    }

    public String getTypeLabel() {
      return "OC3-OC12";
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
