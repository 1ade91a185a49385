/*
 * Builds the same two-tab port form as BasicConfigFactory, General and Advanced, but the General
 * tab comes from a subclass of GeneralForm that replaces its speed field. Both tabs are configured
 * from one ConfigEntry and titled with the formatted module and port. Configuration errors are
 * printed and the form is still returned.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

public class ReducedConfigFactory {

    public static TabbedConfigForm create(final ConfigEntry ce) {

        // The tab title, and every field except speed, come unchanged from
        // BasicConfigFactory.GeneralForm.
        ConfigForm formGeneral = new BasicConfigFactory.GeneralForm() {

            public FormField[] createFields(Configuration configs[]) {
                // The superclass array is built first, and at most one slot in it is replaced. The
                // array length and field order stay the same.
                FormField fields[] = super.createFields(configs);

                // Rebuild the speed field with its own choice editor
                for(int i = 0; i < fields.length; i++) {
                    // The match compares the label of each field's value with the portSpeed key.
                    // The break stops at the first match. If nothing matches, the array is
                    // returned just as the superclass built it.
                    if(fields[i].getValue().getLabel().equals(PortConfigStrings.portSpeed)) {
                        // The new field uses the same label, the same attribute and the same
                        // editor type as the one it replaces, but a freshly built ChoiceEditor.
                        FormField decorated = new FormField(UiStrings.speedModeLabel, configs[0].getAttribute(PortConfigStrings.portSpeed), new ChoiceEditor());
                        fields[i] = decorated;
                        break;
                    }
                }

                return fields;
            }

        };
        // This STP tab is a third copy of the one in BasicConfigFactory and FullConfigFactory, so
        // changes have to be mirrored in each.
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
        // A non-PortIdentity identifier throws ClassCastException before either tab is configured.
        PortIdentity portId = (PortIdentity)ce.getIdentifier();
        String portTitle = UiStrings.formatPortName( portId.getModule(), portId.getPort() );
        // If the General tab fails here, the Advanced tab is not configured. Both are still placed
        // in the returned form.
        try {
            formGeneral.setConfiguration(ce);
            formStp.setConfiguration(ce);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new TabbedConfigForm(new ConfigurablePanel[] {
                        formGeneral, formStp
                    }) {

            public String getTitle() {
                return title;
            }

            private final String title = portTitle;

        };
    }

}
