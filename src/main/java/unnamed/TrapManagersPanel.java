/*
 * Builds trap manager table panels of three kinds, stack, MG and WAN, each through a static
 * factory that creates the data model and table, subclasses the panel anonymously for its own
 * coordinator and config name, and calls setUpPanel. setUpPanel runs TrapPanelBase.init, which
 * calls the overridden createModel and binds the buttons, then stores title and session and sizes
 * the first two columns. The MG and WAN panels add checkboxes above the table whose clicks refresh
 * the coordinator's buttons.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import lucent.util.StringLoader;

public class TrapManagersPanel extends TrapPanelBase {

    /**
     * Logger shared with the factories' listeners through getLog.
     */
    private static final Log log = LogManager.getLogger("jaltatia.p330dm.trap.P330TrapManagersPanel");
    public SNMP_Session session = null;

    /**
     * init runs first, so createModel overrides still see session as null; title and session are
     * assigned only afterwards.
     */
    public void setUpPanel(DataSource source, DataTable table, DM_AppEnv env, String title, SNMP_Session session) {
        super.init(source, table, env);
        super.title = title;
        this.session = session;
        // Column 0 is fixed at 20 pixels by equal min, max and preferred widths; column 1 starts
        // at 90 pixels and cannot shrink below that but may grow.
        table.getColumnModel().getColumn(0).setMinWidth(20);
        table.getColumnModel().getColumn(0).setMaxWidth(20);
        table.getColumnModel().getColumn(0).setPreferredWidth(20);
        table.getColumnModel().getColumn(1).setMinWidth(90);
        table.getColumnModel().getColumn(1).setPreferredWidth(90);
    }

    public SNMP_Session getSession() {
        return session;
    }

    /**
     * Uses the plain TrapManagersPanel with a TrapTableCoordinator override for new rows and the
     * row limit.
     */
    public static TrapPanelBase createStackTrapManagerPanel(SNMP_Session session, DM_AppEnv env) {
        StackTrapModel model = new StackTrapModel(session);
        DataTable dataTable = new DataTable(model);
        String title = "Stack Trap Managers Table";

        TrapManagersPanel trapPanel = new TrapManagersPanel() {
            public void createModel(DataSource source, DataTable table) {
                super.tableModel = new TrapTableCoordinator(source, table) {
                    // Each call builds a fresh row from createRow with an empty string and nine
                    // true flags, whatever the row index.
                    public Object getRowValue(int row) {
                        return ((StackTrapModel) this.getTableModel()).createRow("", true, true, true, true, true, true, true, true, true);
                    }

                    // the stack table holds at most 10 rows
                    public boolean canApply(Vector rows) {
                        // canApply enables the Insert button (see bindButtons), so a row can be
                        // inserted only while the table holds fewer than 10 rows.
                        return this.getTableModel().getRowCount() < 10;
                    }
                };
            }

            public String getConfigName() {
                return "Trap_Managers_Configuration";
            }
        };
        trapPanel.setUpPanel(model, dataTable, env, title, session);
        return trapPanel;
    }

    /**
     * Both checkboxes are created before the panel, because MgTrapPanel receives them and the
     * setUpPanel override places them.
     */
    public static TrapPanelBase createMGTrapManagerPanel(SNMP_Session session, String name, DM_AppEnv env) {
        TrapTableModel model = new TrapTableModel(session);
        DataTable dataTable = new DataTable(model);
        String title = new StringBuffer().append(name).append(" Trap Managers Table").toString();

        final JCheckBox qosBox = new JCheckBox(StringLoader.getInstance().c("Enable RTP QoS traps"));
        final JCheckBox faultBox = new JCheckBox(StringLoader.getInstance().c("Enable RTP QoS fault traps"));
        qosBox.setOpaque(false);
        faultBox.setOpaque(false);

        final TrapManagersPanel trapPanel = new MgTrapPanel(model, qosBox, faultBox) {
            public void createModel(DataSource source, DataTable table) {
                super.tableModel = new MGTrapManagerEditor(this, source, table);
            }

            // Calling the parent first puts the table at Center and the buttons at South, so the
            // two-row checkbox grid takes the free North slot.
            public void setUpPanel(DataSource source, DataTable table, DM_AppEnv appEnv, String panelTitle, SNMP_Session snmpSession) {
                super.setUpPanel(source, table, appEnv, panelTitle, snmpSession);
                JPanel boxPanel = new JPanel(new GridLayout(2, 1));
                boxPanel.setOpaque(false);
                boxPanel.add(qosBox);
                boxPanel.add(faultBox);
                this.panel.add(boxPanel, "North");
                this.panel.setOpaque(false);
            }

            public String getConfigName() {
                return "G700_Trap_Managers_Configuration";
            }
        };
        trapPanel.setUpPanel(model, dataTable, env, title, session);
        // Listeners are attached after setUpPanel, once tableModel exists; a click calls
        // updateButtons on the coordinator, and the debug message is built only when debug logging
        // is on.
        qosBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                TrapManagersPanel.getStackTable(trapPanel).updateButtons();
                if (TrapManagersPanel.getLog().isDebugEnabled())
                    TrapManagersPanel.getLog().debug(new StringBuffer().append("createMGTrapManagerPanel ").append(qosBox.isSelected()).toString());
            }
        });
        faultBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                TrapManagersPanel.getMgTable(trapPanel).updateButtons();
                if (TrapManagersPanel.getLog().isDebugEnabled())
                    TrapManagersPanel.getLog().debug(new StringBuffer().append("createMGTrapManagerPanel ").append(faultBox.isSelected()).toString());
            }
        });
        return trapPanel;
    }

    /**
     * Same pattern as the MG panel with a single checkbox, passed to WanTrapPanel and placed at
     * North.
     */
    public static TrapPanelBase createWANTrapManagerPanel(SNMP_Session session, String name, DM_AppEnv env) {
        WanManagerModel model = new WanManagerModel(session);
        DataTable dataTable = new DataTable(model);
        String title = new StringBuffer().append(name).append(" Trap Managers Table").toString();


        final JCheckBox frBox = new JCheckBox(StringLoader.getInstance().c("Enable standard frame relay traps"));
        frBox.setOpaque(false);

        final TrapManagersPanel trapPanel = new WanTrapPanel(frBox) {
            public void setUpPanel(DataSource source, DataTable table, DM_AppEnv appEnv, String panelTitle, SNMP_Session snmpSession) {
                super.setUpPanel(source, table, appEnv, panelTitle, snmpSession);
                this.panel.add(frBox, "North");
                this.panel.setOpaque(false);
            }

            public void createModel(DataSource source, DataTable table) {
                super.tableModel = new CheckboxPanelEditor(this, source, table);
            }

            public String getConfigName() {
                return "WAN_Trap_Managers_Configuration";
            }
        };

        trapPanel.setUpPanel(model, dataTable, env, title, session);
        frBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                TrapManagersPanel.getWanTable(trapPanel).updateButtons();
                if (TrapManagersPanel.getLog().isDebugEnabled())
                    TrapManagersPanel.getLog().debug(new StringBuffer().append("createWANTrapManagerPanel ").append(frBox.isSelected()).toString());
            }
        });

        return trapPanel;
    }

    public static Log getLog() {
        return log;
    }

    /**
     * getStackTable, getMgTable and getWanTable each return the panel's tableModel field, so any
     * of them reaches the same coordinator.
     */
    public static TableOperationsCoordinator getStackTable(TrapManagersPanel trapPanel) {
        return trapPanel.tableModel;
    }

    public static TableOperationsCoordinator getMgTable(TrapManagersPanel trapPanel) {
        return trapPanel.tableModel;
    }

    public static TableOperationsCoordinator getWanTable(TrapManagersPanel trapPanel) {
        return trapPanel.tableModel;
    }
}
