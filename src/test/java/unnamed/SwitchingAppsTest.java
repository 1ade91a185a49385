/*
 * Starts the device window once for the class, and open registers by hand the models the apps
 * need. These are a configuration registry, a redundancy model, the shared lags model wired to
 * that redundancy model, and a WAN model. open then adds the extra menus the tests click through.
 * Each test picks a menu item by its text with choose, then waits with until or reads results
 * straight from the agent with value. window, menus, lags and the agent are static, so one test's
 * writes stay in the agent for the tests after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jaltatia.config.Configuration;
import jaltatia.dm.element.Module;
import jaltatia.dm.lag.LAG_Model;
import jaltatia.dm.redundancy.RedundancyModel;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import agent.AgentRule;

/**
 * IP multicast filtering, MAC port security, Clear CAM and the connected addresses, opened from
 * the P330 window's menus and read back from the agent.
 */
public class SwitchingAppsTest {

    /**
     * A fresh agent for this class alone, not the one LagAppTest shares with other classes.
     */
    @ClassRule
    public static AgentRule agent = new AgentRule();

    static ConfigBasePanel window;
    /**
     * open adds its menus to the window, and tests reach configureMenu, toolsMenu and actionsMenu
     * through this same object.
     */
    static DefaultDataModel menus = new DefaultDataModel();
    /**
     * Initialized in open and refreshed again by the lag lock test.
     */
    static ModuleLagModel lags = new ModuleLagModel();

    @BeforeClass
    public static void open() throws Exception {
        window = (ConfigBasePanel) ConfigBasePanelTest.booter().appController;
        // The registry is handed to both the redundancy and lags models, so it is built and
        // registered first.
        ElementConfigRegistry registry = new ElementConfigRegistry(window);
        window.getModels().put(Configuration.class, registry);
        LagRedundancyModel redundancy = new LagRedundancyModel();
        redundancy.initialize(window.session, window.getDeviceContext(), registry);
        window.getModels().put(RedundancyModel.class, redundancy);
        lags.initialize(window.getDeviceContext(), registry);
        // lags uses the same redundancy model that is registered under RedundancyModel.class.
        lags.setRedundancyModel(redundancy);
        window.getModels().put(LAG_Model.class, lags);
        window.getModels().put(jaltatia.p330dm.wan.WANModel.class, new jaltatia.p330dm.wan.WANModel(window));
        menus.addExtraMenus(window);
        LagAppTest.window = window;
    }

    /**
     * Reads the agent's stored value for oid as an int, so tests can compare it with what a dialog
     * wrote.
     */
    static int value(String oid) {
        return agent.agent().get("127.0.0.1", oid).toInt();
    }

