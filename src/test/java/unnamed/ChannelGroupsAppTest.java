/*
 * Works the WAN channel groups through the Swing windows and checks each write in the router
 * agent's store. It covers the Channel Groups manager and its wizard creating, editing and
 * deleting groups, the PPP and frame-relay forms of a group, the P330 window's tree and
 * channel-group selector, and the pages of V.35 ports. The helpers share the static window and
 * manager that each test sets first: create drives the whole wizard, and refresh, select and group
 * work on the manager's table. Writes land in the background, so waitFor polls the store, and the
 * values beside the polled one are then read once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import jaltatia.dm.app.DM_Booter;
import jaltatia.p330dm.element.wan.PluginWan;
import jaltatia.p330dm.element.wan.PortChannelGroup;
import jaltatia.p330dm.element.wan.PortWAN_DS1;
import jaltatia.p330dm.element.wan.PortWAN_V35;
import jaltatia.p330dm.element.wan.kernel.ChannelGroup;
import jaltatia.p330dm.wan.WANModel;
import jaltatia.p330dm.wan.wizard.WAN_WizardChannelsStep;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.snmp4j.smi.Integer32;

import agent.AgentRule;

/**
 * The WAN channel groups as the user works them: the Channel Groups manager, its wizard creating a
 * PPP and a frame-relay group on an E1 port, and Delete; each step read back from the router's agent.
 */
public class ChannelGroupsAppTest {

    @ClassRule
    public static AgentRule agent = new AgentRule();

    /**
     * E prefixes the router's own objects that the tests read; BUNDLE is a column whose last part
     * is a group number, as in BUNDLE + "6002".
     */
    static final String E = "1.3.6.1.4.1.6889.2.1.6.", BUNDLE = "1.3.6.1.2.1.10.82.3.1.4.";

    static ConfigBasePanel window;
    static ChannelGroupPanel manager;

    /**
     * Returns the stored value's text, or null when the object is unset.
     */
    static Object value(String oid) {
        return agent.agent().get("127.0.0.4", oid) == null ? null : agent.agent().get("127.0.0.4", oid).toString();
    }

    static void waitFor(String oid, String expected) throws Exception {
        // String.valueOf turns a null on either side into "null", so waitFor(oid, null) waits
        // until the object is gone; after Delete, for example, BUNDLE + "6003" is polled until it
        // is unset.
        for (int i = 0; i < 50 && !String.valueOf(expected).equals(String.valueOf(value(oid))); i++)
            Thread.sleep(100);
        assertEquals(expected, value(oid));
    }

    /** Refresh, pressed again once the background learn is done: the manager lists this many groups. */
    static void refresh(int rows) throws Exception {
        for (int i = 0; i < 3; i++) {
            LagAppTest.click(manager.getPanel(), "Refresh");
            Thread.sleep(300);
        }
        assertEquals(rows, manager.tableModel.getRowCount());
    }

    static ChannelGroup group(String name) {
        // The first group with the name wins; if there is none, the test fails.
        for (Object g : manager.tableModel.getRows())
            if (name.equals(((ChannelGroup) g).getName()))
                return (ChannelGroup) g;
        throw new AssertionError("no group " + name);
    }

    static void select(ChannelGroup group) throws Exception {
        // The model row is converted to a view row because the table may order its rows
        // differently from its model; the selection is then set on the event thread.
        final int row = manager.table.convertRowIndexToView(manager.tableModel.getRows().indexOf(group));
        LagAppTest.edt(new Runnable() {
            public void run() {
                manager.table.setRowSelectionInterval(row, row);
            }
        });
    }

    /** Draws every cell of a channel table, as painting does: the E1's 31 timeslots in 16 rows and an empty cell. */
    static void draw(final JTable table) throws Exception {
        assertEquals(16, table.getRowCount());
        LagAppTest.edt(() -> {
            // Calling prepareRenderer on every cell runs the renderers as painting would, so a
            // renderer that fails on any cell, the empty one included, fails the test.
            for (int row = 0; row < 16; row++)
                for (int col = 0; col < 2; col++)
                    table.prepareRenderer(table.getCellRenderer(row, col), row, col);
        });
    }

