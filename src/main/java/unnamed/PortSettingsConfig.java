/*
 * Gathers one serial port's attributes and applies changes, turning any reported error into an
 * exception that names the current encapsulation mode. Each attribute is built for the given index
 * except the fixed port type row and the combined functionality row.
 */
package unnamed;

public class PortSettingsConfig extends ConfigEntry {


	public PortSettingsConfig(int index){
		super();
		
		this.addAttribute(new SerialDescriptionRow(index));
		
		this.addAttribute(new SerialPortTypeRow());
		
		this.addAttribute(new SerialInterfaceTypeRow(index));
		
		this.addAttribute(new SerialPortRoleRow(index));
		
		this.addAttribute(new SerialPortFunctionalityProperty());
		
		this.addAttribute(new SerialEncapsulationRow(index));
		
		this.addAttribute(new SerialIdleCharactersRow(index));

		//Data Rate
		this.addAttribute(new SerialBandwidthRow(index));
		
		this.addAttribute(new SerialAdminStatusRow(index));
		
		this.addAttribute(new SerialVoipQueueRow(index));
		
		//Operational Status
		this.addAttribute(new SerialOperStatusRow(index));
		
	}
	
	public Object getIdentifier() {

		            return null;
	}
	
	
	
	
	
	public void applyChanges(ErrorListener listener) throws Exception{
		    
			// The mode is refreshed and read before applying, so the message shows the mode held
			// before the changes went through.
			getAttribute(ChannelGroupAttributes.mode).refresh();
		String wouldBeModule = (String)getAttribute(ChannelGroupAttributes.mode).getDisplayValue();
		super.applyChanges(listener);
		// The listener must be an ApplyResult, otherwise this cast throws ClassCastException after
		// the changes were already applied.
		ApplyResult result = (ApplyResult)listener;
		if(!(result.getErrors().isEmpty()))
			throw new Exception("Failed to apply changes." +
				"\nPlease ensure that no interfaces are defined on the " + wouldBeModule);
	
	}

}
