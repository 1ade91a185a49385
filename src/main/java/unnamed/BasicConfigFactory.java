/*
 * Builds a two-tab port form, General and Advanced, for one ConfigEntry and titles it with the
 * port's module and port number. Both tabs are given the same entry, so they share one backing
 * configuration. GeneralForm is a named nested class so that ReducedConfigFactory can subclass it
 * and adjust its fields. Configuration failures are printed and the tabbed form is still returned.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

public class BasicConfigFactory {

    /**
     * The caller must pass an entry whose identifier is a PortIdentity. Any other identifier type
     * makes the cast below throw ClassCastException before any form is configured.
     */
    public static TabbedConfigForm create(final ConfigEntry ce) {

        ConfigForm formGeneral = new GeneralForm();
        // The Advanced tab holds eleven spanning-tree and classification fields. Operational edge
        // and P2P use ComboField, admin path cost and priority go through the INTEGER converter,
        // and forced migration is an ActionEditor.
        ConfigForm formStp = new ConfigFormBase() {
            public String getTitle() {
                return UiStrings.advancedCategory;
            }

            public FormField[] createFields(Configuration configs[]) {
                FormField fields[] = new FormField[11];
                fields[0] = new FormField(UiStrings.portStpModeLabel, configs[0].getAttribute(PortConfigStrings.spanningTreeStatus), new ChoiceEditor());
                fields[1] = new FormField(UiStrings.portStpStateLabel, configs[0].getAttribute(PortConfigStrings.spanningTreeState), new CellRenderer());
                fields[2] = new FormField("STP Admin Edge", configs[0].getAttribute(SpanningTreeLabels.stpAdminEdgePort), new ChoiceEditor());
                fields[3] = new FormField("STP Oper Edge", configs[0].getAttribute(SpanningTreeLabels.stpOperEdgePort), new ComboField());
                fields[4] = new FormField("STP Admin P2P", configs[0].getAttribute(SpanningTreeLabels.stpAdminP2p), new ChoiceEditor());
                fields[5] = new FormField("STP Oper P2P", configs[0].getAttribute(SpanningTreeLabels.stpOperP2p), new ComboField());
                fields[6] = new FormField("STP Admin Path Cost", configs[0].getAttribute(SpanningTreeLabels.stpAdminPathCost), ValueConverter2.INTEGER, new CellRenderer());
                fields[7] = new FormField(UiStrings.stpPathCostLabel, configs[0].getAttribute(PortConfigStrings.spanningTreePathCost), new CellRenderer());
                fields[8] = new FormField("STP Priority", configs[0].getAttribute(PortConfigStrings.spanningTreePriority), ValueConverter2.INTEGER, new ChoiceEditor());
                fields[9] = new FormField("STP Force Migration", configs[0].getAttribute(SpanningTreeLabels.stpForceProtocolMigration) , new ActionEditor());
                fields[10] = new FormField(UiStrings.portClassificationLabel, configs[0].getAttribute(PortConfigStrings.portClassification), new ChoiceEditor());
                return fields;
            }

        };
        // The module and port from the identifier are passed to formatPortName, and the result
        // becomes the title of the returned tabbed form.
        PortIdentity portId = (PortIdentity)ce.getIdentifier();
        String portTitle = UiStrings.formatPortName( portId.getModule(), portId.getPort() );
        // Both calls share one try block. If the General tab throws, the Advanced tab is never
        // configured, yet the tabbed form is still built from both.
        try {
            formGeneral.setConfiguration(ce);
            formStp.setConfiguration(ce);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The panel order in this array sets the tab order: General is first and Advanced second.
        return new TabbedConfigForm(new ConfigurablePanel[] {
                        formGeneral, formStp
                    }) {

            public String getTitle() {
                return title;
            }

            // The anonymous subclass copies the local portTitle into its own final field, and
            // getTitle returns that field.
            private final String title = portTitle;

        };
    }

    // General tab; also extended by ReducedConfigFactory
    static class GeneralForm extends ConfigFormBase {
        public String getTitle() {
            return UiStrings.generalCategory;
        }

        /**
         * Returns sixteen fields from configs[0]. Slot 10, flow-control capabilities, is a field
         * the fifteen-field General tab in FullConfigFactory does not have. Slot 15 is a
         * ComboEditor stored directly in the FormField array, with no separate editor argument.
         * Administrative status and VLAN id are keyed by Attr, and operational status and fault
         * messages by StatusLabels.
         */
        public FormField[] createFields(Configuration configs[]) {
            FormField fields[] = new FormField[16];
            fields[0] = new FormField(UiStrings.portNameLabel, configs[0].getAttribute(PortConfigStrings.portName), new CellRenderer());
            fields[1] = new FormField(UiStrings.portTypeLabel, configs[0].getAttribute(PortConfigStrings.portType), new CellRenderer());
            fields[2] = new FormField(UiStrings.portFunctionalityLabel, configs[0].getAttribute(PortConfigStrings.portFunctionality), new CellRenderer());
            fields[3] = new FormField(UiStrings.administrativeStatusLabel, configs[0].getAttribute(Attr.modeAttribute), new ChoiceEditor());
            fields[4] = new FormField(UiStrings.lagNameLabel, configs[0].getAttribute(PortConfigStrings.lagName), new CellRenderer());
            fields[5] = new FormField(UiStrings.taggingModeLabel, configs[0].getAttribute(PortConfigStrings.vlanMode), new ChoiceEditor());
            fields[6] = new FormField(UiStrings.vlanIdLabel, configs[0].getAttribute(Attr.vlanId), ValueConverter2.INTEGER, new CellRenderer());
            fields[7] = new FormField(UiStrings.portPriorityLevelLabel, configs[0].getAttribute(PortConfigStrings.priorityLevel), new ChoiceEditor());
            fields[8] = new FormField(UiStrings.autoNegotiationModeLabel, configs[0].getAttribute(PortConfigStrings.autoNegotiation), new ChoiceEditor());
            fields[9] = new FormField(UiStrings.autoNegotiationStatusLabel, configs[0].getAttribute(PortConfigStrings.autoNegStatus), new CellRenderer());
            fields[10] = new FormField(UiStrings.flowControlAdvLabel, configs[0].getAttribute(PortConfigStrings.flowControlCapabilities), new ChoiceEditor());
            fields[11] = new FormField(UiStrings.duplexModeLabel, configs[0].getAttribute(PortConfigStrings.duplexMode), new ChoiceEditor());
            fields[12] = new FormField(UiStrings.speedModeLabel, configs[0].getAttribute(PortConfigStrings.portSpeed), new ChoiceEditor());
            fields[13] = new FormField(UiStrings.flowControlModeLabel, configs[0].getAttribute(PortConfigStrings.flowControl), new ChoiceEditor());
            fields[14] = new FormField(UiStrings.operationalStatusLabel, configs[0].getAttribute(StatusLabels.operationalStatusLabel), new CellRenderer());
            fields[15] = new ComboEditor(UiStrings.faultMessagesLabel, configs[0].getAttribute(StatusLabels.faultMessagesLabel));
            return fields;
        }

    }

}
