/*
 * A module settings tab that shows the identifier, type, description, serial number, hardware and
 * firmware versions, port count, status and fault messages of one module configuration. create
 * builds the form, sets its title and binds it to the entry. The fields render through
 * CellRenderer, except fault messages, which use a ComboEditor.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

public class ModuleSettingsForm extends ConfigFormBase
{
    public ModuleConfiguration config;
    public String title;

    public ModuleSettingsForm()
    {
        title = null;
    }

    public static ConfigForm create(ConfigEntry entry, String title)
    {
        final ModuleSettingsForm f = new ModuleSettingsForm();
        f.title = title;

        try
        {
            // A configuration error is only printed, so callers still receive a form, and its
            // config field is left null.
            f.setConfiguration(entry);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return f;
    }

    public void setConfiguration(Configuration config)
        throws Exception
    {
        // super runs first, so an entry that is not a ModuleConfiguration is accepted by the base
        // class and then fails this cast, leaving config unchanged.
        super.setConfiguration(config);
        this.config = (ModuleConfiguration)config;
    }

    public FormField[] createFields(Configuration configs[])
    {
        // Every field reads from configs[0], so the array must not be empty.
        return (new FormField[] {
            new FormField(FormLabels.moduleIdLabel, configs[0].getAttribute(ConfigLabels.mmIdentifier), new CellRenderer()), new FormField(FormLabels.moduleTypeLabel, configs[0].getAttribute(ConfigLabels.mmType), new CellRenderer()), new FormField(FormLabels.moduleDescriptionLabel, configs[0].getAttribute(ConfigLabels.mmDescription), new CellRenderer()), new FormField(FormLabels.serialNumberLabel, configs[0].getAttribute(ConfigLabels.serialNumber), new CellRenderer()), new FormField(FormLabels.hwVersionLabel, configs[0].getAttribute(ConfigLabels.mmHwVersion), new CellRenderer()), new FormField(FormLabels.fwVersionLabel, configs[0].getAttribute(ConfigLabels.fwVersion), new CellRenderer()), new FormField(FormLabels.numberOfPortsLabel, configs[0].getAttribute(ConfigLabels.numberOfPorts), new CellRenderer()), new FormField(FormLabels.statusLabel, configs[0].getAttribute(StatusLabels.propagateStatusLabel), new CellRenderer()), new ComboEditor(FormLabels.faultMessagesLabel, configs[0].getAttribute(StatusLabels.faultMessagesLabel))
        });
    }

    public String getTitle()
    {
        return title;
    }
}
