/*
 * Builds the fields of a channel-group settings form. Each field pairs a localized label with one
 * attribute taken from the first configuration. It attaches a cell renderer to fields that are
 * only shown and a choice editor to encapsulation, idle characters, administrative status and VoIP
 * queue.
 */
package unnamed;

import jaltatia.config.Configuration;

import lucent.util.StringLoader;

/**
 * Form for configuring Channel Groups.
 */
public class ChannelGroupForm extends ConfigFormBase {

    /**
     * Returned as-is by getTitle; unlike the labels below it is an instance field and is not
     * localized.
     */
    public String title = "Channel Group";
    /**
     * Each label is resolved once, when the class is initialized, so its text is fixed for the
     * life of the loaded class.
     */
    public static final String descriptionLabel = StringLoader.getInstance().c("Description");
    public static final String portTypeLabel = StringLoader.getInstance().c("Port Type");
    public static final String encapsulationLabel = StringLoader.getInstance().c("Encapsulation");
    public static final String bandwidthLabel = StringLoader.getInstance().c("Bandwidth");
    public static final String adminStatusLabel = StringLoader.getInstance().c("Administrative Status");
    public static final String voipQueueLabel = StringLoader.getInstance().c("VoIP Queue");
    public static final String operationalStatusLabel = StringLoader.getInstance().c("Operational Status");
    public static final String portFunctionalityLabel = StringLoader.getInstance().c("Port Functionality");
    public static final String idleCharactersLabel = StringLoader.getInstance().c("Idle characters");


    public String getTitle() {
        return title;
    }

    /**
     * Only configs[0] is read, so an empty array throws ArrayIndexOutOfBoundsException. Port
     * functionality and idle characters are looked up with keys from BundleOids and
     * IdleCharAttributes rather than ChannelGroupAttributes, so that one configuration must answer
     * all three key sets. The fields are returned in the order listed.
     */
    public FormField[] createFields(Configuration[] configs) {
        FormField[] fields = {
            new FormField(descriptionLabel,
            configs[0].getAttribute(ChannelGroupAttributes.description),
            new CellRenderer()),
            new FormField(portTypeLabel,
            configs[0].getAttribute(ChannelGroupAttributes.portType),
            new CellRenderer()),
            new FormField(portFunctionalityLabel,
            configs[0].getAttribute(BundleOids.portFunctionality),
            new CellRenderer()),
            new FormField(encapsulationLabel,
            configs[0].getAttribute(ChannelGroupAttributes.encapsulation),
            new ChoiceEditor()),
            new FormField(idleCharactersLabel,
            configs[0].getAttribute(IdleCharAttributes.idleCharacters),
            new ChoiceEditor()),
            new FormField(bandwidthLabel,
            configs[0].getAttribute(ChannelGroupAttributes.bandwidth),
                          new CellRenderer()),
            new FormField(adminStatusLabel,
            configs[0].getAttribute(ChannelGroupAttributes.adminStatus),
            new ChoiceEditor()),
            new FormField(voipQueueLabel,
            configs[0].getAttribute(ChannelGroupAttributes.voipQueue),
            new ChoiceEditor()),
            new FormField(operationalStatusLabel,
            configs[0].getAttribute(ChannelGroupAttributes.operStatus),
            new CellRenderer())};
        return fields;
    }
}
