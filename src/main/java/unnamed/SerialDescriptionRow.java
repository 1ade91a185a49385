package unnamed;

/**
 * Row for the port description, stored as free text, with no value mapping.
 */
public class SerialDescriptionRow extends MappedRow{
	// CONSTRUCTORS ****************************************************
	/** Constructor: creates a new <code>SerialDescriptionRow</code> object. */
	public SerialDescriptionRow(int index){
		// Index 3 reads .1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6.3; no pairs are given, so isValid below
		// alone limits what is accepted.
		super(ChannelGroupAttributes.channelGroupIndex,
			".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6."+index,
			null, false, true);
	}
	// MAIN ************************************************************
    public boolean isValid(Object obj){
		// Accepts any value whose length is between 0 and 255, so an empty description passes.
		return ValueChecker.hasLengthInRange(obj, 0, 255);
    }// end of isValid(Object)
}
