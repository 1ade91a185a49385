/*
 * Shows module details as seven rendered fields drawn from two configurations: plugin fields come
 * from the first and module fields from the second.
 */
package unnamed;

import jaltatia.config.Configuration;

public class DualPortForm extends ConfigFormBase{
	/** Constructor: creates a new <code>DualPortForm</code> object. */
	public DualPortForm(){
		super();
	}// end of DualPortForm()
	// MAIN *****************************************************************************
	public static DualPortForm create(ConfigEntry item[]){
		// Requires at least two entries, the first a DualPortForm$PluginEntry and the second a
		// DualPortForm$ModuleEntry, or the casts throw.
		return create((DualPortForm$PluginEntry)item[0], (DualPortForm$ModuleEntry)item[1]);
	}public static DualPortForm create(DualPortForm$PluginEntry item1, DualPortForm$ModuleEntry item2){
		DualPortForm rval = new DualPortForm();
		try{
			// Order matters: createFields reads config[0] for module number, plugin type and
			// description, and config[1] for software version, symbol, serial number and IP
			// address. A load failure is printed and the form is still returned.
			rval.a(new Configuration[]{item1, item2});
		}catch(Exception e){ 
			e.printStackTrace();
		}
		return rval;
	}// end of create(DualPortForm$PluginEntry, DualPortForm$ModuleEntry):DualPortForm
	
	public String getTitle(){
		return "";
	}// end of getTitle():String

	public FormField[] createFields(Configuration[] config){
		return new FormField[]{		
			new FormField(ModuleLabels.moduleNumberLabel, config[0].a(ModuleStrings.moduleNumber), new CellRenderer()),				
			new FormField(ModuleLabels.pluginTypeLabel, config[0].a(ModuleStrings.pluginType), new CellRenderer()),				
			new FormField(ModuleLabels.pluginDescriptionLabel, config[0].a(ModuleStrings.pluginDescription), new CellRenderer()),				
			new FormField(ModuleLabels.moduleSwVersionLabel, config[1].a(ModuleStrings.moduleSwVersion), new CellRenderer()),				
			new FormField(ModuleLabels.moduleConfigSymbolLabel, config[1].a(ModuleStrings.moduleConfigSymbol), new CellRenderer()),				
			new FormField(ModuleLabels.moduleSerialNumberLabel, config[1].a(ModuleStrings.moduleSerialNumber), new CellRenderer()),				
			new FormField(ModuleLabels.ipAddressLabel, config[1].a(SwitchStrings.ipAddress), new CellRenderer())				
		};
	}// end of createFields(Configuration[]):FormField[]
}
