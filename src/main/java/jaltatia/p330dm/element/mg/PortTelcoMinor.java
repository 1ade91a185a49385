/*
 * Minor port inside a telco port, drawn with its own small icon and typed with the digital config
 * label.
 */
package jaltatia.p330dm.element.mg;

import unnamed.ConfigLabels;
import unnamed.ModelSource;
import unnamed.IconElement;

public class PortTelcoMinor extends PortMM implements ModelSource {
    public IconElement view = new IconElement("minor.gif");


    public unnamed.IconElement getModel() {
        return (view);
    }

    public Object getTypeId() {
        return (ConfigLabels.digital);
    }
}
