/*
 * Builds an IP multicast filtering form: four editable fields bound to attributes of the first
 * configuration, then a warning text and a scrolling list of modules. createFields reads the
 * fields and also sets up a three-column SNMP table on the first configuration entry's session.
 * buildPanel lays out the fields and creates the module list. load runs the base load, walks the
 * table and hands the rows to that list, so it needs createFields and buildPanel to have run
 * first; until then snmpTable and unsupportedList are null.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class IpMulticastFilteringForm extends ConfigForm {

/**
 * This class creates a config-form of the IpMulticastFiltering
 * module.
 * 
 */
    public SnmpTable snmpTable;
    /**
     * Stays null until addWarning runs from buildPanel; load writes the walked rows into it.
     */
    public ModuleList unsupportedList = null;
    
    public String getTitle() {
        return "IP Multicast Filtering";
    }

    public FormField[] createFields(Configuration[] config) {
        
        // Every field reads config[0], so an empty array fails here with
        // ArrayIndexOutOfBoundsException before the table is built. The three timing fields go
        // through the integer converter, while the mode uses a choice editor.
        FormField[] formFields = { 
                new FormField("Filtering Mode", config[0].getAttribute(SwitchStrings.ipmCastFilteringMode), new ChoiceEditor()),
                new FormField("Host Aging Time", config[0].getAttribute(SwitchStrings.ipmCastHostAgingTime), ValueConverter2.INTEGER, new CellRenderer()),
                new FormField("Router Aging Time", config[0].getAttribute(SwitchStrings.ipmCastRouterAgingTime), ValueConverter2.INTEGER, new CellRenderer()),
                new FormField("Delay Time", config[0].getAttribute(SwitchStrings.ipmCastDelayTime), ValueConverter2.INTEGER, new CellRenderer())
            };
        // Built here rather than in load so that the table takes its session from the
        // configuration already set on this form.
        initSnmpTable();
        return formFields;
    }

    public JPanel buildPanel(FormField[] formFields) {
        
        // getFieldSize supplies the 300 by 20 field size to the shared layout, and addWarning then
        // appends the warning and list below the laid-out fields.
        JPanel jpanel = ConfigFormBase.layoutFields(null, formFields, getFieldSize());
        addWarning(jpanel);
        
        // Overrides getInsets to keep a fixed 3-pixel margin on every side of the content.
        JPanel panel = new JPanel(new BorderLayout()) {
            
            public Insets getInsets() {
                return new Insets(3, 3, 3, 3);
            }

        };
        panel.setOpaque(false);
        panel.add(jpanel, "Center");
        return panel;
    }

    public Dimension getFieldSize() {
        return new Dimension(300, 20);
    }

    public void load(ErrorListener errorlistener) throws Exception {
        super.load(errorlistener);
        // Walks the three columns added in initSnmpTable; each result replaces the list contents
        // through setModules.
        Vector vector = snmpTable.walk();
        unsupportedList.setModules(vector);
    }

    public void initSnmpTable() {
        
        // Casts the first inherited configuration to ConfigEntry to reach its session, so that
        // configuration must be a ConfigEntry.
        SNMP_Session snmp_session = ((ConfigEntry)configurations[0]).getSession();
        snmpTable = new SnmpTable(snmp_session);
        snmpTable.addColumn(new VarBind(".1.3.6.1.4.1.81.28.1.3.1.1.26"));
        snmpTable.addColumn(new VarBind(".1.3.6.1.4.1.81.28.1.3.1.1.27"));
        snmpTable.addColumn(new VarBind(".1.3.6.1.4.1.81.28.1.3.1.1.28"));
    }

    public void addWarning(JPanel jpanel) {
        
        JLabel jlabel1 = new JLabel("The following modules do not");
        JLabel jlabel2 = new JLabel("support multicast filtering :");
        // Blank label used as a spacer above the two centred warning lines.
        JLabel jlabel3 = new JLabel("  ");
        jlabel1.setAlignmentX(0.5F);
        jlabel2.setAlignmentX(0.5F);
        jpanel.add(jlabel3);
        jpanel.add(jlabel1);
        jpanel.add(jlabel2);
        
        unsupportedList = new ModuleList();
        unsupportedList.setAlignmentX(1.0F);
        JScrollPane jscrollpane = new JScrollPane(unsupportedList);
        jscrollpane.setOpaque(false);
        jscrollpane.getViewport().setOpaque(false);
        
        // Holds the scroll pane in the centre of a BorderLayout so that it fills this wrapper
        // panel.
        JPanel jpanel1 = new JPanel();
        jpanel1.setLayout(new BorderLayout());
        jpanel1.setOpaque(false);
        jpanel1.add(jscrollpane);
        
        jpanel.add(jpanel1);
    }
}
