/*
 * Ethernet WAN port drawn with the RJ45 image. It has no channel group selector and a fixed
 * toString name.
 */
package jaltatia.p330dm.element.wan;

public class PortWAN_Ether extends PortWAN {

    public PortWAN_Ether() {
        getModel().setImagePath("p330rj45.gif");
    }

    public String toString() {
        return "Ethernet Port";
    }

    public String getTypeName() {
        return "Ethernet";
    }
}
