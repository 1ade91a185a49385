/*
 * Idle character row mapping the raw on and off values to their labels; it is hidden from display
 * but required, so it is unavailable when the raw value matches neither.
 */
package unnamed;

public class SerialIdleCharactersRow extends MappedRow{
	// CONSTRUCTORS ****************************************************
	/** Constructor: creates a new <code>SerialIdleCharactersRow</code> object. */
	public SerialIdleCharactersRow(int index){
		super(IdleCharAttributes.idleCharKey,
			".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.12."+index,
			new ValuePair[]{
				new ValuePair(IdleCharAttributes.idleOn,  ChannelTypes.idleOn),
				new ValuePair(IdleCharAttributes.idleOff, ChannelTypes.idleOff),
				},
			false, true);
	}
}