    /** The wizard from the manager's Wizard button: name, encapsulation, port, timeslots. */
    static void create(final String name, final String encapsulation, PortWAN_DS1 port, final int... timeslots) throws Exception {
        LagAppTest.edt(new Runnable() {
            public void run() {
                // With nothing selected, Wizard starts a new group; with a group selected it edits
                // that group, as the speed-factor edit below does.
                manager.table.clearSelection();
            }
        });
        LagAppTest.click(manager.getPanel(), "Wizard");
        final WanChannelGroupStep wizard = ((WanConfigurator) window.getSelection()).editor;
        // The first Next leaves the wizard's opening step for the naming step.
        LagAppTest.click(wizard.getPanel(), "Next");
        final ChannelGroupNameStep naming = (ChannelGroupNameStep) wizard.getCurrentStep();
        LagAppTest.edt(new Runnable() {
            public void run() {
                naming.nameField.setText(name);
                naming.encapsulationBox.setSelectedItem(encapsulation);
            }
        });
        LagAppTest.click(wizard.getPanel(), "Next");
        // The port is picked by clicking it on the picture.
        LagAppTest.clickOnPicture(port);
        LagAppTest.click(wizard.getPanel(), "Next");
        final ChannelGroupTableModel channels = ((WAN_WizardChannelsStep) wizard.getCurrentStep()).channelModel;
        draw(((WAN_WizardChannelsStep) wizard.getCurrentStep()).channelTable);
        // Timeslot 1, at row 0 of column 0, already belongs to another group, so it cannot be
        // ticked.
        assertFalse("a channel of another group", channels.isCellEditable(0, 0));
        LagAppTest.edt(() -> {
            // Timeslot t sits at row (t - 1) % 16 of column (t - 1) / 16: timeslot 8 is row 7 of
            // column 0, and timeslot 20 is row 3 of column 1.
            for (int t : timeslots)
                channels.setValueAt(Boolean.TRUE, (t - 1) % 16, (t - 1) / 16);
        });
        LagAppTest.click(wizard.getPanel(), "Next");
        LagAppTest.click(wizard.getPanel(), "Finish");
    }

