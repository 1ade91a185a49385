/*
 * Drives the whole device window against a simulated SNMP agent, working it the way a user would.
 * Each test starts the application and takes its ConfigPanel from the booter's appController. It
 * then uses menu items, toolbar toggles, modal dialogs and the pointer. The static window is
 * assigned by a test, and both choose and LagAppTest.window use it. Dialogs and the Connect prompt
 * are found by polling Window.getWindows for a showing JDialog with a given title. Each test
 * disposes the booter's top-level window at its end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jaltatia.dm.element.Module;
import jaltatia.dm.lag.LAG_Element;
import jaltatia.p330dm.app.DM_BooterP330;
import jaltatia.p330dm.element.wan.PluginWan;

import java.awt.Point;
import java.awt.Window;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.Vector;

import javax.help.HelpBroker;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.snmp4j.smi.Integer32;

import agent.AgentRule;

/** The P330 window from its stand-alone start, with its jobs reached through its menus. */
public class P330WindowTest {

    /**
     * As a class rule, one agent serves every test here; the third test also writes into it
     * directly before the start.
     */
    @ClassRule
    public static AgentRule agent = new AgentRule();

    /**
     * choose reads this field, so a test must assign it before calling choose.
     */
    static ConfigPanel window;

    /**
     * The menu item is looked up on the calling thread. The selection and the click then go into
     * one Runnable handed to LagAppTest.edt, so the item's action sees the element already
     * selected. setItems takes a whole selection list, hence the one-element Vector.
     */
    static void choose(String menu, String item, final Object element) throws Exception {
        final JMenuItem menuItem = ConfigBasePanelTest.menuItem(window, menu, item);
        LagAppTest.edt(new Runnable() {
            public void run() {
                Vector items = new Vector();
                items.add(element);
                window.getConfig().setItems(items);
                menuItem.doClick();
            }
        });
    }

    @Test
    public void getSetToolbarOffersOnlyThePortsSpeedsAndShowsTheDeviceValueAfterARefusedSet() throws Exception {
        DM_BooterP330 booter = ConfigBasePanelTest.p330();
        final ConfigPanel w = (ConfigPanel) booter.appController;
        Module first = (Module) w.getDeviceContext().getItems().get(0);
        // The selection mixes two ports: item 0 of the first module's plugin module, and port 1 of
        // the first module.
        final Vector ports = new Vector(java.util.Arrays.asList(((jaltatia.p330dm.element.ModuleP330) first).getPluginModule().getItems().get(0), LagAppTest.port(first, 1)));
        LagAppTest.edt(() -> w.getConfig().setItems(ports));
        // By the indexes used below, the shown Vector of panels[1] holds the Ethernet, Fast
        // Ethernet and Giga Ethernet toggles in that order.
        Vector speeds = w.panels[1].shown;
        final AbstractButton ethernet = ((ToggleItem) speeds.get(0)).toggleButton, fast = ((ToggleItem) speeds.get(1)).toggleButton;
        assertFalse("no Giga Ethernet for 10/100 ports", ((ToggleItem) speeds.get(2)).toggleButton.isEnabled());
        assertTrue(fast.isSelected() && ethernet.isEnabled());

        // a read-only write community: the SET is refused
        w.session.security = new CommunitySecurity("public", "public");
        // Keeps the session's wait on each request short while the write is being refused.
        w.session.setTimeout(300);
        // The click is queued with invokeLater, which leaves the test thread free to find the Port
        // Speed dialog it raises and press OK.
        SwingUtilities.invokeLater(ethernet::doClick);
        LagAppTest.click(dialog(PortConfigStrings.portSpeed), "OK");
        // After the refused SET the toggles show the device's value again: Fast stays selected and
        // Ethernet does not.
        assertTrue(fast.isSelected() && !ethernet.isSelected());
        SwingUtilities.getWindowAncestor(booter).dispose();
    }

    /**
     * Sleeps 100 ms after each failed pass over all windows, for up to 100 passes, so about ten
     * seconds. Returns null if no showing JDialog with exactly this title appears.
     */
    static Window dialog(String title) throws Exception {
        for (int i = 0; i < 100; i++, Thread.sleep(100))
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
                    return w;
        return null;
    }

    @Test
    public void startAnswersThePromptAndReachesConfigurationLagAndTrapManagers() throws Exception {
        final DM_BooterP330 booter = new DM_BooterP330();
        // The start runs on its own thread, so the test thread can answer the Connect prompt while
        // the start is under way.
        Thread start = new Thread(new Runnable() {
            public void run() {
                booter.launchStandAlone(ConfigBasePanelTest.ARGS);
            }
        });
        start.start();
        AbstractButton ok = null;
        // Sleeps before each search and stops at the first OK button found; ok stays null if the
        // prompt never shows within about ten seconds.
        for (int i = 0; i < 100 && ok == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && "Connect".equals(((JDialog) w).getTitle()))
                    ok = LagAppTest.button(w, "OK");
        }
        // Copied into a final local so the anonymous Runnable can read it.
        final AbstractButton answer = ok;
        LagAppTest.edt(new Runnable() {
            public void run() {
                answer.doClick();
            }
        });
        // Waits at most 60 seconds for the start to finish; join returns without failing if the
        // thread is still running.
        start.join(60000);
        window = (ConfigPanel) booter.appController;
        // LagAppTest keeps its own window field, pointed here at the same panel.
        LagAppTest.window = window;
        Module first = (Module) window.getDeviceContext().getItems().get(0);

