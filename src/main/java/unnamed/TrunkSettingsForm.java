/*
 * Defines the SNMP rows for the gateway's controller connection: controller address, registration
 * and H.248 status with label/code pairs, the DHCP-for-list switch, and the configurable and
 * DHCP-supplied controller lists. Their labels are the ones ConnectionTableForm reads from its
 * configuration. All rows are enabled after they are added.
 */
package unnamed;

import java.util.Vector;

public class TrunkSettingsForm extends ConfigEntry
{

    // -----------------------------------------------------------------------
    //  initialization code
    // -----------------------------------------------------------------------
    
    public TrunkSettingsForm() {
    	
    	addAttribute(new MappedRow(ConfigLabels.mgcIpAddress, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.3.2"),  true));
    
    	 // Status rows map each display label to a code through value pairs.
    	 addAttribute(new MappedRow(ConfigLabels.registeredStatus, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.3.1"), new ValuePair[] {
            new ValuePair(ConfigLabels.registered, OidSuffixes2.code97),
            new ValuePair(ConfigLabels.notRegistered, OidSuffixes2.code98)
        
        }, true, true));

    	  addAttribute(new MappedRow(ConfigLabels.h248Status, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.3.3"), new ValuePair[] {
            new ValuePair(ConfigLabels.up, OidSuffixes2.code99),
            new ValuePair(ConfigLabels.down, OidSuffixes2.code100)
        
        }, true, true));

    	  addAttribute(new MappedRow(ConfigLabels.useDhcpForMgcList, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.3.5"), new ValuePair[] {
             new ValuePair(ConfigLabels.useDhcpForMgcListOn, OidSuffixes2.code101),
             new ValuePair(ConfigLabels.useDhcpForMgcListOff, OidSuffixes2.code102)

        }, true, true));

    	  // This is the row ConnectionTableForm reads, by its label, for its ConfigTable model.
    	  addAttribute(new MappedRow(ConfigLabels.configurableMgcList, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.3.6"), false));
         
    	  addAttribute(new MappedRow(ConfigLabels.dhcpMgcList,  OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.3.7"), true));
    	  
        TableUtils.setEnabledForAll(this, true);
        
    }

    /**
     * Nothing is refreshed while the context has no session; otherwise the base refresh runs with
     * the given entries and listener.
     */
    public void refresh(Vector refreshEntries, ErrorListener errorListener) throws Exception
    {
    	if(getContext().getSession() == null)
            return;
    	
    	super.refresh(refreshEntries, errorListener);
    }

    /**
     * Returns no data object.
     */
    public Object getData() { return null; }
}
