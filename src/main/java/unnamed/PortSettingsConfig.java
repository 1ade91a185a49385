package unnamed;

/**
 * Configuration entry for one port, built as a fixed list of rows keyed by the port index; the
 * rows are added in display order.
 */
public class PortSettingsConfig extends ConfigEntry {


	public PortSettingsConfig(int index){
		super();
		
		this.addAttribute(new PortSettingsConfig$1(index));
		
		// Fixed label row; it reads no OID, so it takes no index.
		this.addAttribute(new PortSettingsConfig$2());
		
		this.addAttribute(new PortSettingsConfig$3(index));
		
		this.addAttribute(new PortSettingsConfig$4(index));
		
		// Combines the type and speed rows, so it must come after both of them.
		this.addAttribute(new PortSettingsConfig$5());
		
		this.addAttribute(new PortSettingsConfig$6(index));
		
		this.addAttribute(new PortSettingsConfig$7(index));

		//Data Rate
		this.addAttribute(new PortSettingsConfig$8(index));
		
		this.addAttribute(new PortSettingsConfig$9(index));
		
		this.addAttribute(new PortSettingsConfig$10(index));
		
		//Operational Status
		this.addAttribute(new PortSettingsConfig$11(index));
		
	}
	
	public Object getIdentifier() {

		            return null;
	}
	
	
	
	
	
	/**
	 * Refreshes the mode attribute before applying so the error message names the mode value read
	 * just before the write.
	 */
	public void applyChanges(ErrorListener listener) throws Exception{
		    
			getAttribute(ChannelGroupAttributes.mode).refresh();
		String wouldBeModule = (String)getAttribute(ChannelGroupAttributes.mode).getDisplayValue();
		super.applyChanges(listener);
		// The listener must be an ApplyResult, or this cast throws ClassCastException.
		ApplyResult result = (ApplyResult)listener;
		// Any collected error turns into one exception, whatever the error was.
		if(!(result.getErrors().isEmpty()))
			throw new Exception("Failed to apply changes." +
				"\nPlease ensure that no interfaces are defined on the " + wouldBeModule);
	
	}

}
