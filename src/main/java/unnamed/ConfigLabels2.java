package unnamed;

import lucent.util.StringLoader;

/**
 * Holds the display labels for module configuration forms; each label is looked up once, when the
 * class is first loaded.
 */
public class ConfigLabels2 {

	/**
	 * The loader must be set before the label fields below, since static fields are initialised in
	 * the order written and every label reads it.
	 */
	private final static StringLoader loader = StringLoader.getInstance();
	
	
	/**
	 * The string passed to getString is the lookup key; the field holds whatever text the loader
	 * returns for it.
	 */
	public final static String ipAddress = loader.getString("IP Address");
	
	public final static String module = loader.getString("Module");
	
	public final static String general = loader.getString("General");
	public final static String advanced = loader.getString("Advanced");
	public final static String power = loader.getString("Power");
	
	/**
	 * Changing a key string changes which text is looked up, so keys here must match the loader's
	 * entries exactly.
	 */
	public final static String p330HostId = loader.getString("P330 Host ID");
	public final static String moduleId = loader.getString("Module ID");
	public final static String type = loader.getString("Type");
	public final static String moduleType = loader.getString("Module Type");
	public final static String description = loader.getString("Description");
	public final static String moduleDescription = loader.getString("Module Description");
	public final static String numberOfPorts = loader.getString("Number Of Ports");
	public final static String softwareVersion = loader.getString("Software Version");
	public final static String configurationSymbol = loader.getString("Configuration Symbol");
	public final static String serialNumber = loader.getString("Serial Number");
	public final static String cascadingType = loader.getString("Cascading Type"); 
	public final static String cascadingCs = loader.getString("Cascading CS"); 
	public final static String faultMask = loader.getString("Fault Mask");
	public final static String operationalStatus = loader.getString("Operational Status");
	public final static String faultMessages = loader.getString("Fault Messages");
	
	public final static String expansionType = loader.getString("Expansion Type");
	public final static String expansionDescription = loader.getString("Expansion Description");
	public final static String expansionCs = loader.getString("Expansion CS");
	
	public final static String routeMode = loader.getString("Route Mode");
	
	public final static String bupsModuleType = loader.getString("BUPS Module Type");
	public final static String bupsModuleCs = loader.getString("BUPS Module CS");
	public final static String cascadingUpMon = loader.getString("Cascading Up Mon.");
	public final static String cascadingDownMon = loader.getString("Cascading Down Mon.");
	
	/**
	 * The unit in brackets is part of the key, so it must stay in the key when the text is
	 * changed.
	 */
	public final static String powerConsumption = loader.getString("Power Consumption [W]");
	public final static String powerFeedingPairs = loader.getString("Power Feeding Pairs");
	public final static String extPsAllocatedPwr = loader.getString("Ext. PS Allocated PWR [W]");
	public final static String extPsStatus = loader.getString("Ext. PS Status");
	public final static String internalPsPwr = loader.getString("Internal PS PWR [W]");
	public final static String internalPsStatus = loader.getString("Internal PS Status");
	public final static String powerInlinePsConfiguration = loader.getString("PowerInline PS Configuration");
	
	public final static String deviceMode = loader.getString("Device Mode");
	public final static String fragmentDatabaseSize = loader.getString("Fragment Database Size"); 
	public final static String maxFragmentsPerPacket = loader.getString("Max Fragments Per Packet");
	public final static String reassemblyTimeout = loader.getString("Reassembly Timeout");
	public final static String fragmentDb = loader.getString("Fragment DB");
	
	/**
	 * Builds a module heading from the module label, a space and the number; with a label of
	 * "Module" and 3 this gives "Module 3".
	 */
	public static String moduleLabel(int moduleNumber) {
		return new StringBuffer().append(module).append(" ").append(moduleNumber).toString();
	}
	
}
