/*
 * Form for the gateway's identity, IP, VLAN, QoS and status settings, refreshed by polling
 * updates. createFields defines fourteen fields. buildPanel finds most of them by label and nests
 * them into grouped panels: the identity fields first, then current and configured IP side by
 * side, current and configured VLAN side by side, the QoS group and finally the status fields.
 * onStatusUpdate refreshes only the entries in items and then redraws the last two fields.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JPanel;

import lucent.util.StringLoader;

public class MgpConfigForm extends ConfigFormBase implements StatusUpdateListener {

    /**
     * Works the same way as in MgConfigForm: it refreshes the listed entries and redraws the final
     * two fields, which here are operational status and fault messages. Any exception is printed.
     */
    public void onStatusUpdate(PollingTimer info) {
        
    	try {
            ((ConfigEntry)getConfigurations()[0]).refresh(items, null);
            ((ConfigForm) this).fields[((ConfigForm) this).fields.length - 1].updateEditor(true);
            ((ConfigForm) this).fields[((ConfigForm) this).fields.length - 2].updateEditor(true);
            System.err.println("laded ConfigFormMGP");
        }

        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    public String getTitle() { 
    	return FormLabels.mgpTitle; 
    }

    public FormField[] createFields(Configuration configuration[]) {
        
    	// The current and configured IP fields share the same label, and so do the two VLAN id
    	// fields; buildPanel tells them apart by putting them in groups with different titles.
    	return (new FormField[] {
          
        new FormField(FormLabels.mgIdentifier, configuration[0].getAttribute(ConfigLabels.mgIdentifier), new CellRenderer()), 
        		
        new FormField(FormLabels.macAddress, configuration[0].getAttribute(ConfigLabels.macAddress), new CellRenderer()),
       
        new FormField(FormLabels.fwVersion, configuration[0].getAttribute(ConfigLabels.fwVersion), new CellRenderer()),
        
        new FormField(FormLabels.ipAddress, configuration[0].getAttribute(ConfigLabels.currentIp), AddressConverters.ipAddressConverter, new CellRenderer()),
        
        new FormField(FormLabels.subnetMask, configuration[0].getAttribute(ConfigLabels.currentSubnetMask), AddressConverters.ipAddressConverter, new CellRenderer()),
        
        new FormField(FormLabels.defaultGateway, configuration[0].getAttribute(ConfigLabels.currentDefaultGateway), AddressConverters.ipAddressConverter, new CellRenderer()),
        
        new FormField(FormLabels.vlanId, configuration[0].getAttribute(ConfigLabels.currentVlanId), ValueConverter2.INTEGER, new CellRenderer()),
       
        new FormField(FormLabels.ipAddress, configuration[0].getAttribute(ConfigLabels.configurationIp), AddressConverters.ipAddressConverter, new CellRenderer()),
        
        new FormField(FormLabels.vlanId, configuration[0].getAttribute(ConfigLabels.configurationVlanId), ValueConverter2.INTEGER, new CellRenderer()),
       
        new FormField(FormLabels.qosControl, configuration[0].getAttribute(ConfigLabels.qosControl), new CellRenderer()),
        
        new FormField(FormLabels.dot1pPriority, configuration[0].getAttribute(ConfigLabels.dot1pPriority), ValueConverter2.INTEGER, new CellRenderer()),
       
        new FormField(FormLabels.dscp, configuration[0].getAttribute(ConfigLabels.dscp), ValueConverter2.INTEGER, new CellRenderer()),
       
        new FormField(FormLabels.operationalStatus, configuration[0].getAttribute(StatusLabels.operationalStatusLabel), new CellRenderer()),
        
        new ComboEditor(FormLabels.faultMessages, configuration[0].getAttribute(StatusLabels.faultMessagesLabel))
            
        });
    }

    public JPanel buildPanel(FormField aformfield[]) {
        
    	Insets insets = new Insets(5, 5, 5, 5);
        
        JPanel jpanel = new JPanel() {

            public Insets getInsets() { 
            	return insets; 
            }
        };
       
        // Fields are found by their configuration label, so buildPanel depends on createFields
        // having registered each of these labels.
        FormField aformfield1[] = {         
        	findField(configurations[0], ConfigLabels.mgIdentifier),
        	findField(configurations[0], ConfigLabels.macAddress),
        	findField(configurations[0], ConfigLabels.fwVersion)
        };
       
        // Empty field lists: layoutFields then returns a panel with no fields, which only holds
        // the side-by-side group panels added below.
        FormField aformfield2[] = new FormField[0];       
        FormField aformfield3[] = {  
        	 findField(configurations[0], ConfigLabels.qosControl),
        	 findField(configurations[0], ConfigLabels.dot1pPriority),
        	 findField(configurations[0], ConfigLabels.dscp)
        };
      
        FormField aformfield4[] = { findField(configurations[0], ConfigLabels.configurationIp)};	
        FormField aformfield5[] = { 
        	  findField(configurations[0], ConfigLabels.currentIp),
        	  findField(configurations[0], ConfigLabels.currentSubnetMask),
        	  findField(configurations[0], ConfigLabels.currentDefaultGateway)
        };

        FormField aformfield6[] = new FormField[0];
        FormField aformfield7[] = {  findField(configurations[0], ConfigLabels.currentVlanId)};
        FormField aformfield8[] = {  findField(configurations[0], ConfigLabels.configurationVlanId)};
       
        FormField aformfield9[] = {
        	findField(configurations[0], StatusLabels.operationalStatusLabel),
        	findField(configurations[0], StatusLabels.faultMessagesLabel)
        };
        
        // The 490-wide size is used for full-width groups and the 230-wide size for groups that
        // sit two abreast.
        Dimension dimension = new Dimension(490, 20);
        Dimension dimension1 = new Dimension(230, 20);
        JPanel jpanel1 = layoutFields(jpanel, aformfield1, getFieldSize());
        JPanel jpanel2 = layoutFields(null, aformfield2, dimension, "");
        JPanel jpanel3 = layoutFields(null, aformfield6, dimension, "");
        JPanel jpanel4 = layoutFields(null, aformfield5, dimension1, FormLabels.currentIpGroup);
        JPanel jpanel5 = layoutFields(null, aformfield4, dimension1, FormLabels.configuredIpGroup);
        JPanel jpanel6 = layoutFields(null, aformfield7, dimension1, FormLabels.currentVlanGroup);
        JPanel jpanel7 = layoutFields(null, aformfield8, dimension1, FormLabels.configuredVlanGroup);
        JPanel jpanel8 = layoutFields(null, aformfield3, dimension, FormLabels.qosGroup);
        
        JPanel jpanel10 = new JPanel();
        JPanel jpanel11 = new JPanel();
        
        // A default GridLayout puts its components in one row, one column each, so the current and
        // configured groups appear next to each other.
        jpanel10.setLayout(new GridLayout());
        jpanel11.setLayout(new GridLayout());
        
        jpanel10.setOpaque(false);
        jpanel11.setOpaque(false);
        
        jpanel10.add(jpanel4);
        jpanel10.add(jpanel5);
        jpanel11.add(jpanel6);
        jpanel11.add(jpanel7);
      
        jpanel2.add(jpanel10);
        jpanel3.add(jpanel11);
       
        jpanel1.add(jpanel2);
        jpanel1.add(new Box.Filler(defaultGap, defaultGap, defaultGap));
        jpanel1.add(jpanel3);
        jpanel1.add(new Box.Filler(defaultGap, defaultGap, defaultGap));
        jpanel1.add(jpanel8);
        jpanel1.add(Box.createVerticalGlue());
        
        // The status fields are appended after the glue by laying them out onto jpanel1.
        JPanel jpanel9 = layoutFields(jpanel1, aformfield9, getFieldSize());
        // Pinned to their minimum size only after their children have been added, so the size fits
        // the nested groups and the two rows don't stretch.
        jpanel10.setPreferredSize(jpanel10.getMinimumSize());
        jpanel10.setMaximumSize(jpanel10.getMinimumSize());
        jpanel11.setPreferredSize(jpanel11.getMinimumSize());
        jpanel11.setMaximumSize(jpanel11.getMinimumSize());
        
        return wrapInScrollPane(jpanel9, new Insets(0, 0, 0, 0));
    }

    private static final StringLoader strings = StringLoader.getInstance();
    private static Vector items = new Vector();

    static  {
        // The only entry refreshed on a status update.
        items.add(StatusLabels.faultMaskLabel);
    }
}