    @Test
    public void channelGroupsAreCreatedThroughTheWizardListedAndDeleted() throws Exception {
        DM_Booter booter = ConfigBasePanelTest.booter();
        window = LagAppTest.window = (ConfigBasePanel) booter.appController;
        WANModel wan = new WANModel(window);
        window.getModels().put(WANModel.class, wan);
        final ChannelGroupsPanel item = new ChannelGroupsPanel(window);
        // The item is enabled, and performing it on the event thread selects the manager's tab.
        assertTrue(item.getNode().isEnabled());
        LagAppTest.edt(new Runnable() {
            public void run() {
                item.getNode().perform();
            }
        });
        manager = ((ChannelGroupTab) window.getSelection()).panel;
        // Two groups come from the agent's data before any are made.
        refresh(2);
        assertEquals("PPP", group("to HQ").getEncodingName());
        assertEquals("FrameRelay", group("to branch").getEncodingName());
        assertEquals(ChannelTypes.SPEED_64K, group("to branch").getSpeedFactor());

        PluginWan plugin = wan.getPluginWans()[0];
        // Item 1 of the first plug-in is its E1 port, on which the groups are created.
        PortWAN_DS1 e1 = (PortWAN_DS1) plugin.getItems().get(1);
        // "sales" becomes group 6002 with PPP interface 6501, after the existing groups 6000 and
        // 6001; its name, bundle entry and timeslot map are read back.
        create("sales", "PPP", e1, 8);
        waitFor(E + "2.2.1.1.6.6501", "sales");
        assertEquals("1", value(BUNDLE + "6002"));
        assertEquals("00:80:00:00", value(E + "1.1.2.1.1.6002"));
        // "depot" takes timeslots 20 to 22 as group 6003, on frame-relay interface 7503.
        create("depot", "FrameRelay", e1, 20, 21, 22);
        waitFor(E + "2.2.1.1.6.7503", "depot");
        assertEquals("2", value(E + "2.2.1.1.14.6003"));
        assertEquals("00:00:0e:00", value(E + "1.1.2.1.1.6003"));
        refresh(4);
        assertEquals("PPP", group("sales").getEncodingName());
        assertEquals("FrameRelay", group("depot").getEncodingName());
        // The plug-in's learner also finds all four groups on port 1, not only the manager's
        // table.
        assertEquals(4, plugin.getIpTable().getChannelGroupLearner().findGroupsByPort(1).size());

        // edited through the wizard: the speed factor of "sales" becomes 56K
        select(group("sales"));
        LagAppTest.click(manager.getPanel(), "Wizard");
        WanChannelGroupStep wizard = ((WanConfigurator) window.getSelection()).editor;
        // Two Nexts reach the channels step, where only the speed factor is changed.
        LagAppTest.click(wizard.getPanel(), "Next");
        LagAppTest.click(wizard.getPanel(), "Next");
        final WAN_WizardChannelsStep speeds = (WAN_WizardChannelsStep) wizard.getCurrentStep();
        LagAppTest.edt(new Runnable() {
            public void run() {
                speeds.speedFactorCombo.setSelectedItem(ChannelTypes.SPEED_56K);
            }
        });
        LagAppTest.click(wizard.getPanel(), "Next");
        LagAppTest.click(wizard.getPanel(), "Finish");
        // The new speed factor is written as 1 in column 2 of group 6002, and the encapsulation
        // stays PPP.
        waitFor(E + "1.1.2.1.2.6002", "1");
        refresh(4);
        assertEquals(ChannelTypes.SPEED_56K, group("sales").getSpeedFactor());
        assertEquals("PPP", group("sales").getEncodingName());

        // deleted from the manager
        select(group("depot"));
        LagAppTest.click(manager.getPanel(), "Delete");
        LagAppTest.click(manager.getPanel(), "Apply");
        // Deleting "depot" removes its bundle entry and its interface name, which leaves three
        // groups.
        waitFor(BUNDLE + "6003", null);
        assertNull(value(E + "2.2.1.1.6.7503"));
        refresh(3);

        // a new group fills the gap a deleted one left, and the next takes a number not in use
        create("north", "PPP", e1, 25);
        // Worked through: "north" takes 6003, which "depot" freed; deleting "sales" frees 6002 for
        // "south"; "east" then gets 6004, since 6000 to 6003 are all in use.
        waitFor(BUNDLE + "6003", "1");
        select(group("sales"));
        LagAppTest.click(manager.getPanel(), "Delete");
        LagAppTest.click(manager.getPanel(), "Apply");
        waitFor(BUNDLE + "6002", null);
        create("south", "PPP", e1, 26);
        waitFor(BUNDLE + "6002", "1");
        create("east", "PPP", e1, 27);
        waitFor(BUNDLE + "6004", "1");
        // Group 6002 now holds "south", so its timeslot map is the one for timeslot 26.
        assertEquals("00:00:00:20", value(E + "1.1.2.1.1.6002"));
        SwingUtilities.getWindowAncestor(booter).dispose();
    }

