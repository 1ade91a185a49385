/*
 * Builds a two-tab configuration form, general and advanced, for one entry and titles it with the
 * LAG label plus a caller-supplied suffix. The tabs are anonymous form subclasses that bind
 * attributes of the first configuration to labelled fields, and both are configured from the same
 * entry before being wrapped.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

/**
 * Builds the general and advanced port configuration forms.
 */
public class PortConfigLiteForms
{

  /**
   * portSuffix is final because the returned container's getTitle reads it after create has
   * returned.
   */
  public static TabbedConfigForm create(ConfigEntry e, final String portSuffix)
  {

    ConfigForm b1 = new ConfigFormBase()
    {
       public String getTitle() { return UiStrings.generalCategory; }

       // Compared with the general tab in PortConfigForms, this list has no port name field, adds
       // auto-negotiation and uses priorityLevelLabel; every lookup reads config[0], so at least
       // one configuration is expected.
       public FormField[] createFields(Configuration config[])
       {
        return (new FormField[] {

                new FormField(UiStrings.portTypeLabel, config[0].getAttribute(
            PortConfigStrings.portType), new CellRenderer()),
                new FormField(UiStrings.portFunctionalityLabel, config[0].getAttribute(
            PortConfigStrings.portFunctionality), new CellRenderer()),

                new FormField(UiStrings.administrativeStatusLabel, config[0].getAttribute(
            Attr.modeAttribute), new ChoiceEditor()),
                new FormField(UiStrings.lagNameLabel, config[0].getAttribute(

            PortConfigStrings.lagName), new CellRenderer()),
                new FormField(UiStrings.taggingModeLabel, config[0].getAttribute(
            PortConfigStrings.vlanMode), new ChoiceEditor()),
                new FormField(UiStrings.vlanIdLabel, config[0].getAttribute(Attr.vlanId),
                              ValueConverter2.INTEGER, new CellRenderer()),
                new FormField(UiStrings.priorityLevelLabel, config[0].getAttribute(
            PortConfigStrings.priorityLevel), new ChoiceEditor()),
                new FormField(UiStrings.autoNegotiationModeLabel, config[0].getAttribute(
            PortConfigStrings.autoNegotiation), new ChoiceEditor()),
                new FormField(UiStrings.duplexModeLabel, config[0].getAttribute(
            PortConfigStrings.duplexMode), new ChoiceEditor()),
                new FormField(UiStrings.speedModeLabel, config[0].getAttribute(
            PortConfigStrings.portSpeed), new ChoiceEditor()),
                new FormField(UiStrings.flowControlModeLabel, config[0].getAttribute(
            PortConfigStrings.flowControl), new ChoiceEditor()),
                new FormField(UiStrings.operationalStatusLabel,
                              config[0].getAttribute(StatusLabels.
                                          operationalStatusLabel),
                              new CellRenderer()),

                              new ComboEditor(UiStrings.faultMessagesLabel,
                              config[0].getAttribute(StatusLabels.faultMessagesLabel))
            });
       }
    };

    ConfigForm b2 = new ConfigFormBase()
    {
       public String getTitle() { return UiStrings.advancedCategory; }
       // Same spanning-tree field list as the advanced tab in PortConfigForms, with admin path
       // cost and priority passed through ValueConverter2.INTEGER.
       public FormField[] createFields(Configuration config[])
       {
            return (new FormField[] {
                new FormField(UiStrings.portStpModeLabel, config[0].getAttribute(
            PortConfigStrings.spanningTreeStatus), new ChoiceEditor()),
                new FormField(UiStrings.portStpStateLabel, config[0].getAttribute(
            PortConfigStrings.spanningTreeState), new CellRenderer()),
            
            new FormField("STP Admin Edge", config[0].getAttribute(SpanningTreeLabels.stpAdminEdgePort), new ChoiceEditor()),
			new FormField("STP Oper Edge", config[0].getAttribute(SpanningTreeLabels.stpOperEdgePort), new ComboField()),
					new FormField("STP Admin P2P", config[0].getAttribute(SpanningTreeLabels.stpAdminP2p), new ChoiceEditor()),
							new FormField("STP Oper P2P", config[0].getAttribute(SpanningTreeLabels.stpOperP2p ), new ComboField()),
									new FormField("STP Admin Path Cost", config[0].getAttribute(SpanningTreeLabels.stpAdminPathCost ),										ValueConverter2.INTEGER, new CellRenderer()),
            
            new FormField(UiStrings.stpPathCostLabel, config[0].getAttribute(
            PortConfigStrings.spanningTreePathCost), new CellRenderer()),
            new FormField("STP Priority", config[0].getAttribute(PortConfigStrings.spanningTreePriority),
            		ValueConverter2.INTEGER,new ChoiceEditor()),
            new FormField("STP Force Migration", config[0].getAttribute(SpanningTreeLabels.stpForceProtocolMigration), new ActionEditor()),
                new FormField(UiStrings.portClassificationLabel, config[0].getAttribute(
            PortConfigStrings.portClassification), new ChoiceEditor())
            });
        }
    };

    // Both calls share one try block, so if b1 fails b2 is never configured; the stack trace is
    // printed and both panels are still returned.
    try { b1.setConfiguration(e); b2.setConfiguration(e); }
    catch(Exception ex) { ex.printStackTrace(); }
    
    // The title is the LAG label, a space and the suffix, so suffix "2" gives the label followed
    // by " 2"; nothing from the entry is used.
    return new TabbedConfigForm(new ConfigurablePanel[] {b1, b2})
    { 
    	public String getTitle() {
    		return  UiStrings.lagLabel
    		+ " " + portSuffix;
     }
    };
  }

}
