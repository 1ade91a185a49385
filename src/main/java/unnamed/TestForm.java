/*
 * Builds a titled form of nine port fields read from one configuration entry; create returns an
 * anonymous subclass titled with the caller's tag.
 */
package unnamed;

import jaltatia.config.Configuration;

public class TestForm extends ConfigFormBase{
	// CONSTRUCTORS *********************************************************************
	/** Constructor: creates a new <code>TestForm</code> object. */
	public TestForm(){
		super();
	}// end of TestForm()
	// MAIN *****************************************************************************
	public static TestForm create(ConfigEntry item, final String tag){
		// Because of this override, "tmp test" from getTitle below is seen only on instances made
		// with the plain constructor.
		TestForm rval = new TestForm(){
			public String getTitle(){
				return tag;
			}// end of getTitle():String
		};
		try{
			// A failure to set the configuration is printed and the form is returned anyway.
			rval.setConfiguration(item);
		}catch(Exception e){ 
			e.printStackTrace();
		}
		return rval;
	}// end of create(ConfigEntry, String):TestForm
	
	public String getTitle(){
		return "tmp test";
	}// end of getTitle():String

	public FormField[] createFields(Configuration[] config){
		// Every attribute is looked up by key on config[0]; description, type, functionality and
		// operational status use CellRenderer, and the rest use ChoiceEditor.
		return new FormField[]{		
			new FormField(UiStrings.descriptionLabel, config[0].getAttribute(PortConfigStrings.portDescription), new CellRenderer()),
			new FormField(UiStrings.portTypeLabel, config[0].getAttribute(PortConfigStrings.portType), new CellRenderer()),
			new FormField(UiStrings.portFunctionalityLabel, config[0].getAttribute(PortConfigStrings.portFunctionality), new CellRenderer()),
			new FormField(UiStrings.administrativeStatusLabel, config[0].getAttribute(Attr.modeAttribute), new ChoiceEditor()),
			new FormField(UiStrings.operationalStatusLabel, config[0].getAttribute(StatusLabels.operationalStatusLabel), new CellRenderer()),
			new FormField(UiStrings.autoNegotiationModeLabel, config[0].getAttribute(PortConfigStrings.autoNegotiation), new ChoiceEditor()),
			new FormField(UiStrings.duplexModeLabel, config[0].getAttribute(PortConfigStrings.duplexMode), new ChoiceEditor()),
			new FormField(UiStrings.speedModeLabel, config[0].getAttribute(PortConfigStrings.portSpeed), new ChoiceEditor()),
			new FormField(UiStrings.flowControlModeLabel, config[0].getAttribute(PortConfigStrings.flowControl), new ChoiceEditor())
		};
	}// end of createFields(Configuration[]):FormField[]



}