    @Test
    public void pppChannelGroupFormReadsTheGroupAndWritesTheSessionMtu() throws Exception {
        DM_Booter booter = ConfigBasePanelTest.booter();
        window = (ConfigBasePanel) booter.appController;
        WANModel wan = new WANModel(window);
        window.getModels().put(WANModel.class, wan);
        // Here the channels are learnt directly, before group 6000 is looked up through the
        // learner.
        wan.learnChannels();
        final ChannelGroup group = wan.getPluginWans()[0].getIpTable().getChannelGroupLearner().getGroupByNumber(6000);
        LagAppTest.edt(new Runnable() {
            public void run() {
                // Selecting the group through a WanFormSource opens the group's form as the
                // window's selection.
                new WanFormSource(window).setSelection(group);
            }
        });
        ConfigFormApp app = (ConfigFormApp) window.getSelection();
        // Tab 0 holds the general fields, tab 1 the channel table and tab 2 the PPP fields.
        ConfigurablePanel[] tabs = ((TabbedConfigForm) app.configForm).getForms();
        draw(((ChannelGroupPanel2) tabs[1]).m_table);
        assertEquals("to HQ", ((CellRenderer) ConfigFormAppTest.field(tabs[0], "Description").getEditor()).text.getText());
        assertEquals("PPP", ((ChoiceEditor) ConfigFormAppTest.field(tabs[0], "Encapsulation").getEditor()).choice.getSelectedItem());
        final CellRenderer mtu = (CellRenderer) ConfigFormAppTest.field(tabs[2], PppForm.mtu).getEditor();
        assertEquals("1500", mtu.text.getText());
        LagAppTest.edt(new Runnable() {
            public void run() {
                mtu.text.setText("1400");
            }
        });
        ConfigFormAppTest.apply(app);
        // The new MTU is written on the group's PPP interface row, 6500.
        waitFor(E + "2.2.1.1.8.6500", "1400");
        SwingUtilities.getWindowAncestor(booter).dispose();
    }

    @Test
    public void frameRelayPageReadsTheDlciAndWritesItsNewRole() throws Exception {
        DM_Booter booter = ConfigBasePanelTest.booter();
        window = (ConfigBasePanel) booter.appController;
        WANModel wan = new WANModel(window);
        window.getModels().put(WANModel.class, wan);
        wan.learnChannels();
        final ChannelGroup group = wan.getPluginWans()[0].getIpTable().getChannelGroupLearner().getGroupByNumber(6001);
        LagAppTest.edt(new Runnable() {
            public void run() {
                new WanFormSource(window).setSelection(group);
            }
        });
        ConfigFormAppTest.flush();
        ConfigFormApp app = (ConfigFormApp) window.getSelection();
        final ChannelGroupPage page = (ChannelGroupPage) app.configForm;
        ConfigurablePanel[] tabs = page.getForms();
        // The last two tabs are the sub-interfaces and the DLCIs, and the one before them is the
        // Frame Relay tab, so all three are found from the end whatever tabs come first.
        final SubInterfacePanel subs = (SubInterfacePanel) tabs[tabs.length - 2];
        final DlciTablePanel dlcis = (DlciTablePanel) tabs[tabs.length - 1];
        assertEquals("FR1.1", subs.getColumnList().getValueAt(0, 1));
        assertEquals(1, dlcis.getColumnList().getRowCount());
        ChannelGroupEditor dlci = (ChannelGroupEditor) dlcis.getColumnList().getRow(0);
        // The only DLCI, 16, is static on sub-interface FR1.1.
        assertEquals(16, dlci.getDlci());
        assertEquals("FR1.1", dlci.getAttribute(FrameRelayCircuitStrings.circuitLogicalIfIndex).getDisplayValue());
        assertEquals("Static", dlci.getAttribute(FrameRelayCircuitStrings.circuitState).getDisplayValue());
        // the Frame Relay tab's LMI type, written with the page
        final ChoiceEditor lmi = (ChoiceEditor) ConfigFormAppTest.field(tabs[tabs.length - 3], FrameRelayConfig.lmiType).getEditor();
        assertEquals(PortAttributes.LMI_TYPE_3, lmi.choice.getSelectedItem());
        LagAppTest.edt(() -> lmi.choice.setSelectedItem(PortAttributes.LMI_TYPE_5));
        // the DLCI takes the high priority in place of the primary role
        LagAppTest.edt(new Runnable() {
            public void run() {
                // The DLCI tab is shown and its row selected, so the fields panel, whose component
                // 4 is the roles panel, holds that DLCI.
                page.tabPane.setSelectedIndex(page.getForms().length - 1);
                dlcis.getDataTable().setRowSelectionInterval(0, 0);
            }
        });
        final PriorityPanel roles = (PriorityPanel) dlcis.fieldsPanel.getComponent(4);
        assertTrue(roles.primaryBox.isSelected());
        LagAppTest.edt(new Runnable() {
            public void run() {
                roles.primaryBox.doClick();
                roles.highBox.doClick();
            }
        });
        assertTrue("the row stays selected, its roles shown", roles.isShowing());
        ConfigFormAppTest.apply(app);
        // The row indexed by sub-interface 8001 and DLCI 16 gains one object and loses another,
        // and LMI type 5 lands on interface 7501's row.
        waitFor(E + "2.4.2.1.4.8001.16.2", "1");
        assertEquals("5", value("1.3.6.1.2.1.10.32.1.1.2.7501"));
        assertNull(value(E + "2.4.2.1.4.8001.16.1"));
        // The circuit row for interface 7501 and DLCI 16 names sub-interface 8001.
        assertEquals("8001", value("1.3.6.1.2.1.10.32.2.1.20.7501.16"));
        assertEquals(FrameRelayCircuitStrings.roleHigh, ((ChannelGroupEditor) dlcis.getColumnList().getRow(0)).getPriorities());
        // Insert: the lowest free DLCI on the only sub-interface, which no longer has a primary DLCI
        LagAppTest.click(dlcis.getPanel(), "Insert");
        ChannelGroupEditor added = (ChannelGroupEditor) dlcis.getColumnList().getRow(1);
        assertEquals(17, added.getDlci());
        assertEquals(8001, added.getInterfaceIndex());
        // its number can be changed to one that is free and from 16 to 1007 only
        Attribute number = added.getAttribute(ChannelGroupStrings.CHANNEL_NAME);
        // 16 is in use and 5 is below the range, while 18 is free and inside it.
        assertFalse(number.isValid(16));
        assertFalse(number.isValid(5));
        assertTrue(number.isValid(18));
        // selected, it keeps its primary role beside the roles still free
        LagAppTest.edt(() -> dlcis.getDataTable().setRowSelectionInterval(1, 1));
        ConfigFormAppTest.apply(app);
        // Applying writes the new DLCI's row under sub-interface 8001 and DLCI 17.
        waitFor(E + "2.4.2.1.4.8001.17.1", "1");
        // a sub-interface inserted stays listed
        LagAppTest.edt(() -> page.tabPane.setSelectedIndex(page.getForms().length - 2));
        LagAppTest.click(subs.getPanel(), "Insert");
        ConfigFormAppTest.apply(app);
        // The new sub-interface is 8000 under interface 7501, and it is listed first, as FR1.0,
        // ahead of FR1.1.
        waitFor(E + "2.4.3.1.4.7501.8000.1", "1");
        assertEquals(2, subs.getColumnList().getRowCount());
        assertEquals("FR1.0", subs.getColumnList().getValueAt(0, 1));
        SwingUtilities.getWindowAncestor(booter).dispose();
    }

