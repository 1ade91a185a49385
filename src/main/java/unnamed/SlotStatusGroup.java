/*
 * Configuration entry for one slot port that adds description, type, gateway-number, slot and
 * title rows and enables them all. It skips refreshing until its key field has a value.
 */
package unnamed;

import java.util.Vector;

import lucent.util.StringLoader;

 public class SlotStatusGroup extends ConfigEntry {	
	/**
	 * Shared string loader; SlotDescriptionRow reads its Port text through it.
	 */
	public static final StringLoader loader = StringLoader.getInstance();
  
  public SlotStatusGroup(SlotPortAddress sd) {
    this.addressSource = sd;
    
    addAttribute(new SlotDescriptionRow(addressSource));
    addAttribute(new SlotValueRow(addressSource));
    addAttribute(new MappedRow(ConfigLabels.gatewayNumber, 
    		OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.1.1"), true));
    addAttribute(new SlotField(sd.getSlot()));
    addAttribute(new SlotTitleRow(addressSource));
    
    // Runs after every row has been added, so all five rows are enabled.
    TableUtils.setEnabledForAll(this, true);
  }
  
  public Object getIdentifier() {
  	return addressSource;
  }
  
  public void refresh(Vector output, ErrorListener errorGoal) throws Exception {
  	// A null key means no refresh is attempted and the output vector is left untouched.
  	if (getKeyField().getValue() == null) {
  		return;
  	}
  	
  	super.refresh(output, errorGoal);
  }
  
  public SlotPortAddress addressSource = null; 
 }
