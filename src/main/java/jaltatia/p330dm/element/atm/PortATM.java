/*
 * Base for uplink ports: sets the shared port image and leaves name and type label to subclasses.
 */
package jaltatia.p330dm.element.atm;

import jaltatia.p330dm.element.PortP330;

public abstract class PortATM extends PortP330 {
  public PortATM() {
    getModel().setImagePath("p330txrx.gif");
  }

  public abstract String getTypeLabel();

  public abstract String getPortName();
}
