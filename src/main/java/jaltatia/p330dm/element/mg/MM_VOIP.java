/*
 * Portless slot module with its own icon; since getPortPoints is empty, createPorts yields no
 * ports and never consults getPortClass.
 */
package jaltatia.p330dm.element.mg;

import java.awt.Point;

import unnamed.ComposedIcon;
import unnamed.ConfigLabels;

public class MM_VOIP extends MediaModule {
  public static final String moduleType = ConfigLabels.moduleMm760;

  public String getModuleType() {
    return moduleType;
  }

  public MM_VOIP() {
    setVlanTable(new ComposedIcon("mm_voip.gif", "voip_label.gif"));
  }

  public Point[] getPortPoints() {
    return new Point[] {};
  }

  public Class getPortClass(int var1) {
    return null;
  }
}
