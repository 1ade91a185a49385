/*
 * A form that keeps its fields in a table keyed by label; createFields builds the port-identifier
 * field through addCommonForm and then reads it back from that table.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

import java.util.Hashtable;

public class FormCollection extends ConfigFormBase
{
    public String title;
    public Hashtable forms;

    public FormCollection()
    {
        title = null;
        forms = new Hashtable();
    }

    public static ConfigForm create(ConfigEntry entry, String title)
    {
        final FormCollection f = new FormCollection();
        f.title = title;
        try
        {
            // A failed setConfiguration is only printed, and the form is still returned.
            f.setConfiguration(entry);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return f;
    }

	public void addCommonForm(Configuration configs)
	{
		FormField idField = new FormField(FormLabels.portIdLabel, configs.getAttribute(ConfigLabels.portIdentifier), new CellRenderer());

		putForm(idField);
	}

    public FormField[] createFields(Configuration configs[])
    {
        // configs must hold at least one element.
        addCommonForm(configs[0]);

        // The lookup finds the field only when the port-identifier attribute's label equals
        // ConfigLabels.portIdentifier; if it doesn't, the array holds null.
        return (new FormField[] {
            getForm(ConfigLabels.portIdentifier)
        });
    }

    public FormField getForm(String s)
    {
        return (FormField)forms.get(s);
    }

    public void putForm(FormField form)
    {
    	// The key is the label of the object that form.getValue() returns, so a later field with
    	// the same label replaces the earlier one.
    	forms.put(form.getValue().getLabel(), form);
    }

    public String getTitle()
    {
        return title;
    }
}
