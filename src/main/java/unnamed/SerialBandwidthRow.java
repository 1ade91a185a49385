/*
 * Bit-rate row that formats the raw value as kilobits per second instead of using value mappings.
 */
package unnamed;

public class SerialBandwidthRow extends MappedRow{
	// CONSTRUCTORS ****************************************************
	/** Constructor: creates a new <code>SerialBandwidthRow</code> object. */
	public SerialBandwidthRow(int index){
		super(ChannelGroupAttributes.bitRate,
			".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.13."+index,
			null, true, true);
	}
	// MAIN ************************************************************
	public Object mapToDisplay(Object object){
		// Null shows "N/A", so this row never returns null and is always available.
		if( object == null) return "N/A";
		else{
			// Non-null values must be Integers; 64 becomes "64 kb/s".
			int val = ((Integer)object).intValue();
			return val+"" + " kb/s";
		}
	}
}
