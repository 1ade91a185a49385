/*
 * Builds a two-tab configuration form for one expansion module entry: a General tab of module,
 * expansion and cascading rows, and an Advanced tab with two choice editors. Both panels read from
 * configurations[0] and are bound to the same entry before the tabbed wrapper is built around
 * them. Exceptions from binding are printed and the form is still returned.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

public class ExpansionForms {

	
	/**
	 * The entry's identifier must implement IndexProvider, or the cast below throws ClassCastException
	 * before any panel is loaded.
	 */
	public static TabbedConfigForm createForms(ConfigEntry configEntry) {
		
		// Every field here except the last pairs a label with a CellRenderer; fault messages use a
		// ComboEditor instead.
		ConfigForm generalPanel = new ConfigFormBase() {
			public String getTitle() {
				return ConfigLabels2.general;
			}	
			
			// Only configurations[0] is read, so an empty array throws
			// ArrayIndexOutOfBoundsException and any further configurations are ignored.
			public FormField[] createFields(Configuration[] configurations) {
				
				return new FormField[] {
					
					new FormField(ConfigLabels2.moduleId, configurations[0].getAttribute(ModuleStrings.moduleNumber), new CellRenderer()),
					new FormField(ConfigLabels2.moduleType, configurations[0].getAttribute(ModuleStrings.moduleType), new CellRenderer()),
					new FormField(ConfigLabels2.moduleDescription, configurations[0].getAttribute(ModuleStrings.moduleDescription), new CellRenderer()),
					new FormField(ConfigLabels2.numberOfPorts, configurations[0].getAttribute(ModuleStrings.modulePortCount), new CellRenderer()),
					new FormField(ConfigLabels2.softwareVersion, configurations[0].getAttribute(ModuleStrings.moduleSwVersion), new CellRenderer()),
					new FormField(ConfigLabels2.configurationSymbol, configurations[0].getAttribute(ModuleStrings.moduleConfigSymbol), new CellRenderer()),
					new FormField(ConfigLabels2.serialNumber, configurations[0].getAttribute(ModuleStrings.moduleSerialNumber), new CellRenderer()),
		
					new FormField(ConfigLabels2.expansionType, configurations[0].getAttribute(ModuleStrings.pluginType), new CellRenderer()),
					new FormField(ConfigLabels2.expansionDescription, configurations[0].getAttribute(ModuleStrings.pluginDescription), new CellRenderer()),
					new FormField(ConfigLabels2.expansionCs, configurations[0].getAttribute(ModuleStrings.pluginCs), new CellRenderer()),
					
					new FormField(ConfigLabels2.cascadingType, configurations[0].getAttribute(ModuleStrings.cascadingType), new CellRenderer()),
					new FormField(ConfigLabels2.cascadingCs, configurations[0].getAttribute(ModuleStrings.cascadingCs), new CellRenderer()),
					
					new FormField(
							ConfigLabels2.operationalStatus, 
							configurations[0].getAttribute(StatusLabels.propagateStatusLabel), 
							new CellRenderer()
					),
						
					new ComboEditor(ConfigLabels2.faultMessages, configurations[0].getAttribute(StatusLabels.faultMessagesLabel))
				};
			}
		};

		// Two BUPS rows use CellRenderer, while the two cascading monitoring attributes from
		// DeviceStrings get ChoiceEditor so they can be picked from choices.
		ConfigForm advancedPanel = new ConfigFormBase() {
			public String getTitle() {
				return ConfigLabels2.advanced;
			}
			
			public FormField[] createFields(Configuration[] configurations) {
				return new FormField[] {

					new FormField(ConfigLabels2.bupsModuleType, configurations[0].getAttribute(ModuleStrings.bupsModuleType), new CellRenderer()),
					new FormField(ConfigLabels2.bupsModuleCs, configurations[0].getAttribute(ModuleStrings.bupsModuleCs), new CellRenderer()),

					new FormField(
								ConfigLabels2.cascadingUpMon, 
								configurations[0].getAttribute(DeviceStrings.cascadingUpMonitoringLabel), 
								new ChoiceEditor()
						),
						
					new FormField(
							ConfigLabels2.cascadingDownMon, 
							configurations[0].getAttribute(DeviceStrings.cascadingDownMonitoringLabel), 
							new ChoiceEditor()
					)
					
				};
			}
		};
		
		
		// The tab title comes from the entry's index, so an entry whose identifier is not an
		// IndexProvider fails here.
		String panelTitle = ConfigLabels2.moduleLabel(((IndexProvider)configEntry.getIdentifier()).getIndex());

		// If the first setConfiguration throws, the second is skipped and the form is returned
		// with the advanced panel unbound.
		try {
			generalPanel.setConfiguration(configEntry);
			advancedPanel.setConfiguration(configEntry);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		return new TabbedConfigForm(new ConfigurablePanel[] { 
																														generalPanel, 
																														advancedPanel
		}) {
			// The title is copied into a field when the wrapper is created, so getTitle keeps
			// returning that text for the form's lifetime.
			private final String title = panelTitle;

			public String getTitle() {
				return title;
			}
		};
		
	}

	
}
