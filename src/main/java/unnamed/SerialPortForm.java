/*
 * The serial-port tab has nine fields: description, type, functionality, encapsulation, idle
 * characters, bandwidth, administrative status, VoIP queue and operational status. The labels are
 * localized once, when the class loads. Most attributes are keyed by ChannelGroupAttributes, with
 * idle characters and operational status drawn from other key sets.
 */
package unnamed;

import jaltatia.config.Configuration;

import lucent.util.StringLoader;

public class SerialPortForm extends ConfigFormBase {

    public SerialPortForm() {
        name = "Serial Port";
    }

    public String getTitle() {
        return name;
    }

    /**
     * Only configs[0] is read. Encapsulation, idle characters, administrative status and VoIP
     * queue are editable choices, and the rest are rendered read-only.
     */
    public FormField[] createFields(Configuration configs[]) {
        FormField fields[] = new FormField[9];
        fields[0] = new FormField(description, configs[0].getAttribute(ChannelGroupAttributes.description), new CellRenderer());
        fields[1] = new FormField(portType, configs[0].getAttribute(ChannelGroupAttributes.portType), new CellRenderer());
        fields[2] = new FormField(portFunctionality, configs[0].getAttribute(ChannelGroupAttributes.portFunctionality), new CellRenderer());
        // PppSessionFormsBuilder checks the modified flag of this encapsulation attribute when its
        // tabbed form loads, to decide whether channels are relearned.
        fields[3] = new FormField(encapsulation, configs[0].getAttribute(ChannelGroupAttributes.encapsulation), new ChoiceEditor());
        fields[4] = new FormField(idleCharacters, configs[0].getAttribute(IdleCharAttributes.idleCharacters), new ChoiceEditor());
        fields[5] = new FormField(bandwidth, configs[0].getAttribute(ChannelGroupAttributes.bandwidth), new CellRenderer());
        fields[6] = new FormField(adminStatus, configs[0].getAttribute(ChannelGroupAttributes.adminStatus), new ChoiceEditor());
        fields[7] = new FormField(voipQueue, configs[0].getAttribute(ChannelGroupAttributes.voipQueue), new ChoiceEditor());
        fields[8] = new FormField(operStatus, configs[0].getAttribute(StatusLabels.operationalStatusLabel), new CellRenderer());
        return fields;
    }

    public String name;
    /**
     * Unlike PppForm, each label here calls StringLoader.getInstance itself, so the order of these
     * declarations does not matter.
     */
    public static final String description = StringLoader.getInstance().c("Description");
    public static final String portType = StringLoader.getInstance().c("Port Type");
    public static final String encapsulation = StringLoader.getInstance().c("Encapsulation");
    public static final String bandwidth = StringLoader.getInstance().c("Bandwidth");
    public static final String adminStatus = StringLoader.getInstance().c("Administrative Status");
    public static final String voipQueue = StringLoader.getInstance().c("VoIP Queue");
    public static final String operStatus = StringLoader.getInstance().c("Operational Status");
    public static final String portFunctionality = StringLoader.getInstance().c("Port Functionality");
    public static final String idleCharacters = StringLoader.getInstance().c("Idle characters");

}
