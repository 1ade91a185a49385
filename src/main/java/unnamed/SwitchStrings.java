package unnamed;

import lucent.util.StringLoader;

/**
 * Each constant is resolved once, when the class is first loaded, so a change of locale or string
 * table after that point is not seen here.
 */
public class SwitchStrings {
	
	/**
	 * Must stay above the constants: static fields initialise in source order, and a constant
	 * declared before this line would see a null loader.
	 */
	private static final StringLoader loader = StringLoader.getInstance();
	
	/**
	 * Switch Strings
	 */
	
	//--- Translaters -----------------------------------------------------
	public static final String numberOfModules 				= loader.getString("Number Of Modules");
	public static final String systemName 					= loader.getString("System Name");
	public static final String systemContact 					= loader.getString("System Contact");
	public static final String systemLocation 					= loader.getString("System Location");
	public static final String systemDescription 				= loader.getString("System Description");
	public static final String systemUpTime 					= loader.getString("System Up Time");
	public static final String ipAddress 					= loader.getString("IP Address");
	public static final String macAddress 					= loader.getString("Mac Address");
	/**
	 * The key is spelled "Spannig" and is passed to the loader exactly as written, so any rename
	 * has to match the entry in the string table.
	 */
	public static final String spanningTreeId 					= loader.getString("Switch Spannig Tree ID");
	public static final String spanningTreePriority 			= loader.getString("Switch Spanning Tree Priority");
	public static final String spanningTreeStatus 				= loader.getString("Switch Spanning Tree Status");
	/**
	 * The Enable and Disable keys are shared by several features, so these fields hold equal text
	 * and a translation cannot differ per feature.
	 */
	public static final String spanningTreeEnable 				= loader.getString("Enable");
	public static final String spanningTreeDisable 				= loader.getString("Disable");
	public static final String softRedundancyStatus 			= loader.getString("Soft Redundancy Global Status");
	public static final String softRedundancyEnable 			= loader.getString("Enable");
	public static final String softRedundancyDisable 			= loader.getString("Disable");
	public static final String ipmCastFilteringMode 			= loader.getString("IPM Cast Filtering Mode");
	public static final String ipmCastFilteringEnable 			= loader.getString("Enable");
	public static final String ipmCastFilteringDisable 			= loader.getString("Disable");
	public static final String ipmCastHostAgingTime 			= loader.getString("IPM Cast Host Aging Time");
	public static final String ipmCastRouterAgingTime 			= loader.getString("IPM Cast Router Aging Time");
	public static final String ipmCastDelayTime 				= loader.getString("IPM Cast Delay Time");
	public static final String systemType 					= loader.getString("System Type");
	/**
	 * Keys are case-sensitive as given: the lower-case model keys and the upper-case ones such as
	 * "P120" are separate entries in the loader.
	 */
	public static final String modelLet18						= loader.getString("let18");
	public static final String modelLet3 						= loader.getString("let3");
	public static final String modelLet36 					= loader.getString("let36");
	public static final String modelLet18Extended 				= loader.getString("let18Extended");
	public static final String modelLert40 					= loader.getString("lert40");
	public static final String modelLet10 					= loader.getString("let10");
	public static final String duplexFdx100 					= loader.getString("fdx100");
	public static final String productStack 					= loader.getString("stack");
	public static final String modelLet20 					= loader.getString("let20");
	/**
	 * The key carries underscores and digits and must match its table entry character for
	 * character.
	 */
	public static final String modelLet36Revision 				= loader.getString("let36_01_02");
	public static final String modelLea 						= loader.getString("lea");
	public static final String modelLac 						= loader.getString("lac");
	public static final String modelVisage 					= loader.getString("visage");
	public static final String modelLetM770 					= loader.getString("letM770");
	public static final String modelM770 						= loader.getString("m770");
	public static final String modelM770Atm 					= loader.getString("m770Atm");
	public static final String modelP120 						= loader.getString("P120");
	public static final String modelP330 						= loader.getString("P330");
	public static final String modelP130 						= loader.getString("P130");
	public static final String modelX330W 					= loader.getString("X330W-2DS1");
	public static final String modelC360 						= loader.getString("C360");
	public static final String modelC460 						= loader.getString("C460");
	public static final String modelG350 						= loader.getString("G350");
	public static final String modelW310 						= loader.getString("W310");
	/**
	 * The fallback label, kept beside the model names that it stands in for.
	 */
	public static final String unknownModel 					= loader.getString("unknown");
	public static final String agingTime 						= loader.getString("Aging Time");
}
