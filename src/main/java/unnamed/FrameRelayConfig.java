/*
 * Frame-relay tab form: create binds it to a Configuration and sets its title, and createFields
 * turns attributes of that configuration into labelled fields. LMI type and LMI auto sense get
 * choice editors; the status, MTU, fault and backup-interface fields use a CellRenderer.
 */
package unnamed;

import jaltatia.config.Configuration;

import lucent.util.StringLoader;

public class FrameRelayConfig extends ConfigFormBase
{
    /**
     * Tab title returned by getTitle; empty until setValue is called, which create does.
     */
    public String value = "";
    /**
     * Labels are resolved through StringLoader once, when the class loads.
     */
    final static public String lmiType                = StringLoader.getInstance().c("LMI Type");
    final static public String lmiAutoSense           = StringLoader.getInstance().c("LMI Auto Sense");
    final static public String adminState             = StringLoader.getInstance().c("Administrative State");
    final static public String operStatus             = StringLoader.getInstance().c("Operational Status");
    final static public String mtu                    = StringLoader.getInstance().c("MTU (octets)");
    final static public String lastFaultMessage       = StringLoader.getInstance().c("Last Fault Message");
    final static public String timeSinceFault         = StringLoader.getInstance().c("Time Since Fault");
    final static public String backupInterface         = StringLoader.getInstance().c("Backup Interface");

    /**
     * A configuration failure is printed and the form is still returned with its title set.
     */
    public static FrameRelayConfig create(Configuration config, String title) {
        FrameRelayConfig fr = new FrameRelayConfig();
        try {
            fr.setConfiguration(config);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        fr.setValue(title);
        return fr;
    }

    public String getTitle() {
        return value;
    }

    public void setValue(String s) {
        value = s;
    }

    /**
     * Only configs[0] is read, so the array needs at least one entry; backupInterface comes from
     * ChannelGroupAttributes, the rest from PortAttributes, and MTU alone gets the
     * ValueConverter2.INTEGER converter.
     */
    public FormField[] createFields(Configuration[] configs) {
        return new FormField[] {
            new FormField(lmiType, configs[0].getAttribute(PortAttributes.LMI_TYPE), new ChoiceEditor()),
            new FormField(lmiAutoSense, configs[0].getAttribute(PortAttributes.LMI_AUTO_SENSE), new ChoiceEditor()),
            new FormField(operStatus, configs[0].getAttribute(PortAttributes.OPER_STATUS), new CellRenderer()),
            new FormField(mtu, configs[0].getAttribute(PortAttributes.MTU), ValueConverter2.INTEGER, new CellRenderer()),
            new FormField(lastFaultMessage, configs[0].getAttribute(PortAttributes.LAST_FAULT_MESSAGE), new CellRenderer()),
            new FormField(timeSinceFault, configs[0].getAttribute(PortAttributes.TIME_SINCE_FAULT), new CellRenderer()),
            new FormField(backupInterface, configs[0].getAttribute(ChannelGroupAttributes.backupInterface), new CellRenderer()),
        };
    }
}
