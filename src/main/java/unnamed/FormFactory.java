/*
 * Builds a two-tab module form in which a general tab and an advanced tab are both bound to the
 * same configuration entry and wrapped in a tabbed form titled from the entry's index. Each tab
 * builds its fields from the first configuration it receives, so createFields needs a non-empty
 * array. The entry's identifier is read once for the title, and the tab configurations are applied
 * in order before the tabbed form is built.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

public class FormFactory
{

	/**
	 * Builds the general and advanced tabs for a module entry; the entry's identifier must be an
	 * IndexProvider.
	 */
	public static TabbedConfigForm createForms(ConfigEntry entry)
	{
		// The general tab shows identity, version, expansion, cascading and status fields; route
		// mode is the one field given a ChoiceEditor, and fault messages use a ComboEditor.
		final ConfigForm generalForm = new ConfigFormBase() {

			public String getTitle()
			{
				return ConfigLabels2.general;
			}

			public FormField[] createFields(Configuration configs[])
			{
				FormField fields[] = {
					new FormField(ConfigLabels2.moduleId, configs[0].getAttribute(ModuleStrings.moduleNumber)
						, new CellRenderer()), new FormField(ConfigLabels2.moduleType, configs[0].getAttribute(ModuleStrings.moduleType), new CellRenderer()), new FormField(ConfigLabels2.moduleDescription, configs[0].getAttribute(ModuleStrings.moduleDescription), new CellRenderer()), new FormField(ConfigLabels2.numberOfPorts, configs[0].getAttribute(ModuleStrings.modulePortCount), new CellRenderer()), new FormField(ConfigLabels2.softwareVersion, configs[0].getAttribute(ModuleStrings.moduleSwVersion), new CellRenderer()), new FormField(ConfigLabels2.configurationSymbol, configs[0].getAttribute(ModuleStrings.moduleConfigSymbol), new CellRenderer()), new FormField(ConfigLabels2.serialNumber, configs[0].getAttribute(ModuleStrings.moduleSerialNumber), new CellRenderer()), new FormField(ConfigLabels2.expansionType, configs[0].getAttribute(ModuleStrings.pluginType), new CellRenderer()), new FormField(ConfigLabels2.expansionDescription, configs[0].getAttribute(ModuleStrings.pluginDescription), new CellRenderer()), new FormField(ConfigLabels2.expansionCs, configs[0].getAttribute(ModuleStrings.pluginCs), new CellRenderer()), new FormField(ConfigLabels2.cascadingType, configs[0].getAttribute(ModuleStrings.cascadingType), new CellRenderer()), new FormField(ConfigLabels2.cascadingCs, configs[0].getAttribute(ModuleStrings.cascadingCs), new CellRenderer()), new FormField(ConfigLabels2.routeMode, configs[0].getAttribute(ModuleStrings.routeMode), new ChoiceEditor()), new FormField(ConfigLabels2.operationalStatus, configs[0].getAttribute(StatusLabels.propagateStatusLabel), new CellRenderer()), new ComboEditor(ConfigLabels2.faultMessages, configs[0].getAttribute(StatusLabels.faultMessagesLabel))
				};

				return fields;
			}

		};
		// The advanced tab holds the bupsModuleType and bupsModuleCs rows and the two
		// cascading-monitoring rows, the latter two with ChoiceEditor.
		final ConfigForm advancedForm = new ConfigFormBase() {

			public String getTitle()
			{
				return ConfigLabels2.advanced;
			}

			public FormField[] createFields(Configuration configs[])
			{
				FormField forms[] = {
					new FormField(ConfigLabels2.bupsModuleType, configs[0].getAttribute(ModuleStrings.bupsModuleType), new CellRenderer()), new FormField(ConfigLabels2.bupsModuleCs, configs[0].getAttribute(ModuleStrings.bupsModuleCs), new CellRenderer()), new FormField(ConfigLabels2.cascadingUpMon, configs[0].getAttribute(DeviceStrings.cascadingUpMonitoringLabel), new ChoiceEditor()), new FormField(ConfigLabels2.cascadingDownMon, configs[0].getAttribute(DeviceStrings.cascadingDownMonitoringLabel), new ChoiceEditor())
				};
				return forms;
			}

		};
		// The title is computed before either tab is configured, so an identifier that is not an
		// IndexProvider throws ClassCastException here and no form is built.
		String moduleTitle = ConfigLabels2.moduleLabel(((IndexProvider)entry.getIdentifier()).getIndex());
		try
		{
			// If configuring the general tab throws, the advanced tab is skipped; the error is
			// printed and the tabbed form is still returned.
			generalForm.setConfiguration(entry);
			advancedForm.setConfiguration(entry);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return new TabbedConfigForm(new ConfigurablePanel[] {
			generalForm, advancedForm
		}) {

			public String getTitle()
			{
				return title;
			}

			// The title is fixed when the form is created and does not follow later changes to the
			// entry.
			private final String title = moduleTitle;

		};
	}

	public FormFactory()
	{
	}
}
