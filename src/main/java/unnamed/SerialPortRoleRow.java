/*
 * Row labelled with the speed key that maps two raw values to labels;
 * SerialPortFunctionalityProperty reads it as the second part of its text. Displayed and required.
 */
package unnamed;

public class SerialPortRoleRow extends MappedRow{
	// CONSTRUCTORS ****************************************************
	/** Constructor: creates a new <code>SerialPortRoleRow</code> object. */
	public SerialPortRoleRow(int index){
		super(ChannelGroupAttributes.speed,
			".1.3.6.1.2.1.10.33.4.1.8."+index,
			new ValuePair[]{
				new ValuePair(ChannelGroupAttributes.speedFirst,   ChannelValues.speedIdle),
				new ValuePair(ChannelGroupAttributes.speedSecond,  ChannelValues.speedBusy)},
			true, true);
	}
}
