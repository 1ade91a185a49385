/*
 * Port element drawn with the RJ45 image, whose type id is the ISDN config label.
 */
package jaltatia.p330dm.element.mg;

import unnamed.ConfigLabels;

public class PortMM_ISDN extends PortMM {
    public PortMM_ISDN() {
        getModel().setImagePath("p330rj45.gif");
    }


    public Object getTypeId() {
        return ConfigLabels.isdn;
    }
}
