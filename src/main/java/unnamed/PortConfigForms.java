/*
 * Builds the tabbed configuration form for a single port: a general tab, an advanced spanning-tree
 * tab and an 802.1X tab, each an anonymous form subclass that maps attributes of the first
 * configuration to labelled fields. All three receive the same entry through setConfiguration, and
 * the tab container is titled from the module and port of the entry's PortIdentity.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

public class PortConfigForms {
	/**
	 * Shared by the three setConfiguration failures below; the category is a fixed string rather
	 * than derived from this class.
	 */
	private static final Log log = LogManager.getLogger("jaltatia.p330dm.config.port.form.ConfigFormP100BaseFPort");

	public static TabbedConfigForm create(ConfigEntry entry) {
		// Every field reads config[0], so this form expects at least one configuration in the
		// array it is given.
		ConfigForm form = new ConfigFormBase() {
			public String getTitle() {
				return UiStrings.generalCategory;
			}

			// Numeric fields such as the VLAN ID pass ValueConverter2.INTEGER between the
			// attribute and its editor; the last entry, for fault messages, is built with
			// ComboEditor directly instead of a FormField constructor.
			public FormField[] createFields(Configuration config[]) {
				return (new FormField[] {
						new FormField(UiStrings.portNameLabel, config[0].getAttribute(PortConfigStrings.portName),
								new CellRenderer()),
						new FormField(UiStrings.portTypeLabel, config[0].getAttribute(PortConfigStrings.portType),
								new CellRenderer()),
						new FormField(UiStrings.portFunctionalityLabel, config[0]
								.getAttribute(PortConfigStrings.portFunctionality), new CellRenderer()),
						new FormField(UiStrings.administrativeStatusLabel, config[0]
								.getAttribute(Attr.modeAttribute), new ChoiceEditor()),
						new FormField(UiStrings.lagNameLabel, config[0].getAttribute(PortConfigStrings.lagName),
								new CellRenderer()),
						new FormField(UiStrings.taggingModeLabel, config[0].getAttribute(PortConfigStrings.vlanMode),
								new ChoiceEditor()),
						new FormField(UiStrings.vlanIdLabel, config[0].getAttribute(Attr.vlanId), ValueConverter2.INTEGER,
								new CellRenderer()),
						new FormField(UiStrings.portPriorityLevelLabel, config[0].getAttribute(PortConfigStrings.priorityLevel),
								new ChoiceEditor()),
						new FormField(UiStrings.duplexModeLabel, config[0].getAttribute(PortConfigStrings.duplexMode),
								new ChoiceEditor()),
						new FormField(UiStrings.speedModeLabel, config[0].getAttribute(PortConfigStrings.portSpeed),
								new ChoiceEditor()),
						new FormField(UiStrings.flowControlModeLabel, config[0].getAttribute(PortConfigStrings.flowControl),
								new ChoiceEditor()),
						new FormField(UiStrings.operationalStatusLabel, config[0]
								.getAttribute(StatusLabels.operationalStatusLabel), new CellRenderer()),
						new ComboEditor(UiStrings.faultMessagesLabel, config[0]
								.getAttribute(StatusLabels.faultMessagesLabel)) });
			}
		};
		// The advanced tab mixes keys from PortConfigStrings and SpanningTreeLabels; admin path
		// cost and priority use ValueConverter2.INTEGER, and forced protocol migration is bound to
		// an ActionEditor.
		ConfigForm form1 = new ConfigFormBase() {
			public String getTitle() {
				return UiStrings.advancedCategory;
			}

			public FormField[] createFields(Configuration config[]) {
				return (new FormField[] {
						new FormField(UiStrings.portStpModeLabel, config[0]
								.getAttribute(PortConfigStrings.spanningTreeStatus), new ChoiceEditor()),
						new FormField(UiStrings.portStpStateLabel, config[0]
								.getAttribute(PortConfigStrings.spanningTreeState), new CellRenderer()),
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
						new FormField(UiStrings.portClassificationLabel, config[0]
								.getAttribute(PortConfigStrings.portClassification), new ChoiceEditor()) });
			}
		};

		// The entry's identifier must be a PortIdentity, since it is cast without a check and
		// used for the tab title.
		PortIdentity portId = (PortIdentity) entry.getIdentifier();
	    // Timer and count fields use ValueConverter2.LONG rather than INTEGER, and initialize and
	    // reauthenticate are ActionEditor fields.
	    ConfigForm form2 = new ConfigFormBase() {
		      public String getTitle() { return "802.1X"; }
			  // After configurations are set, the 802.1X help topic is bound to the form's
			  // panel.
			  public void setConfigurations(Configuration config[]) throws Exception
			  {
			    super.setConfigurations(config);
			    HelpManager.setHelpId(((ConfigForm) this).panel, "8021x_Port_Security");
			  }

			  public FormField[] createFields(Configuration config[])
			  {
			     // Only the EAP state field gets a tooltip, so its ComboField is created ahead of
			     // the array.
			     ComboField paeControl = new ComboField();
			     paeControl.getEditorComponent().setToolTipText("Port Access Entity State");
			     return (new FormField[]{

			          new FormField("EAP State",
			          config[0].getAttribute(Dot1xStrings.paeState),paeControl),
			          new FormField("Backend Auth State",
			          config[0].getAttribute(Dot1xStrings.backendAuthState),new ComboField()),
			          new FormField("Controlled Port Status",
			          config[0].getAttribute(Dot1xStrings.rstpPortStatus),new ComboField()),
			          new FormField("Controlled Port Control",
			          config[0].getAttribute(Dot1xStrings.rstpPortControl),new ChoiceEditor()),
			          new FormField("Initialize",
			          config[0].getAttribute(Dot1xStrings.paeInitializeLabel), new ActionEditor()),
			          new FormField("Reauthenticate",
			          config[0].getAttribute(Dot1xStrings.paeReauthenticteLabel), new ActionEditor()),
			          new FormField("quietPeriod (sec)",
			          config[0].getAttribute(Dot1xStrings.dot1xQuietPeriod), ValueConverter2.LONG, new CellRenderer()),
			          new FormField("txPeriod (sec)",
			          config[0].getAttribute(Dot1xStrings.dot1xTxPeriod), ValueConverter2.LONG, new CellRenderer()),
			          new FormField("suppTimeout (sec)",
			          config[0].getAttribute(Dot1xStrings.dot1xSuppTimeout), ValueConverter2.LONG, new CellRenderer()),
			          new FormField("serverTimeout (sec)",
			          config[0].getAttribute(Dot1xStrings.dot1xServerTimeout), ValueConverter2.LONG, new CellRenderer()),
			          new FormField("maxReq",
			          config[0].getAttribute(Dot1xStrings.dot1xMaxReq), ValueConverter2.LONG, new CellRenderer()),
			          new FormField("reAuthPeriod (sec)",
			          config[0].getAttribute(Dot1xStrings.dot1xReauthPeriod), ValueConverter2.LONG, new CellRenderer()),
			          new FormField("reAuthEnabled",
			          config[0].getAttribute(Dot1xStrings.dot1xReauthEnabled),new ChoiceEditor())});
			       }

			};



	    // Computed once before the forms are configured and declared final so the anonymous tab
	    // container below can return it from getTitle.
	    final String portTitle = UiStrings.formatPortName(portId.getModule(), portId.getPort());

		// Each form is configured in its own try block, so a failure is logged and the remaining
		// forms are still configured; a form that failed is still placed in the tabs.
		try {
			form.setConfiguration(entry);
		} catch (Exception e) {
			PortConfigForms.log.error("Failed in: createInstance ", e);
		}
		try {
			form1.setConfiguration(entry);
		} catch (Exception e) {
			PortConfigForms.log.error("Failed in: createInstance ", e);
		}

		try{
			form2.setConfiguration(entry);
		}catch(Exception e){
			PortConfigForms.log.error("Failed in: createInstance ", e);
		}
		// The panels are passed in the order general, advanced, 802.1X, and the container's title
		// is the formatted module and port name rather than any tab title.
		return new TabbedConfigForm(new ConfigurablePanel[] {form, form1, form2 }) {
			public String getTitle() {
			    return portTitle;
			 }
		};
	}

}
