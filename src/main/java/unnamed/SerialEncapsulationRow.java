/*
 * Encapsulation mode row with two mapped choices. Its mode label is the attribute that
 * PortSettingsConfig.applyChanges refreshes and names in its error message. Hidden, but required.
 */
package unnamed;

public class SerialEncapsulationRow extends MappedRow{
	// CONSTRUCTORS ****************************************************
	/** Constructor: creates a new <code>SerialEncapsulationRow</code> object. */
	public SerialEncapsulationRow(int index){
		super(ChannelGroupAttributes.mode,
			".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.14."+index,
			new ValuePair[]{
				new ValuePair(ChannelGroupAttributes.modeFirst,   ChannelTypes.modeFirst),
				new ValuePair(ChannelGroupAttributes.modeSecond,  ChannelTypes.modeSecond),
				},
			false, true);
	}
}
