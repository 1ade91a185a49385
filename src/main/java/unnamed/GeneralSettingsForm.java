/*
 * Lists the module's general information as form fields: identity, hardware, expansion and
 * cascading details, backup-power details, monitoring choices and status.
 */
package unnamed;

import jaltatia.config.Configuration;

/**
 * Declares fields only and leaves panel building to ConfigFormBase; every value comes from the
 * first configuration entry.
 */
public class GeneralSettingsForm extends ConfigFormBase
{

    public String getTitle()
    { return FormLabels.generalTitle; }

    /**
     * Each field pairs a display label from ConfigLabels2 with the attribute of the same meaning,
     * found by its own label name in configuration[0]. A label that configuration[0] does not hold
     * gives getAttribute's result for a missing name, which this method passes on unchanged.
     */
    public FormField[] createFields(Configuration configuration[])
    {	
       
    	// Sixteen of the eighteen entries use a plain CellRenderer. The two cascading monitoring
    	// fields get a ChoiceEditor, and the fault messages are shown through a ComboEditor, which
    	// stands in the array directly rather than wrapped in a FormField.
    	return (new FormField[] {
          
    	    new FormField(ConfigLabels2.moduleId, configuration[0].getAttribute(ModuleStrings.moduleNumber), new CellRenderer()), 
    	    
    	    new FormField(ConfigLabels2.moduleType, configuration[0].getAttribute(ModuleStrings.moduleType), new CellRenderer()),
    	    
    	    new FormField(ConfigLabels2.moduleDescription, configuration[0].getAttribute(ModuleStrings.moduleDescription), new CellRenderer()),
            
    	    new FormField(ConfigLabels2.numberOfPorts, configuration[0].getAttribute(ModuleStrings.modulePortCount), new CellRenderer()),
            
    	    new FormField(ConfigLabels2.softwareVersion, configuration[0].getAttribute(ModuleStrings.moduleSwVersion), new CellRenderer()),
            
    	    new FormField(ConfigLabels2.configurationSymbol, configuration[0].getAttribute(ModuleStrings.moduleConfigSymbol), new CellRenderer()),
            
    	    new FormField(ConfigLabels2.serialNumber, configuration[0].getAttribute(ModuleStrings.moduleSerialNumber), new CellRenderer()),
            
    	    new FormField(ConfigLabels2.expansionType, configuration[0].getAttribute(ModuleStrings.pluginType), new CellRenderer()),
            
    	    new FormField(ConfigLabels2.expansionDescription, configuration[0].getAttribute(ModuleStrings.pluginDescription), new CellRenderer()),
            
    	    new FormField(ConfigLabels2.expansionCs, configuration[0].getAttribute(ModuleStrings.pluginCs), new CellRenderer()),
            
    	    new FormField(ConfigLabels2.cascadingType, configuration[0].getAttribute(ModuleStrings.cascadingType), new CellRenderer()),
            
    	    new FormField(ConfigLabels2.cascadingCs, configuration[0].getAttribute(ModuleStrings.cascadingCs), new CellRenderer()),
            
    	    new FormField(ConfigLabels2.bupsModuleType, configuration[0].getAttribute(ModuleStrings.bupsModuleType), new CellRenderer()),
            
    	    new FormField(ConfigLabels2.bupsModuleCs, configuration[0].getAttribute(ModuleStrings.bupsModuleCs), new CellRenderer()),
      
    	    new FormField(ConfigLabels2.cascadingUpMon, configuration[0].getAttribute(DeviceStrings.cascadingUpMonitoringLabel), new ChoiceEditor()),
      
    	    new FormField(ConfigLabels2.cascadingDownMon, configuration[0].getAttribute(DeviceStrings.cascadingDownMonitoringLabel), new ChoiceEditor()),
     
    	    new FormField(ConfigLabels2.operationalStatus, configuration[0].getAttribute(StatusLabels.propagateStatusLabel), new CellRenderer()),
      
        	new ComboEditor(ConfigLabels2.faultMessages, configuration[0].getAttribute(StatusLabels.faultMessagesLabel))
    	  
    	});
    }

}
