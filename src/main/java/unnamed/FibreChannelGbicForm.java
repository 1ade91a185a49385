/*
 * Builds a one-field form that only reports that fibre channel GBICs are not supported by p330;
 * its single attribute ignores writes and has no mapped values.
 */
package unnamed;

import jaltatia.config.Configuration;

/**
 * <p>Title: Fibre Channel GBIC form.</p>
 *
 * <p>Description: shows that fibre channel GBICs are not supported</p>
 */

public class FibreChannelGbicForm extends ConfigFormBase {

	/**
	 * The entry is cast to Configuration; if that cast or setConfiguration throws, the trace is
	 * printed and the form is still returned without that configuration.
	 */
	public static ConfigFormBase create(ConfigEntry e)
	{
		FibreChannelGbicForm selectedForm;
		selectedForm = new FibreChannelGbicForm();
		try
		{
			Configuration config = (Configuration)e;
			selectedForm.setConfiguration(config);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return selectedForm;
	}
	public String getTitle() { return UiStrings.generalCategory; }
	public FormField[] createFields(Configuration config[])
	{
	    FormField ret[] =
	    {
	    	new FormField("Fibre Channel GBIC :",
	    			new Attribute() {
	    				public String getLabel() { return "not supported by p330"; }
	    				  public Object getDisplayValue() { return "not supported by p330"; }
	    				  public void setValue(Object s) { }
	    				  public boolean isEnabled() { return true; }
	    				  public Object[] getMappedValues() { return null;
	    				}
	    	}, new CellRenderer()),
	    };
	    return ret;
	   }
}
