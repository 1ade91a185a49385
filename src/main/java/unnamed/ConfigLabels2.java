/*
 * Collects display labels as static strings, each fetched once from the shared StringLoader
 * instance by passing its English key to c() while the class initializes. The strings are grouped
 * by use: tab titles, module and expansion rows, power supply rows, fragmentation rows and WAN
 * plug-in labels. ExpansionForms and PowerForms read them for field labels and tab titles, and
 * moduleLabel builds a per-module title from the module label.
 */
package unnamed;

import lucent.util.StringLoader;

public class ConfigLabels2 {

	/**
	 * Must stay above every label field: static initializers run in textual order, so a label
	 * declared before it would call c() on a null loader and class initialization would fail with
	 * NullPointerException.
	 */
	private final static StringLoader loader = StringLoader.getInstance();
	
	
	public final static String ipAddress = loader.c("IP Address");
	
	public final static String module = loader.c("Module");
	
	/**
	 * Tab titles: the General and Advanced panels in ExpansionForms and PowerForms return these
	 * from getTitle.
	 */
	public final static String general = loader.c("General");
	public final static String advanced = loader.c("Advanced");
	public final static String power = loader.c("Power");
	
	/**
	 * Each string is passed verbatim to c(), so editing the text changes what the loader is asked
	 * for.
	 */
	public final static String p330HostId = loader.c("P330 Host ID");
	public final static String moduleId = loader.c("Module ID");
	public final static String type = loader.c("Type");
	public final static String moduleType = loader.c("Module Type");
	public final static String description = loader.c("Description");
	public final static String moduleDescription = loader.c("Module Description");
	public final static String numberOfPorts = loader.c("Number Of Ports");
	public final static String softwareVersion = loader.c("Software Version");
	public final static String configurationSymbol = loader.c("Configuration Symbol");
	public final static String serialNumber = loader.c("Serial Number");
	public final static String cascadingType = loader.c("Cascading Type"); 
	public final static String cascadingCs = loader.c("Cascading CS"); 
	public final static String faultMask = loader.c("Fault Mask");
	public final static String operationalStatus = loader.c("Operational Status");
	public final static String faultMessages = loader.c("Fault Messages");
	
	/**
	 * Shown on the General tab of ExpansionForms; PowerForms leaves these three out.
	 */
	public final static String expansionType = loader.c("Expansion Type");
	public final static String expansionDescription = loader.c("Expansion Description");
	public final static String expansionCs = loader.c("Expansion CS");
	
	/**
	 * PowerForms edits this row with a ChoiceEditor; ExpansionForms does not show it.
	 */
	public final static String routeMode = loader.c("Route Mode");
	
	public final static String bupsModuleType = loader.c("BUPS Module Type");
	public final static String bupsModuleCs = loader.c("BUPS Module CS");
	public final static String cascadingUpMon = loader.c("Cascading Up Mon.");
	public final static String cascadingDownMon = loader.c("Cascading Down Mon.");
	
	/**
	 * Units in brackets are part of the text passed to c(), so the loader receives "Power
	 * Consumption [W]" with the suffix included.
	 */
	public final static String powerConsumption = loader.c("Power Consumption [W]");
	public final static String powerFeedingPairs = loader.c("Power Feeding Pairs");
	public final static String extPsAllocatedPwr = loader.c("Ext. PS Allocated PWR [W]");
	public final static String extPsStatus = loader.c("Ext. PS Status");
	public final static String internalPsPwr = loader.c("Internal PS PWR [W]");
	public final static String internalPsStatus = loader.c("Internal PS Status");
	public final static String powerInlinePsConfiguration = loader.c("PowerInline PS Configuration");
	
	public final static String deviceMode = loader.c("Device Mode");
	public final static String fragmentDatabaseSize = loader.c("Fragment Database Size"); 
	public final static String maxFragmentsPerPacket = loader.c("Max Fragments Per Packet");
	public final static String reassemblyTimeout = loader.c("Reassembly Timeout");
	public final static String fragmentDb = loader.c("Fragment DB");
	
	/** The WAN plug-in form's labels. */
	public final static String moduleTypeLabel = loader.c("Module Type");
	/**
	 * Same key as deviceMode above, just as moduleTypeLabel repeats moduleType's key; each field
	 * still makes its own call to c().
	 */
	public final static String deviceModeLabel = loader.c("Device Mode");
	public final static String moduleStatusLabel = loader.c("Module Status");
	public final static String moduleSwVersionLabel = loader.c("SW Version");
	public final static String moduleConfigSymbolLabel = loader.c("Configuration Symbol");
	public final static String moduleLocationLabel = loader.c("Location");
	
	/**
	 * Joins the loaded module label, one space and the number in decimal. With a loader that
	 * returns "Module", 4 gives "Module 4" and -1 gives "Module -1". Both form builders pass the
	 * entry identifier's index here to get their tab title.
	 */
	public static String moduleLabel(int moduleNumber) {
		return new StringBuffer().append(module).append(" ").append(moduleNumber).toString();
	}
	
}
