/*
 * Row mapping the raw enabled and disabled values to up and down status labels; it is hidden from
 * display but required, so it is unavailable when neither value matches.
 */
package unnamed;

public class SerialVoipQueueRow extends MappedRow{
	// CONSTRUCTORS ****************************************************
	/** Constructor: creates a new <code>SerialVoipQueueRow</code> object. */
	public SerialVoipQueueRow(int index){
		super(ChannelGroupAttributes.status,
			".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.3."+index,
			new ValuePair[]{
				new ValuePair(ChannelGroupAttributes.statusUp,  ChannelTypes.enabled),
				new ValuePair(ChannelGroupAttributes.statusDown, ChannelTypes.disabled)},
			false, true);
	}
}