    /**
     * The click is queued with invokeLater, since the item may raise a dialog, and
     * ConfigFormAppTest.flush runs before returning. If no item has this text, the test fails with
     * the text as its message.
     */
    static void choose(JMenu menu, String text) throws Exception {
        for (int i = 0; i < menu.getItemCount(); i++) {
            final JMenuItem item = menu.getItem(i);
            if (item != null && text.equals(item.getText())) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        item.doClick();
                    }
                });
                ConfigFormAppTest.flush();
                return;
            }
        }
        throw new AssertionError(text);
    }

    /**
     * Calls done up to 100 times, sleeping 100 ms between calls. A final call is then asserted, so
     * a timeout after about ten seconds fails with the given message.
     */
    static void until(String what, java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++)
            Thread.sleep(100);
        assertTrue(what, done.call());
    }

    @Test
    public void multicastModeAndAgingAreWrittenAndAnOutOfRangeTimeRefused() throws Exception {
        // A one-element array lets the anonymous listener count the requests it sees.
        final int[] walks = {0};
        window.session.addListener(new SnmpSessionListener() {
            public void requestSent(jaltatia.snmp.SNMP_Session s, SnmpRequest request) {
                // Counts each request whose first varbind OID ends with this suffix, the same
                // column the test reads back at its end.
                if (((VarBind) request.getVarBinds().get(0)).getOid().toString().endsWith("81.28.1.3.1.1.26"))
                    walks[0]++;
            }

            public void resultReceived(jaltatia.snmp.SNMP_Session s, SnmpRequest request, SnmpException error) { }

            public void requestFailed(jaltatia.snmp.SNMP_Session s, SnmpRequest request, SnmpException error) { }
        });
        choose(menus.configureMenu, "IP Multicast Filtering");
        final BasicFormDialog dialog = (BasicFormDialog) window.getSelection().getDialog();
        final IpMulticastFilteringForm form = (IpMulticastFilteringForm) dialog.form;
        final ChoiceEditor mode = (ChoiceEditor) ConfigFormAppTest.field(form, "Filtering Mode").getEditor();
        until("read", () -> "Disable".equals(mode.choice.getSelectedItem()) && form.unsupportedList.getModel().getSize() == 2);
        assertEquals("Module 10 - G700", form.unsupportedList.getModel().getElementAt(0));
        // Opening the dialog must send exactly one such request.
        assertEquals("one load per opening", 1, walks[0]);
        final CellRenderer host = (CellRenderer) ConfigFormAppTest.field(form, "Host Aging Time").getEditor();
        final CellRenderer router = (CellRenderer) ConfigFormAppTest.field(form, "Router Aging Time").getEditor();
        LagAppTest.edt(() -> {
            mode.choice.setSelectedItem("Enable");
            host.text.setText("300");
        });
        LagAppTest.click(dialog.getPanel(), "Apply");
        // Apply wrote mode Enable as 1 and the host aging time as 300.
        assertEquals(1, value("1.3.6.1.4.1.81.28.1.5.1.1.24.1"));
        assertEquals(300, value("1.3.6.1.4.1.81.28.1.5.1.1.25.1"));

        // 7201 is refused at once: Apply turns disabled, and the agent keeps its earlier value of
        // 260.
        LagAppTest.edt(() -> router.text.setText("7201"));
        assertFalse(dialog.applyButton.isEnabled());
        assertEquals(260, value("1.3.6.1.4.1.81.28.1.5.1.1.26.1"));
    }

    @Test
    public void portsAreLockedOnThePictureAndTheDeviceModeToggled() throws Exception {
        choose(menus.configureMenu, "MAC Port Security");
        PortSecurityDialog dialog = (PortSecurityDialog) window.getSelection().getDialog();
        Module first = (Module) window.getDeviceContext().getItems().get(0);
        LagAppTest.clickOnPicture(LagAppTest.port(first, 12));
        // A single click on port 12 puts it on the secure list.
        assertEquals(1, dialog.portPanel.getSecureModel().getSize());
        // a second click takes the port back to its stored state and off the list
        LagAppTest.clickOnPicture(LagAppTest.port(first, 12));
        assertFalse(dialog.applyButton.isEnabled());
        // A third click picks the port again before Device Security Mode and Apply are pressed.
        LagAppTest.clickOnPicture(LagAppTest.port(first, 12));
        LagAppTest.click(dialog.getPanel(), "Device Security Mode");
        LagAppTest.click(dialog.getPanel(), "Apply");
        assertEquals(1, value("1.3.6.1.4.1.81.28.1.4.1.1.16.12.1"));
        assertEquals(1, value("1.3.6.1.4.1.81.28.1.5.1.1.14.1"));
        // The pending list is empty once Apply has written the port and the device mode.
        assertEquals(0, dialog.portPanel.getSecureModel().getSize());
    }

    @Test
    public void aSecurePortIsLockedOutOfLags() throws Exception {
        // Refreshed first so that isLocked judges the ports by the agent's current values.
        lags.refresh();
        Module first = (Module) window.getDeviceContext().getItems().get(0);
        assertTrue(lags.isLocked(LagAppTest.port(first, 20)));
        assertFalse(lags.isLocked(LagAppTest.port(first, 19)));
    }

    @Test
    public void connectedAddressesAreListedAndClearCamForgetsTheLearnedOnes() throws Exception {
        choose(menus.toolsMenu, "Switch Connected Addresses");
        final SnmpTablePanel table = ((SwitchConnectedAddressesApp) window.getSelection()).model;
        assertEquals(3, table.tableModel.getRowCount());
        assertEquals("00:40:0D:01:02:03", table.tableModel.getValueAt(0, 0));

        choose(menus.actionsMenu, "Clear CAM");
        // Clear CAM first asks for confirmation in a dialog found by its title, and Yes is clicked
        // only once it shows.
        until("asked", () -> confirmation("Clear CAM") != null);
        LagAppTest.click(confirmation("Clear CAM"), "Yes");
        // Waits for the agent's value to reach 1; the Refresh after it leaves one of the three
        // rows listed.
        until("cleared", () -> value("1.3.6.1.4.1.81.28.1.5.1.1.32.1") == 1);
        LagAppTest.click(table, "Refresh");
        assertEquals(1, table.tableModel.getRowCount());
    }

    /**
     * Looks only once and returns null at once if no matching dialog is showing, so callers poll
     * it through until.
     */
    static JDialog confirmation(String title) {
        for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
                return (JDialog) w;
        return null;
    }
}
