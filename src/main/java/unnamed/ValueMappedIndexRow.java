/*
 * Plugin type row whose OID ends with the provider's index, which is read once at construction.
 * Callers supply the mappings, and defaultMappings holds pairs for the unknown and none plugin
 * labels.
 */
package unnamed;

public class ValueMappedIndexRow extends MappedRow{
	// INTERNAL VALUES *************************************************
	public static final ValuePair[] defaultMappings = new ValuePair[] {
		new ValuePair(ModuleStrings.pluginUnknown, IntegerConstants.value254A),
		new ValuePair(ModuleStrings.pluginNone, IntegerConstants.value255A)};
	// CONSTRUCTORS ****************************************************
	/** Constructor: creates a new <code>ValueMappedIndexRow</code> object. */
	public ValueMappedIndexRow(IndexProvider ip, ValuePair[] valueMappings){
		super(ModuleStrings.pluginType,
			".1.3.6.1.4.1.81.28.1.3.1.1.13."+ip.getIndex(), 
			valueMappings, true, true);
	}
}
