/*
 * Port that MM_Analog uses for every index, with the p330rj45 image and the analog type id.
 */
package jaltatia.p330dm.element.mg;

import unnamed.ConfigLabels;

public class PortMM_Analog extends PortMM {
  public PortMM_Analog() {
    getModel().setImagePath("p330rj45.gif");
  }

  public Object getTypeId() {
    return ConfigLabels.analog;
  }
}
