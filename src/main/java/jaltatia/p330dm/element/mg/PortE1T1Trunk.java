/*
 * Trunk port that MM_E1T1 builds for index 1, using the p330rj45 image and the e1t1 type id.
 */
package jaltatia.p330dm.element.mg;

import unnamed.ConfigLabels;

public class PortE1T1Trunk extends PortMM {

  public PortE1T1Trunk() {
    getModel().setImagePath("p330rj45.gif");
  }

  public Object getTypeId() {
    return ConfigLabels.e1t1;
  }
}
