/*
 * A single tab of six PPP fields: peer address, MTU, keepalive, operational status, IPCP status
 * and backup interface. The labels are localized through one shared StringLoader. Five attributes
 * are keyed by SpeedValues and the backup interface by ChannelGroupAttributes.
 */
package unnamed;

import jaltatia.config.Configuration;

import lucent.util.StringLoader;

public class PppForm extends ConfigFormBase {

    public PppForm() {
        title = "PPP";
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only configs[0] is read, and the slot order fixes where each field sits in the returned
     * array.
     */
    public FormField[] createFields(Configuration configs[]) {
        FormField fields[] = new FormField[6];
        // The peer address goes through ipAddressConverter, while MTU and keepalive use the
        // INTEGER converter.
        fields[0] = new FormField(peerAddress,
                configs[0].getAttribute(SpeedValues.peerAddress),AddressConverters.ipAddressConverter,
                new CellRenderer());
        fields[1] = new FormField(mtu, configs[0].getAttribute(SpeedValues.mtu), ValueConverter2.INTEGER, new CellRenderer());
        fields[2] = new FormField(keepalive, configs[0].getAttribute(SpeedValues.keepalive), ValueConverter2.INTEGER, new CellRenderer());
        CellRenderer operStatusRenderer;
        fields[3] = new FormField(operStatus, configs[0].getAttribute(SpeedValues.operStatus), operStatusRenderer = new CellRenderer());
        fields[4] = new FormField(ipcpStatus, configs[0].getAttribute(SpeedValues.ipcpStatus), new CellRenderer());
        fields[5] = new FormField(backupInterface, configs[0].getAttribute(ChannelGroupAttributes.backupInterface), new CellRenderer());

        return fields;
    }

    public String title;
    /**
     * loader has to stay above the label constants. Static initializers run in textual order, so
     * if it were moved below them, each c call would run while loader is still null and class
     * initialization would fail.
     */
    private static final StringLoader loader = StringLoader.getInstance();
    public static final String peerAddress = loader.c("Peer Address");
    public static final String mtu = loader.c("MTU (octets)");
    public static final String keepalive = loader.c("Keepalive");
    public static final String adminStatus = loader.c("Administrative Status");
    public static final String operStatus = loader.c("Operational Status");
    public static final String ipcpStatus = loader.c("IPCP Status");
    public static final String backupInterface = loader.c("Backup Interface");

}
