/*
 * Port that can carry a display name and label; with no name given it falls back to the inherited
 * title.
 */
package jaltatia.p330dm.element.mg;

import unnamed.ConfigLabels;
import unnamed.Labeled;

public class PortMM_ extends PortMM implements Labeled {
  public PortMM_(String name, String label) {
    this.displayName = null;
    this.portLabel = null;
    getModel().setImagePath("p330rj45.gif");
    this.displayName = name;
    this.portLabel = label;
  }

  public PortMM_() {
    this(null, null);
  }

  public Object getTypeId() {
    return ConfigLabels.analog;
  }

  public String getTitle() {
    if (this.displayName == null) {
      return super.getTitle();
    }
    // With module title T, index 3 and label L this gives "T, Port-3, L".
    return getModule().getTitle() + ", Port-" + getIndex() + ", " + this.getPortLabel();
  }

  public String displayName;
  public String portLabel;

  public String getPortLabel() {
    return this.portLabel;
  }
}
