package unnamed;

/**
 * Fixed row that always shows the same serial port text and ignores writes.
 */
public class PortSettingsConfig$2 extends ValueRow{
	// INTERNAL VALUES *************************************************
	public String title = ChannelGroupAttributes.label;
	// CONSTRUCTORS ****************************************************
	/** Constructor: creates a new <code>PortSettingsConfig$2</code> object. */
	public PortSettingsConfig$2(){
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
