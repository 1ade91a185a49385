/*
 * Administrative status row for the port at index that translates the raw up and down values to
 * labels; it is hidden from display but required, so it is unavailable when neither value matches.
 */
package unnamed;

public class SerialAdminStatusRow extends MappedRow{
	// CONSTRUCTORS ****************************************************
	/** Constructor: creates a new <code>SerialAdminStatusRow</code> object. */
	public SerialAdminStatusRow(int index){
		super(ChannelGroupAttributes.adminStatus,
			".1.3.6.1.2.1.2.2.1.7."+index,
			new ValuePair[]{
				new ValuePair(ChannelGroupAttributes.adminStatusUp,  StatusValues.statusUp),
				new ValuePair(ChannelGroupAttributes.adminStatusDown,  StatusValues.statusDown)},
			false, true);
	}
}
