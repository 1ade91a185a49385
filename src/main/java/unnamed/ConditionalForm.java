/*
 * Builds a titled form of port fields from one configuration and starts a learn pass on a shared
 * channel manager after each load. Four extra editors appear only when the port type's value
 * matches the router type value. create wraps the form in an anonymous subclass whose title is the
 * given tag, loads the entry through a(), then stores the manager in a static field that afterLoad
 * reads later.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.util.Vector;

public class ConditionalForm extends ConfigFormBase{
	/**
	 * Static, so every ConditionalForm shares one manager; each create call overwrites it, and the
	 * latest call's manager is the one every form uses in afterLoad.
	 */
	public static WanChannelManager channelManager = null;
	// CONSTRUCTORS *********************************************************************
	/** Constructor: creates a new <code>ConditionalForm</code> object. */
	public ConditionalForm(){
		super();
	}// end of ConditionalForm()
	// MAIN *****************************************************************************
	public static ConditionalForm create(ConfigEntry item, final String tag, WanChannelManager manager){
		ConditionalForm rval = new ConditionalForm(){
			public String getTitle(){
				return tag;
			}// end of getTitle():String
		};
		try{
			rval.a(item);
		}catch(Exception e){ 
			e.printStackTrace();
		}
		// Runs even when a(item) threw, since that exception is only printed.
		channelManager = manager;
		return rval;
	}// end of create(ConfigEntry, String, WanChannelManager):ConditionalForm
	public String getTitle(){
		return "tmp";
	}// end of getTitle():String
	
	public FormField[] createFields(Configuration[] config){
		// Compares by value, so a matching but distinct string instance gives
		// true.
		boolean dsChannel = ((config[0].a(PortConfigStrings.portType).b() != null) && (config[0].a(PortConfigStrings.portType).b().toString().equals(BundleOids.routerTypeOid)));
		Vector v = new Vector();
		v.add(new FormField(UiStrings.descriptionLabel, config[0].a(PortConfigStrings.portDescription), new CellRenderer()));
		v.add(new FormField(UiStrings.portTypeLabel, config[0].a(PortConfigStrings.portType), new CellRenderer()));
		v.add(new FormField(UiStrings.portFunctionalityLabel, config[0].a(PortConfigStrings.portFunctionality), new CellRenderer()));
		v.add(new FormField(UiStrings.administrativeStatusLabel, config[0].a(Attr.attrName), new ChoiceEditor()));
		v.add(new FormField(UiStrings.operationalStatusLabel, config[0].a(StatusLabels.operationalStatusLabel), new CellRenderer()));
		v.add(new FormField(UiStrings.lagLabel, config[0].a(BundleOids.lossOid), new ChoiceEditor()));
		v.add(new FormField(UiStrings.portStpStateLabel, config[0].a(BundleOids.portStpStateOid), new ChoiceEditor()));
		// When dsChannel is false this field and the other three guarded ones are skipped, which
		// leaves 11 fields instead of 15 in the same relative order.
		if(dsChannel) v.add(new FormField(UiStrings.powerCategory, config[0].a(BundleOids.faultAutoNegFailedOid), new ChoiceEditor()));
		if(dsChannel) v.add(new FormField(UiStrings.framingLabel, config[0].a(BundleOids.foirlOid), new ChoiceEditor()));
		v.add(new FormField(UiStrings.clockSourceLabel, config[0].a(BundleOids.riOid), new ChoiceEditor()));
		if(dsChannel) v.add(new FormField(UiStrings.fdlLabel, config[0].a(BundleOids.localTalkOid), new ChoiceEditor()));
		v.add(new FormField(UiStrings.localLoopbackLabel, config[0].a(BundleOids.wanOid), new ChoiceEditor()));	
		if(dsChannel) v.add(new FormField(UiStrings.remoteLoopbackLabel, config[0].a(BundleOids.activeLobeOid), new ChoiceEditor()));	
		v.add(new FormField(UiStrings.loopbackStatusLabel, config[0].a(BundleOids.lobeOid), new CellRenderer()));																				
		v.add(new ComboEditor(UiStrings.faultMessagesLabel, config[0].a(BundleOids.pluginOid)));			      		
		// The ComboEditor added above must be a FormField, or toArray into a FormField array
		// throws ArrayStoreException.
		return (FormField[])v.toArray(new FormField[0]);
	}// end of createFields(Configuration[]):FormField[]

	public void afterLoad(){
		super.afterLoad();
		try{
			// If no create call has set channelManager, this throws NullPointerException, which is
			// caught and printed like any other failure.
			channelManager.learnAll();
		}catch(Exception e){e.printStackTrace();} 
	}// end of afterLoad():void



}
