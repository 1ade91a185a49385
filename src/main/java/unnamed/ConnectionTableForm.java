/*
 * Shows controller connection settings as a form with three read-only fields and a table of
 * configurable controller entries. createFields builds the table model and the table first, load
 * fills the base fields and then the table model, and buildPanel places the three fields above a
 * bordered, scrolling table. Both the table and its model are stored in public fields, so
 * createFields has to run before load, buildPanel or either getter returns anything other than
 * null. All values are read through the first configuration passed in.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class ConnectionTableForm extends ConfigFormBase
{

    public String getTitle()
    { return FormLabels.connectionTitle; }

    public FormField[] createFields(Configuration configuration[])
    {
        // The ConfigTable model is built from the configurable controller list attribute of the
        // first configuration. The table is created on that model, and editing is suspended right
        // away, so the table starts out as a display only.
        tableModel = new ConfigTable(configuration[0].getAttribute(ConfigLabels.configurableMgcList), false);
        table = new DataTable(tableModel);
        table.suspendEditing();
        // Column 0 gets the same preferred, minimum and maximum width of 20 pixels, so it can't be
        // widened or narrowed. Header resizing is also turned off to keep the user from dragging
        // any column.
        table.getColumnModel().getColumn(0).setPreferredWidth(20);
        table.getColumnModel().getColumn(0).setMinWidth(20);
        table.getColumnModel().getColumn(0).setMaxWidth(20);
        table.getTableHeader().setResizingAllowed(false);
        // Mode 3 is JTable.AUTO_RESIZE_LAST_COLUMN, so any change in the table's width is absorbed
        // only by the last column.
        table.setAutoResizeMode(3);
        
        // Five fields are created, but buildPanel lays out only the address, registration and
        // H.248 status fields by label; the list contents are shown through the table instead.
        return (new FormField[] {
                new FormField(FormLabels.mgcIpAddress, configuration[0].getAttribute(ConfigLabels.mgcIpAddress), AddressConverters.ipAddressConverter, new CellRenderer()), 
                new FormField(FormLabels.registeredStatus, configuration[0].getAttribute(ConfigLabels.registeredStatus), new CellRenderer()), 
                new FormField(FormLabels.h248Status, configuration[0].getAttribute(ConfigLabels.h248Status), new CellRenderer()),
                new FormField(ConfigLabels.configurableMgcList, configuration[0].getAttribute(ConfigLabels.configurableMgcList), new CellRenderer()),
                new FormField(ConfigLabels.dhcpMgcList, configuration[0].getAttribute(ConfigLabels.dhcpMgcList), new CellRenderer())
        });
    }

    /**
     * The base fields load first and the table model after them; tableModel is null until
     * createFields has run, and calling load before then throws a NullPointerException.
     */
    public void load(ErrorListener errorListener)
        throws Exception
    {
        super.load(errorListener);
        tableModel.load();
    }

    public JPanel buildPanel(FormField aformfield[])
    {
        Insets insets = new Insets(5, 5, 5, 5);
        // The anonymous panel always reports 5-pixel insets, whatever border it is given.
        JPanel jpanel = new JPanel() {

            public Insets getInsets() { return insets; }

        };
        FormField aformfield1[] = {
                findField(configurations[0], ConfigLabels.mgcIpAddress), 
                findField(configurations[0], ConfigLabels.registeredStatus), 
                findField(configurations[0], ConfigLabels.h248Status)
        };
        
        // The layoutFields result replaces jpanel, so the table group and the gap filler are added
        // to the panel that layoutFields returns.
        jpanel = ConfigFormBase.layoutFields(jpanel, aformfield1, getFieldSize());
        Dimension dimension = new Dimension(500, 120);
        // The table group is fixed at 500 by 120 pixels; wrapTable uses this size as both the
        // preferred and the maximum size.
        JPanel jpanel1 = wrapTable(table, FormLabels.mgcListGroup, dimension);
        jpanel.add(jpanel1);
        jpanel.add(new javax.swing.Box.Filler(defaultGap, defaultGap, defaultGap));
        return wrapInScrollPane(jpanel, new Insets(3, 3, 3, 3));
    }

    /**
     * Puts the table inside a transparent scroll pane, which fills a single-cell GridLayout panel
     * with a gray titled border named by s. The panel is capped at the given dimension and
     * preferred at it, and the scroll pane is preferred at it too. A ScrollAwareTable is also
     * handed the scroll pane, together with a true flag.
     */
    public JPanel wrapTable(JTable jtable, String s, Dimension dimension)
    {
        JPanel jpanel = new JPanel();
        jpanel.setOpaque(false);
        jpanel.setLayout(new GridLayout());
        JScrollPane jscrollpane = new JScrollPane();
        jscrollpane.setOpaque(false);
        jscrollpane.getViewport().setOpaque(false);
        jscrollpane.getViewport().add(jtable, null);
        jpanel.setBorder(new TitledBorder(new LineBorder(Color.gray), s));
        jpanel.setMaximumSize(dimension);
        jpanel.setPreferredSize(dimension);
        jscrollpane.setPreferredSize(dimension);
        jpanel.add(jscrollpane, null);
        if(jtable instanceof ScrollAwareTable)
            ((ScrollAwareTable)jtable).attachScrollPane(true, jscrollpane);
        
        return jpanel;
    }

    public ConfigTable getTableModel()
    {
        return tableModel;
    }

    public DataTable getTable()
    {
        return table;
    }

    /**
     * Both fields stay null until createFields assigns them, and they are replaced each time
     * createFields is called.
     */
    public ConfigTable tableModel = null;
    public DataTable table = null;
}