    static String icon(JPopupMenu menu, int item) {
        // Keeps only the part of the icon's description after its last slash, so the check does
        // not depend on the image path.
        return ((ImageIcon) ((JMenuItem) menu.getComponent(item)).getIcon()).getDescription().replaceAll(".*/", "");
    }

    @Test
    public void p330WindowShowsThePortsGroupsInTheTreeAndItsSelectorOpensTheGroupMenu() throws Exception {
        // the start learns the groups; "to branch" is down
        agent.agent().put("127.0.0.4", E + "2.2.1.1.15.6001", new Integer32(2));
        DM_Booter booter = ConfigBasePanelTest.p330();
        window = LagAppTest.window = (ConfigBasePanel) booter.appController;
        agent.agent().put("127.0.0.4", E + "2.2.1.1.15.6001", new Integer32(1));
        PortWAN_DS1 e1 = (PortWAN_DS1) ((ConfigPanel) window).getWanModel().getPluginWans()[0].getItems().get(1);
        // The E1 port's two groups appear as its children in the tree.
        assertEquals(2, window.tree.getModel().getChildCount(e1));
        assertEquals("to HQ", ((ChannelGroup) window.tree.getModel().getChild(e1, 0)).getName());

        // the selector above the port: the groups with their status, then New opens the wizard on the port
        LagAppTest.clickOnPicture((PortChannelGroup) e1.getItems().get(0));
        // Clicking the selector opens a popup, which is the first element of the menu selection
        // path.
        JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
        assertTrue(menu.isShowing());
        assertEquals("link_up.gif", icon(menu, 0));
        assertEquals("link_down.gif", icon(menu, 1));
        LagAppTest.click(menu, "New");
        // New opens the wizard already set on the port the selector belongs to.
        assertSame(e1, ((WanConfigurator) window.getSelection()).editor.getWanPort());
        SwingUtilities.getWindowAncestor(booter).dispose();
    }

