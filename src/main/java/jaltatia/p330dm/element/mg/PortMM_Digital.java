/*
 * Port created for every MM_DCP index, with the p330rj45 image and the digital type id.
 */
package jaltatia.p330dm.element.mg;

import unnamed.ConfigLabels;

public class PortMM_Digital extends PortMM {
  public PortMM_Digital() {
    getModel().setImagePath("p330rj45.gif");
  }

  public Object getTypeId() {
    return ConfigLabels.digital;
  }
}
