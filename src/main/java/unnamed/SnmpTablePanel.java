/*
 * Shows an SNMP table as a read-only Swing table. The constructor builds an SnmpTable with one
 * VarBind column per OID and a DefaultTableModel headed by the names. The Refresh button hands
 * refresh to ViewUtils.runTask. refresh empties the model, walks the whole table and adds one
 * model row per walked row, with the values in column order.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import lucent.util.ViewUtils;

/**
 * A read-only view of an SNMP table: one column per column OID, walked again by Refresh. OCTET
 * STRING values are shown in hex.
 */
public class SnmpTablePanel extends JPanel {

    public SnmpTable snmpTable;
    public DefaultTableModel tableModel;
    public JTable table;
    public JButton refreshButton = new JButton("Refresh");

    public SnmpTablePanel(SNMP_Session session, String[] names, String[] oids) {
        snmpTable = new SnmpTable(session);
        for(int i = 0; i < oids.length; i++)
            snmpTable.addColumn(new VarBind(oids[i]));
        // No cell is ever editable, so the view only shows what the last walk returned.
        tableModel = new DefaultTableModel(names, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(tableModel);
        refreshButton.setToolTipText("Refresh");
        refreshButton.setOpaque(false);
        refreshButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                ViewUtils.runTask(new Runnable() {
                    public void run() {
                        refresh();
                    }
                }, SnmpTablePanel.this);
            }
        });
        setOpaque(false);
        setLayout(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(ViewUtils.createButtonPanel(new JButton[] {refreshButton}), BorderLayout.SOUTH);
    }

    /**
     * Walks the table and shows its rows; a failed walk leaves the table empty.
     */
    public void refresh() {
        // The model is cleared before the walk, so a walk that throws or returns no rows shows an
        // empty table.
        tableModel.setRowCount(0);
        try {
            Vector rows = snmpTable.walk();
            for(int i = 0; i < rows.size(); i++) {
                Vector row = (Vector)rows.elementAt(i);
                Object[] values = new Object[row.size()];
                for(int j = 0; j < values.length; j++) {
                    VarBind varBind = (VarBind)row.elementAt(j);
                    // Type 4 is treated as OCTET STRING: its raw bytes go through
                    // BitVector.toHexString with ":" between bytes. Every other type shows its
                    // getValue.
                    values[j] = varBind.getType() == 4 ? BitVector.toHexString(varBind.getRawBytes(), ":") : varBind.getValue();
                }
                tableModel.addRow(values);
            }
        }
        catch(Exception exception) {
            // Any exception, including one raised while converting a row, is only printed; rows
            // already added stay in the model.
            exception.printStackTrace();
        }
    }
}
