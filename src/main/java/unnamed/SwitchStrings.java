/*
 * Gathers the strings shown for a switch as public static final String fields: system identity,
 * spanning tree, soft redundancy, IPM cast filtering, model keys and module details. Each field
 * gets its value by passing a fixed English text to the shared StringLoader, which is obtained
 * once through getInstance. All fields are assigned during class initialization, in the order
 * written, and being final they keep those values for the life of the class. Callers read the
 * fields directly, because the class has no methods.
 */
package unnamed;

import lucent.util.StringLoader;

public class SwitchStrings {
	
	/**
	 * Must stay the first field. Static initializers run top to bottom, so if this line moved
	 * below a field that calls loader.c, that call would be made on a null loader and class
	 * initialization would fail.
	 */
	private static final StringLoader loader = StringLoader.getInstance();
	
	/**
	 * Switch Strings
	 */
	
	//--- Translaters -----------------------------------------------------
	public static final String numberOfModules 				= loader.c("Number Of Modules");
	public static final String systemName 					= loader.c("System Name");
	public static final String systemContact 					= loader.c("System Contact");
	public static final String systemLocation 					= loader.c("System Location");
	public static final String systemDescription 				= loader.c("System Description");
	public static final String systemUpTime 					= loader.c("System Up Time");
	public static final String ipAddress 					= loader.c("IP Address");
	public static final String macAddress 					= loader.c("Mac Address");
	public static final String spanningTreeId 					= loader.c("Switch Spannig Tree ID");
	public static final String spanningTreePriority 			= loader.c("Switch Spanning Tree Priority");
	public static final String spanningTreeStatus 				= loader.c("Switch Spanning Tree Status");
	/**
	 * Enable and Disable are passed again for soft redundancy and IPM cast filtering, so these
	 * three pairs start from the same text and differ only by field name.
	 */
	public static final String spanningTreeEnable 				= loader.c("Enable");
	public static final String spanningTreeDisable 				= loader.c("Disable");
	public static final String softRedundancyStatus 			= loader.c("Soft Redundancy Global Status");
	public static final String softRedundancyEnable 			= loader.c("Enable");
	public static final String softRedundancyDisable 			= loader.c("Disable");
	public static final String ipmCastFilteringMode 			= loader.c("IPM Cast Filtering Mode");
	public static final String ipmCastFilteringEnable 			= loader.c("Enable");
	public static final String ipmCastFilteringDisable 			= loader.c("Disable");
	public static final String ipmCastHostAgingTime 			= loader.c("IPM Cast Host Aging Time");
	public static final String ipmCastRouterAgingTime 			= loader.c("IPM Cast Router Aging Time");
	public static final String ipmCastDelayTime 				= loader.c("IPM Cast Delay Time");
	public static final String systemType 					= loader.c("System Type");
	/**
	 * The model fields pass short model keys such as let18 or P330 rather than phrases, in the
	 * same call form as the labels above.
	 */
	public static final String modelLet18						= loader.c("let18");
	public static final String modelLet3 						= loader.c("let3");
	public static final String modelLet36 					= loader.c("let36");
	public static final String modelLet18Extended 				= loader.c("let18Extended");
	public static final String modelLert40 					= loader.c("lert40");
	public static final String modelLet10 					= loader.c("let10");
	public static final String duplexFdx100 					= loader.c("fdx100");
	public static final String productStack 					= loader.c("stack");
	public static final String modelLet20 					= loader.c("let20");
	public static final String modelLet36Revision 				= loader.c("let36_01_02");
	public static final String modelLea 						= loader.c("lea");
	public static final String modelLac 						= loader.c("lac");
	public static final String modelVisage 					= loader.c("visage");
	public static final String modelLetM770 					= loader.c("letM770");
	public static final String modelM770 						= loader.c("m770");
	public static final String modelM770Atm 					= loader.c("m770Atm");
	public static final String modelP120 						= loader.c("P120");
	public static final String modelP330 						= loader.c("P330");
	public static final String modelP130 						= loader.c("P130");
	public static final String modelX330W 					= loader.c("X330W-2DS1");
	public static final String modelC360 						= loader.c("C360");
	public static final String modelC460 						= loader.c("C460");
	public static final String modelG350 						= loader.c("G350");
	public static final String modelW310 						= loader.c("W310");
	public static final String unknownModel 					= loader.c("unknown");
	public static final String agingTime 						= loader.c("Aging Time");
	/** The WAN plug-in's module rows. */
	public static final String moduleName 					= loader.c("Module Name");
	public static final String moduleDescription 				= loader.c("Module Description");
	public static final String serialNumber 					= loader.c("Serial Number");
	public static final String hardwareVersion 				= loader.c("Hardware Version");
	public static final String firmwareVersion 				= loader.c("Firmware Version");
	public static final String bootVersion 					= loader.c("Boot Version");
	/**
	 * uptime passes the text Up Time, which is not the System Up Time passed for systemUpTime, so
	 * the two fields do not share a key.
	 */
	public static final String uptime 						= loader.c("Up Time");
}