    /** Configure > Configuration on a V.35 port of the X330W-2USP (module 16, router 127.0.0.5). */
    static ConfigFormApp configure(PortWAN_V35 port) throws Exception {
        // P330WindowTest's choose works on its own static window, so that window is pointed here
        // first.
        P330WindowTest.window = (ConfigPanel) window;
        P330WindowTest.choose("Configure", "Configuration", port);
        ConfigFormAppTest.flush();
        return (ConfigFormApp) window.getSelection();
    }

    @Test
    public void v35PortsShowTheirSerialPagesOverTheSessionOnThem() throws Exception {
        DM_Booter booter = ConfigBasePanelTest.p330();
        window = LagAppTest.window = (ConfigBasePanel) booter.appController;
        PluginWan usp = ((ConfigPanel) window).getWanModel().getPluginWans()[1];
        final JMenuItem refresh = ConfigBasePanelTest.menuItem(window, "View", "Refresh");
        LagAppTest.edt(new Runnable() {
            public void run() {
                refresh.doClick();
            }
        });
        // port 1 carries PPP session 6500: Serial Port, Advanced and PPP tabs; the line encoding is written
        ConfigFormApp app = configure((PortWAN_V35) usp.getItems().get(1));
        assertEquals(3, ((TabbedConfigForm) app.configForm).getForms().length);
        assertEquals("to HQ serial", ((CellRenderer) ConfigFormAppTest.field(app.configForm, "Description").getEditor()).text.getText());
        assertEquals("V.35 DTE", ((CellRenderer) ConfigFormAppTest.field(app.configForm, "Port Functionality").getEditor()).text.getText());
        assertEquals("2048 kb/s", ((CellRenderer) ConfigFormAppTest.field(app.configForm, "Bandwidth").getEditor()).text.getText());
        assertEquals("Enable", ((ChoiceEditor) ConfigFormAppTest.field(app.configForm, "VoIP Queue").getEditor()).choice.getSelectedItem());
        assertEquals("1500", ((CellRenderer) ConfigFormAppTest.field(app.configForm, PppForm.mtu).getEditor()).text.getText());
        final ChoiceEditor linecode = (ChoiceEditor) ConfigFormAppTest.field(app.configForm, AdvancedForm.linecode).getEditor();
        LagAppTest.edt(new Runnable() {
            public void run() {
                linecode.choice.setSelectedItem(IdleCharAttributes.ENCODING_NRZI);
            }
        });
        ConfigFormAppTest.apply(app);
        // The new line encoding is read from the agent of the plug-in's router, where it is
        // written as 2 on row 6401.
        assertEquals("2", agent.agent().get("127.0.0.5", "1.3.6.1.2.1.10.33.4.1.9.6401").toString());

        // port 2 carries frame-relay interface 7501: five tabs, its sub-interface and DLCI read
        app = configure((PortWAN_V35) usp.getItems().get(2));
        ChannelGroupPage page = (ChannelGroupPage) app.configForm;
        assertEquals(5, page.getForms().length);
        assertEquals("Frame Relay", ((ChoiceEditor) ConfigFormAppTest.field(page.getForms()[0], "Encapsulation").getEditor()).choice.getSelectedItem());
        assertEquals("FR1.1", ((SubInterfacePanel) page.getForms()[3]).getColumnList().getValueAt(0, 1));
        assertEquals(16, ((ChannelGroupEditor) ((DlciTablePanel) page.getForms()[4]).getColumnList().getRow(0)).getDlci());
        SwingUtilities.getWindowAncestor(booter).dispose();
    }
}
