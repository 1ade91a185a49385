/*
 * Read-only form for gateway identity and status, refreshed by status updates.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

import java.util.Vector;

public class MgConfigForm extends ConfigFormBase implements StatusUpdateListener {

    /**
     * On each polling update, only the entries listed in items are refreshed on the first
     * configuration, with no error listener. Then the last two fields are redrawn; in createFields
     * these are operational status and fault messages, so those two must stay last. Exceptions are
     * printed and not passed on.
     */
    public void onStatusUpdate(PollingTimer info) {
    	
        try  {
            
        	((ConfigEntry)getConfigurations()[0]).refresh(items, null);
            ((ConfigForm) this).fields[((ConfigForm) this).fields.length - 1].updateEditor(true);
            ((ConfigForm) this).fields[((ConfigForm) this).fields.length - 2].updateEditor(true);
            System.err.println("laded ConfigFormMG");
        } 
        
        catch(Exception exception)  {
            exception.printStackTrace();
        }
    }

    public String getTitle() { return FormLabels.mgTitle; }

    public FormField[] createFields(Configuration configuration[]) {
        
    	// Field order matters: onStatusUpdate addresses the final two entries by position.
    	return (new FormField[] {
             
    		new FormField(FormLabels.modelNumber, configuration[0].getAttribute(ConfigLabels.modelNumber), new CellRenderer()), 
    		
            new FormField(FormLabels.description, configuration[0].getAttribute(ConfigLabels.description), new CellRenderer()),
            
            new FormField(FormLabels.serialNumber, configuration[0].getAttribute(ConfigLabels.serialNumber), new CellRenderer()),
            
            new FormField(FormLabels.hwVintage, configuration[0].getAttribute(ConfigLabels.hwVintage), new CellRenderer()),
            
            new FormField(FormLabels.operationalStatus, configuration[0].getAttribute(StatusLabels.operationalStatusLabel), new CellRenderer()),
            
            new ComboEditor(FormLabels.faultMessages, configuration[0].getAttribute(StatusLabels.faultMessagesLabel))
        
        });
    }

    /**
     * Static and filled once by the static initializer, so every instance refreshes the same
     * single entry.
     */
    private static Vector items = new Vector();

   
    static  {
        items.add(StatusLabels.faultMaskLabel);
    }
}
