package unnamed;

/**
 * Interface type row; it maps three labels onto channel type values and is display-enabled.
 */
public class PortSettingsConfig$3 extends MappedRow{
	// CONSTRUCTORS ****************************************************
	/** Constructor: creates a new <code>PortSettingsConfig$3</code> object. */
	public PortSettingsConfig$3(int index){
		super(ChannelGroupAttributes.ifType,
			".1.3.6.1.2.1.10.33.2.1.2."+index,
			new ValuePair[]{
				new ValuePair(ChannelGroupAttributes.ifTypeFirst,   ChannelValues.typeUnknown),
				new ValuePair(ChannelGroupAttributes.ifTypeSecond,  ChannelValues.typeFirst),
				new ValuePair(ChannelGroupAttributes.ifTypeThird,   ChannelValues.typeSecond)},
			true, true);
	}
}
