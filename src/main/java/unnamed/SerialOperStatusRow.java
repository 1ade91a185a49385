/*
 * Operational status row under the label the port forms look up. Each of the five labels pairs
 * with the raw constant one step later, e.g. the kind label with raw kindFirst; a raw value
 * matching no pair gives null, which makes the row unavailable.
 */
package unnamed;

public class SerialOperStatusRow extends MappedRow{
	// CONSTRUCTORS ****************************************************
	/** Constructor: creates a new <code>SerialOperStatusRow</code> object. */
	public SerialOperStatusRow(int index){
		super(StatusLabels.operationalStatusLabel ,
			".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15." + index,
			new ValuePair[]{
				new ValuePair(ChannelGroupAttributes.kind, ChannelTypes.kindFirst),
				new ValuePair(ChannelGroupAttributes.kindFirst, ChannelTypes.kindSecond),
				new ValuePair(ChannelGroupAttributes.kindSecond, ChannelTypes.kindThird),
				new ValuePair(ChannelGroupAttributes.kindThird, ChannelTypes.kindFourth),
				new ValuePair(ChannelGroupAttributes.kindFourth, ChannelTypes.kindFifth)},
			true, true);
	}
}
