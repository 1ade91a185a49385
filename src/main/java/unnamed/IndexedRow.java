package unnamed;

/**
 * Read-only plugin description row, keyed by the provider index.
 */
public class IndexedRow extends MappedRow{
	// CONSTRUCTORS ****************************************************
	/** Constructor: creates a new <code>IndexedRow</code> object. */
	public IndexedRow(IndexProvider ip){
		super(ModuleStrings.pluginDescription,
			".1.3.6.1.4.1.81.28.1.3.1.1.14."+ip.getIndex(),
			null, true, true);}
}