        choose("Configure", "Configuration", LagAppTest.port(first, 1));
        ConfigFormApp form = (ConfigFormApp) window.getSelection();
        // The Configuration form for port 1 shows the port name the agent holds, read from the
        // Port Name field's CellRenderer text.
        assertEquals("uplink", ((CellRenderer) ConfigFormAppTest.field(form.configForm, "Port Name").getEditor()).text.getText());

        choose("Configure", "LAG", window.getDeviceContext());
        assertEquals("uplink", ((LagApp) window.getSelection()).tableModel.getValueAt(0, 1));

        choose("Configure", "Trap Managers", window.getDeviceContext());
        final EditableTableModel managers = ((TrapApp) window.getSelection()).getModel().getTableModel().getTableModel();
        // Trap manager rows can arrive after the app opens, so this polls up to about five seconds
        // for a first row.
        for (int i = 0; i < 50 && managers.getRowCount() == 0; i++)
            Thread.sleep(100);
        assertTrue(managers.getRowCount() > 0);
        SwingUtilities.getWindowAncestor(booter).dispose();
    }

    /** Right after the start, with no View > Refresh and no menu opened: help, the LAG, the WAN groups and backups. */
    @Test
    public void startReadsWhatRefreshReadsAndHelpOnOpensTheClickedPartsTopic() throws Exception {
        // a PoE port whose power status reads OK is not cleared (module 9, port 3)
        final String clear = "1.3.6.1.2.1.10.7.20.1.1.1.11.3.9";
        // Stored before the start and read back after it: the start must leave this value at 2.
        agent.agent().put("127.0.0.1", clear, new Integer32(2));
        DM_BooterP330 booter = ConfigBasePanelTest.p330();
        assertEquals(2, agent.agent().get("127.0.0.1", clear).toInt());
        window = (ConfigPanel) booter.appController;
        LagAppTest.window = window;
        // Help Contents is enabled once help has loaded, with no menu opened
        final JMenuItem contents = ((MenuBuilder) window.dataModel).helpMenu.getItem(0);
        for (int i = 0; i < 100 && !contents.isEnabled(); i++)
            Thread.sleep(100);
        assertTrue(contents.isEnabled());
        Module first = (Module) window.getDeviceContext().getItems().get(0);
        Object lag = null;
        // Scans the first module's tree children for a LAG_Element and keeps the last match. If
        // none matches, lag stays null and getTitle below throws.
        for (int i = 0; i < window.tree.getModel().getChildCount(first); i++)
            if (window.tree.getModel().getChild(first, i) instanceof LAG_Element)
                lag = window.tree.getModel().getChild(first, i);
        assertEquals("LAG uplink", ((LAG_Element) lag).getTitle());

        PluginWan plugin = window.getWanModel().getPluginWans()[0];
        choose("Configure", "Channel Groups", plugin);
        assertEquals(2, ((ChannelGroupTab) window.getSelection()).panel.tableModel.getRowCount());
        choose("Configure", "Backup Interfaces", plugin);
        assertTrue(LagAppTest.button(((BackupInterfacesTab) window.getSelection()).panel.getPanel(), "Wizard").isEnabled());

        // Help on, then a click of the pointer on the LAG table
        choose("Configure", "LAG", window.getDeviceContext());
        final LagDialog table = (LagDialog) window.getSelection().getDialog();
        final JMenuItem helpOn = ((MenuBuilder) window.dataModel).helpMenu.getItem(1);
        LagAppTest.edt(new Runnable() {
            public void run() {
                helpOn.doClick();
            }
        });
        // The window is raised so the Robot's real pointer events land on the LAG table, 5 pixels
        // right of and below its top-left corner on screen.
        SwingUtilities.getWindowAncestor(booter).toFront();
        Point at = table.table.getLocationOnScreen();
        Robot pointer = new Robot();
        pointer.mouseMove(at.x + 5, at.y + 5);
        pointer.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        pointer.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // Polls up to about five seconds for the help viewer to show before checking which topic
        // it opened.
        HelpBroker viewer = HelpManager.getHelpBroker(window.helpManager);
        for (int i = 0; i < 50 && !viewer.isDisplayed(); i++)
            Thread.sleep(100);
        assertEquals("The_LAG_Table", viewer.getCurrentID().getIDString());
        // The viewer is hidden so it does not stay open after the test.
        viewer.setDisplayed(false);
        SwingUtilities.getWindowAncestor(booter).dispose();
    }
}
