/*
 * Media module port with its own image and the CSU/DSU type id.
 */
package jaltatia.p330dm.element.mg;

import unnamed.ConfigLabels;

public class PortCSU_DSU extends PortMM {

  public PortCSU_DSU() {
    getModel().setImagePath("dbzr.gif");
  }

  public Object getTypeId() {
    return ConfigLabels.csuDsu;
  }
}
