/*
 * Builds a two-tab port form over one configuration entry: a general tab with status, VLAN and
 * link settings and an advanced tab with spanning-tree settings. Each tab is an anonymous
 * ConfigFormBase whose createFields looks up attributes by key on the first configuration. Both
 * tabs receive the same entry, and the tabbed container titles itself with the port label and the
 * caller's units string.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

public class PortFormFactory {
    /** Constructor: creates a new <code>PortFormFactory</code> object. */
    public PortFormFactory(){
        super();
    }// end of PortFormFactory()
    /**
     * units is used only in the title; it is final so the anonymous container can capture it.
     */
    public static TabbedConfigForm create(ConfigEntry item, final String units){
        // General tab: identity, administrative state, LAG name, VLAN tagging and id, priority,
        // negotiation, flow control, duplex, speed and status.
        ConfigForm generalForm = new ConfigFormBase(){
            public String getTitle(){
                return UiStrings.generalCategory;
            }// end of getTitle():String
            public FormField[] createFields(Configuration[] configs){
                // Fields appear in this array order, and each pairs a label with the attribute
                // found under a key on configs[0], so the form needs at least one configuration.
                return new FormField[]{new FormField(UiStrings.portTypeLabel, configs[0].getAttribute(PortConfigStrings.portType), new CellRenderer()),
                                       new FormField(UiStrings.portFunctionalityLabel, configs[0].getAttribute(PortConfigStrings.portFunctionality), new CellRenderer()),
                                       new FormField(UiStrings.administrativeStatusLabel, configs[0].getAttribute(Attr.modeAttribute), new ChoiceEditor()),
                                       new FormField(UiStrings.lagNameLabel, configs[0].getAttribute(PortConfigStrings.lagName), new CellRenderer()),
                                       new FormField(UiStrings.taggingModeLabel, configs[0].getAttribute(PortConfigStrings.vlanMode), new ChoiceEditor()),
                                       new FormField(UiStrings.vlanIdLabel, configs[0].getAttribute(Attr.vlanId), ValueConverter2.INTEGER, new CellRenderer()),
                                       new FormField(UiStrings.priorityLevelLabel, configs[0].getAttribute(PortConfigStrings.priorityLevel), new ChoiceEditor()),
                                       new FormField(UiStrings.autoNegotiationModeLabel, configs[0].getAttribute(PortConfigStrings.autoNegotiation), new ChoiceEditor()),
                                       new FormField(UiStrings.flowControlAdvLabel, configs[0].getAttribute(PortConfigStrings.flowControlCapabilities), new ChoiceEditor()),
                                       new FormField(UiStrings.duplexModeLabel, configs[0].getAttribute(PortConfigStrings.duplexMode), new ChoiceEditor()),
                                       new FormField(UiStrings.speedModeLabel, configs[0].getAttribute(PortConfigStrings.portSpeed), new CellRenderer()),
                                       new FormField(UiStrings.flowControlModeLabel, configs[0].getAttribute(PortConfigStrings.flowControl), new ChoiceEditor()),
                                       new FormField(UiStrings.operationalStatusLabel, configs[0].getAttribute(StatusLabels.operationalStatusLabel), new CellRenderer()),
                                       new ComboEditor(UiStrings.faultMessagesLabel, configs[0].getAttribute(StatusLabels.faultMessagesLabel))};
            }// end of createFields(Configuration[]):FormField[]
        };
        // Advanced tab: spanning-tree settings plus port classification.
        ConfigForm advancedForm = new ConfigFormBase(){
            public String getTitle(){
                return UiStrings.advancedCategory;
            }// end of getTitle():String
            public FormField[] createFields(Configuration[] configs){
                // These rows mix UiStrings labels with literal ones; the operational edge and
                // point-to-point rows use ComboField, admin path cost and priority pass
                // ValueConverter2.INTEGER, and force migration uses ActionEditor.
                return new FormField[]{new FormField(UiStrings.spanningTreePortCategory, configs[0].getAttribute(PortConfigStrings.spanningTreeStatus), new ChoiceEditor()),
                                       new FormField(UiStrings.portStpModeLabel, configs[0].getAttribute(PortConfigStrings.spanningTreeState), new CellRenderer()),
                                       new FormField("STP Admin Edge", configs[0].getAttribute(SpanningTreeLabels.stpAdminEdgePort), new ChoiceEditor()),
                                       new FormField("STP Oper Edge", configs[0].getAttribute(SpanningTreeLabels.stpOperEdgePort), new ComboField()),
                                       new FormField("STP Admin P2P", configs[0].getAttribute(SpanningTreeLabels.stpAdminP2p), new ChoiceEditor()),
                                       new FormField("STP Oper P2P", configs[0].getAttribute(SpanningTreeLabels.stpOperP2p), new ComboField()),
                                       new FormField("STP Admin Path Cost", configs[0].getAttribute(SpanningTreeLabels.stpAdminPathCost), ValueConverter2.INTEGER, new CellRenderer()),
                                       new FormField(UiStrings.stpPathCostLabel, configs[0].getAttribute(PortConfigStrings.spanningTreePathCost), new CellRenderer()),
                                       new FormField("STP Priority", configs[0].getAttribute(PortConfigStrings.spanningTreePriority), ValueConverter2.INTEGER, new ChoiceEditor()),
                                       new FormField("STP Force Migration", configs[0].getAttribute(SpanningTreeLabels.stpForceProtocolMigration), new ActionEditor()),
                                       new FormField(UiStrings.portClassificationLabel, configs[0].getAttribute(PortConfigStrings.portClassification), new ChoiceEditor())};
            }// end of createFields(Configuration[]):FormField[]
        };
        try{
            // Both tabs share the same item. If the first call throws, the second is skipped; the
            // exception is printed and the tabs are still returned, so the advanced tab may be
            // left unconfigured.
            generalForm.setConfiguration(item);
            advancedForm.setConfiguration(item);
        }catch(Exception e){
		e.printStackTrace();
	}
        // Tab order follows the array: general first, then advanced.
        return new TabbedConfigForm(new ConfigurablePanel[]{generalForm, advancedForm}){
            public String getTitle(){
                // For example, units "2" yields the port label, a space, then "2".
                return UiStrings.portLabel + " " + units;
            }// end of getTitle():String
        };
    }// end of create():TabbedConfigForm
}
