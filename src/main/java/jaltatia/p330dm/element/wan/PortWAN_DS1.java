/*
 * E1/T1 port drawn with the RJ48 image. Its channel group selector is created with hidden false,
 * and load and getItems just defer to PortWAN.
 */
package jaltatia.p330dm.element.wan;

import unnamed.ConfigSource;

public class PortWAN_DS1 extends PortWAN implements ConfigSource {
    public PortWAN_DS1() {
        super(false);
        getModel().setImagePath("rj48.gif");
    }

    public void load(java.util.Map conf) throws java.lang.Exception {
        super.load(conf);
    }

    public java.util.Vector getItems() {
        return super.getItems();
    }

    public String getTypeName() {
        return "E1/T1";
    }

}
