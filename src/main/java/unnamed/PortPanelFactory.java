/*
 * Builds a two-tab editor, General and Advanced, for the entry passed as lag. Both anonymous
 * ConfigFormBase forms list FormFields over attributes of config[0], are pointed at that same
 * entry, and sit in a TabbedConfigForm titled with the LAG label and the caller's title. Compared
 * with PortFormsFactory's port editor, it has no port name or auto-negotiation fields and no
 * 802.1X tab.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

public class PortPanelFactory
{

    /**
     * title is used only as text after the LAG label: "7" gives the LAG label, a space, then 7.
     */
    public static TabbedConfigForm createPortPanel(final ConfigEntry lag, final String title)
    {

        ConfigForm generalForm = new ConfigFormBase() {
            public String getTitle() { return UiStrings.generalCategory; }

            // Only config[0] is read, so an empty array throws. A null attribute becomes
            // FormField's dummy row, with a logged warning.
            public FormField[] createFields(Configuration config[])
            {
                // Twelve entries, stacked top to bottom in this order. The priority row is titled
                // with priorityLevelLabel rather than portPriorityLevelLabel. VLAN ID parses with
                // INTEGER, so "100" and "0x64" both store Integer 100, and other text is rejected
                // with the old value kept.
                return new FormField[] {
                    new FormField(UiStrings.portTypeLabel,
                                  config[0].getAttribute(PortConfigStrings.portType),
                                  new CellRenderer()),
                    new FormField(UiStrings.portFunctionalityLabel,
                                  config[0].getAttribute(PortConfigStrings.portFunctionality),
                                  new CellRenderer()),
                    new FormField(UiStrings.administrativeStatusLabel,
                                  config[0].getAttribute(Attr.modeAttribute),
                                  new ChoiceEditor()),
                    new FormField(UiStrings.lagNameLabel,
                                  config[0].getAttribute(PortConfigStrings.lagName),
                                  new CellRenderer()),
                    new FormField(UiStrings.taggingModeLabel,
                                  config[0].getAttribute(PortConfigStrings.vlanMode),
                                  new ChoiceEditor()),
                    new FormField(UiStrings.vlanIdLabel,
                                  config[0].getAttribute(Attr.vlanId),
                                  ValueConverter2.INTEGER,
                                  new CellRenderer()),
                    new FormField(UiStrings.priorityLevelLabel,
                                  config[0].getAttribute(PortConfigStrings.priorityLevel),
                                  new ChoiceEditor()),
                    new FormField(UiStrings.duplexModeLabel,
                                  config[0].getAttribute(PortConfigStrings.duplexMode),
                                  new ChoiceEditor()),
                    new FormField(UiStrings.speedModeLabel,
                                  config[0].getAttribute(PortConfigStrings.portSpeed),
                                  new ChoiceEditor()),
                    new FormField(UiStrings.flowControlModeLabel,
                                  config[0].getAttribute(PortConfigStrings.flowControl),
                                  new ChoiceEditor()),
                    new FormField(UiStrings.operationalStatusLabel,
                                  config[0].getAttribute(StatusLabels.operationalStatusLabel),
                                  new CellRenderer()),
                    new ComboEditor(UiStrings.faultMessagesLabel,
                                    config[0].getAttribute(StatusLabels.faultMessagesLabel)),
                };
            }
		};

        ConfigForm advancedForm = new ConfigFormBase() {
            // The title becomes the tab text through TabbedConfigForm.getTabTitle.
            public String getTitle() { return UiStrings.advancedCategory; }

            public FormField[] createFields(Configuration config[])
            {
                // Eleven entries with the same attributes, editors and converters as the port
                // editor's Advanced tab. STP Admin Path Cost and STP Priority parse with INTEGER,
                // while the STP Path Cost field keeps IDENTITY.
                return new FormField[] {
                    new FormField(UiStrings.portStpModeLabel,
                                  config[0].getAttribute(PortConfigStrings.spanningTreeStatus),
                                  new ChoiceEditor()),
                    new FormField(UiStrings.portStpStateLabel,
                                  config[0].getAttribute(PortConfigStrings.spanningTreeState),
                                  new CellRenderer()),
                    new FormField("STP Admin Edge",
                                  config[0].getAttribute(SpanningTreeLabels.stpAdminEdgePort),
                                  new ChoiceEditor()),
                    new FormField("STP Oper Edge",
                                  config[0].getAttribute(SpanningTreeLabels.stpOperEdgePort),
                                  new ComboField()),
                    new FormField("STP Admin P2P",
                                  config[0].getAttribute(SpanningTreeLabels.stpAdminP2p),
                                  new ChoiceEditor()),
                    new FormField("STP Oper P2P",
                                  config[0].getAttribute(SpanningTreeLabels.stpOperP2p),
                                  new ComboField()),
                    new FormField("STP Admin Path Cost",
                                  config[0].getAttribute(SpanningTreeLabels.stpAdminPathCost),
                                  ValueConverter2.INTEGER,
                                  new CellRenderer()),
                    new FormField(UiStrings.stpPathCostLabel,
                                  config[0].getAttribute(PortConfigStrings.spanningTreePathCost),
                                  new CellRenderer()),
                    new FormField("STP Priority",
                                  config[0].getAttribute(PortConfigStrings.spanningTreePriority),
                                  ValueConverter2.INTEGER,
                                  new ChoiceEditor()),
                    new FormField("STP Force Migration",
                                  config[0].getAttribute(SpanningTreeLabels.stpForceProtocolMigration),
                                  new ActionEditor()),
                    new FormField(UiStrings.portClassificationLabel,
                                  config[0].getAttribute(PortConfigStrings.portClassification),
                                  new ChoiceEditor())
                };
            }
		};

        // Both calls share one try. A failure in the first skips the second, the trace is printed,
        // and the tabbed form is still returned.
        try
        {
            generalForm.setConfiguration(lag);
            advancedForm.setConfiguration(lag);
        }
        catch (Exception ioe)
        {
            ioe.printStackTrace();
		}

        // Array order is the tab order, and generalForm becomes the current form.
        return new TabbedConfigForm(new ConfigurablePanel[] {
            generalForm,
            advancedForm,
        })
        {
            public String getTitle()
            {
                // Readable here because title is a final parameter captured by the anonymous
                // subclass.
                return UiStrings.lagLabel + " " + title;
            }
        };
	}

}
