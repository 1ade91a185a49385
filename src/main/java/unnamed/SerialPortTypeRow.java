/*
 * Fixed row that always displays the same port type text, whatever the device holds. Its label
 * comes from the public title field, and ValueRow ignores setValue.
 */
package unnamed;

public class SerialPortTypeRow extends ValueRow{
	// INTERNAL VALUES *************************************************
	public String title = ChannelGroupAttributes.label;
	// CONSTRUCTORS ****************************************************
	/** Constructor: creates a new <code>SerialPortTypeRow</code> object. */
	public SerialPortTypeRow(){
		super();
	}
	// MAIN ************************************************************
	public Object getDisplayValue() {
		return "Universal Serial Port";
	}

	public String getLabel() {
		return title;
	}
}
