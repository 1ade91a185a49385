package unnamed;

/**
 * Read-only module number row, keyed by the provider's index.
 */
public class PortIndexRow extends MappedRow{
	// CONSTRUCTORS ****************************************************
	/** Constructor: creates a new <code>PortIndexRow</code> object. */
	public PortIndexRow(IndexProvider ip){
		super(ModuleStrings.moduleNumber,
			".1.3.6.1.4.1.81.8.1.1.1."+ip.getIndex(), null, true, true);

	}
}
