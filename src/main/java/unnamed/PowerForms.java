/*
 * Builds a two-tab configuration form for one power module entry, with the same Advanced tab as
 * ExpansionForms but a General tab that drops the expansion rows and adds an editable route mode.
 * Both panels read configurations[0], are bound to the given entry, and are wrapped in a
 * TabbedConfigForm titled with the module label and the entry's index. Binding exceptions are
 * printed, not thrown.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

public class PowerForms {
	/**
	 * The entry's identifier must implement IndexProvider; the cast for the title fails otherwise.
	 */
	public static TabbedConfigForm createForms(ConfigEntry configEntry) {
		
		// Mostly CellRenderer rows; route mode uses a ChoiceEditor and fault messages a
		// ComboEditor.
		ConfigForm generalPanel = new ConfigFormBase() {
			public String getTitle() {
				return ConfigLabels2.general;
			}	
			
			// Reads configurations[0] only, so an empty array fails with
			// ArrayIndexOutOfBoundsException.
			public FormField[] createFields(Configuration[] configurations) {
				
				return new FormField[] {
					
					new FormField(ConfigLabels2.moduleId, configurations[0].getAttribute(ModuleStrings.moduleNumber), new CellRenderer()),
					new FormField(ConfigLabels2.moduleType, configurations[0].getAttribute(ModuleStrings.moduleType), new CellRenderer()),
					new FormField(ConfigLabels2.moduleDescription, configurations[0].getAttribute(ModuleStrings.moduleDescription), new CellRenderer()),
					new FormField(ConfigLabels2.numberOfPorts, configurations[0].getAttribute(ModuleStrings.modulePortCount), new CellRenderer()),
					new FormField(ConfigLabels2.softwareVersion, configurations[0].getAttribute(ModuleStrings.moduleSwVersion), new CellRenderer()),
					new FormField(ConfigLabels2.configurationSymbol, configurations[0].getAttribute(ModuleStrings.moduleConfigSymbol), new CellRenderer()),
					new FormField(ConfigLabels2.serialNumber, configurations[0].getAttribute(ModuleStrings.moduleSerialNumber), new CellRenderer()),
		
					new FormField(ConfigLabels2.cascadingType, configurations[0].getAttribute(ModuleStrings.cascadingType), new CellRenderer()),
					new FormField(ConfigLabels2.cascadingCs, configurations[0].getAttribute(ModuleStrings.cascadingCs), new CellRenderer()),
					
					new FormField(ConfigLabels2.routeMode, configurations[0].getAttribute(ModuleStrings.routeMode), new ChoiceEditor()),
					
					
					new FormField(
							ConfigLabels2.operationalStatus, 
							configurations[0].getAttribute(StatusLabels.propagateStatusLabel), 
							new CellRenderer()
					),
						
					new ComboEditor(ConfigLabels2.faultMessages, configurations[0].getAttribute(StatusLabels.faultMessagesLabel))
				};
			}
		};

		// Two BUPS rows shown through CellRenderer and two cascading monitoring attributes edited
		// through ChoiceEditor.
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
		
		
		// Computed before either panel is bound, so a failing cast or getIndex stops the method
		// before setConfiguration runs.
		String panelTitle = ConfigLabels2.moduleLabel(((IndexProvider)configEntry.getIdentifier()).getIndex());

		// A failure in the first setConfiguration skips the second, leaving the advanced panel
		// unbound in the returned form.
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
			// Captured once when the wrapper is built, so getTitle keeps returning the same title
			// afterwards.
			private final String title = panelTitle;

			public String getTitle() {
				return title;
			}
		};
		
	}

}
