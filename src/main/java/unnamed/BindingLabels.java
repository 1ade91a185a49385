/*
 * Holds the labels for binding modes and GVRP and VLAN support states as public static strings.
 * Each one is set once, when the class initializes, from the String that the shared StringLoader's
 * c method gives for its English text.
 */
package unnamed;

import lucent.util.StringLoader;

public class BindingLabels {
	/**
	 * Declared first because static fields initialize in source order, so loader is already set
	 * when the label initializers below call c.
	 */
	public static final StringLoader loader = StringLoader.getInstance();
	
	public static final String staticLabel = loader.c("Static");
	public static final String bindToAll = loader.c("Bind to All");
	public static final String bindToConfigured = loader.c("Bind to Configured");
	public static final String bindToReceived = loader.c("Bind to Received");
	public static final String gvrp = loader.c("GVRP");
	public static final String notSupportedGvrp = loader.c("Not Supported");
	public static final String unknownGvrp = loader.c("Unknown");
	public static final String clear = loader.c("Clear");
	public static final String ieee8021q = loader.c("IEEE-802.1Q");
	public static final String notSupportedVlan = loader.c("Not Supported");
	public static final String unknownVlan = loader.c("Unknown");
}
