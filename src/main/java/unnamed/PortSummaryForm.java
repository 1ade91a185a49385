/*
 * Shows a seven-field port summary from one configuration entry, titled with the general category
 * name followed by a value taken from that configuration.
 */
package unnamed;

import jaltatia.config.Configuration;

public class PortSummaryForm extends ConfigFormBase{
	// CONSTRUCTORS *********************************************************************
	/** Constructor: creates a new <code>PortSummaryForm</code> object. */
	public PortSummaryForm(){
		super();
	}// end of PortSummaryForm()
	// MAIN *****************************************************************************
	public static PortSummaryForm create(ConfigEntry item){
		PortSummaryForm rval = new PortSummaryForm();
		try{
			// A load failure is printed, not thrown, and the form is returned anyway.
			rval.a((Configuration)item);
		}catch(Exception e){ 
			e.printStackTrace();
		}
		return rval;
	}// end of create(ConfigEntry):PortSummaryForm
	
	public String getTitle(){
		// The category and the first configuration's a() result are joined with no separator
		// between them.
		return UiStrings.generalCategory + getConfigurations()[0].a().toString();
	}// end of getTitle():String

	/**
	 * Only administrative status and speed use ChoiceEditor; the other rows use CellRenderer,
	 * except the final fault-messages ComboEditor. Every key is looked up on config[0].
	 */
	public FormField[] createFields(Configuration[] config){
		return new FormField[]{		
			new FormField(UiStrings.portNameLabel, config[0].a(PortConfigStrings.portName), new CellRenderer()),				
			new FormField(UiStrings.portTypeLabel, config[0].a(PortConfigStrings.portType), new CellRenderer()),
			new FormField(UiStrings.portFunctionalityLabel, config[0].a(PortConfigStrings.portFunctionality), new CellRenderer()),
			new FormField(UiStrings.administrativeStatusLabel, config[0].a(Attr.attrName), new ChoiceEditor()),
			new FormField(UiStrings.speedModeLabel, config[0].a(PortConfigStrings.portSpeed), new ChoiceEditor()),
			new FormField(UiStrings.operationalStatusLabel, config[0].a(StatusLabels.operationalStatusLabel), new CellRenderer()),
			new ComboEditor(UiStrings.faultMessagesLabel, config[0].a(StatusLabels.faultMessagesLabel))
		};
	}// end of createFields(Configuration[]):FormField[]
}
