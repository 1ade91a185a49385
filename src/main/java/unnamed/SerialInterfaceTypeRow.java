/*
 * Interface type row mapping three raw values, including unknown, to labels. Its ifType label is
 * one of the two attributes SerialPortFunctionalityProperty joins into its text. Displayed and
 * required.
 */
package unnamed;

public class SerialInterfaceTypeRow extends MappedRow{
	// CONSTRUCTORS ****************************************************
	/** Constructor: creates a new <code>SerialInterfaceTypeRow</code> object. */
	public SerialInterfaceTypeRow(int index){
		super(ChannelGroupAttributes.ifType,
			".1.3.6.1.2.1.10.33.2.1.2."+index,
			new ValuePair[]{
				new ValuePair(ChannelGroupAttributes.ifTypeFirst,   ChannelValues.typeUnknown),
				new ValuePair(ChannelGroupAttributes.ifTypeSecond,  ChannelValues.typeFirst),
				new ValuePair(ChannelGroupAttributes.ifTypeThird,   ChannelValues.typeSecond)},
			true, true);
	}
}
