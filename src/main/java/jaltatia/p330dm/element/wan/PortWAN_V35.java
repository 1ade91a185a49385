/*
 * USP port drawn with the V35 image, with a hidden channel group selector. Its SNMP index is 6400
 * plus the port index (6401 for index 1), replacing PortWAN's scheme.
 */
package jaltatia.p330dm.element.wan;

import unnamed.ConfigSource;

public class PortWAN_V35 extends PortWAN implements ConfigSource {
    public PortWAN_V35() {
        super(true);
        getModel().setImagePath("v35.gif");
    }

    public void load(java.util.Map conf) throws java.lang.Exception {
        super.load(conf);
    }

    public java.util.Vector getItems() {
        return super.getItems();
    }

    public int getSnmpIndex() {
        return (6400 + getIndex());
    }

    public String getTypeName() {
        return "USP";
    }
}
