/*
 * Works the WAN backup interfaces through the Swing window as a user would, and checks each write
 * in the router agent's store. open boots the window, registers a WANModel and learns the
 * channels; each test calls it afresh and disposes the window at its end. Writes are made in the
 * background, so waitFor polls the store, and the values beside the polled one are then read once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jaltatia.dm.app.DM_Booter;
import jaltatia.p330dm.element.wan.PluginWan;
import jaltatia.p330dm.wan.WANModel;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import agent.AgentRule;

/**
 * The WAN backup interfaces (a backup set through the wizard's pages, listed and deleted in the
 * manager) and Commit, read back from the router's agent.
 */
public class BackupInterfacesAppTest {

    @ClassRule
    public static AgentRule agent = new AgentRule();

    /**
     * The backup table's column prefix; a column number and an interface index follow it, as in E
     * + "17.6500".
     */
    static final String E = "1.3.6.1.4.1.6889.2.1.6.2.2.1.1.";

    static ConfigBasePanel window;
    static WANModel wan;

    static void open() throws Exception {
        DM_Booter booter = ConfigBasePanelTest.booter();
        // LagAppTest's helpers act on its own static window, so that window is pointed at this one
        // too.
        window = LagAppTest.window = (ConfigBasePanel) booter.appController;
        wan = new WANModel(window);
        window.getModels().put(WANModel.class, wan);
        wan.learnChannels();
    }

    static String value(String oid) {
        // Reads the router's value straight from the agent object's store; an unset object gives
        // null.
        return agent.agent().get("127.0.0.4", oid) == null ? null : agent.agent().get("127.0.0.4", oid).toString();
    }

    static void waitFor(String oid, String expected) throws Exception {
        // Up to 50 tries 100 ms apart, about five seconds; the assert that follows gives a plain
        // failure message if the value never arrives.
        for (int i = 0; i < 50 && !expected.equals(value(oid)); i++)
            Thread.sleep(100);
        assertEquals(expected, value(oid));
    }

    static void refresh(BackupInterfacesPanel manager, int rows) throws Exception {
        // Refresh is pressed three times 300 ms apart, so a learn started by an earlier press has
        // time to finish before the rows are counted.
        for (int i = 0; i < 3; i++) {
            LagAppTest.click(manager.getPanel(), "Refresh");
            Thread.sleep(300);
        }
        assertEquals(rows, manager.tableModel.getRowCount());
    }

    @Test
    public void backupIsSetThroughTheWizardListedAndDeleted() throws Exception {
        open();
        final BackupInterfacesItem item = new BackupInterfacesItem(window);
        assertTrue(item.getNode().isEnabled());
        LagAppTest.edt(() -> item.getNode().perform());
        final BackupInterfacesPanel manager = ((BackupInterfacesTab) window.getSelection()).panel;
        refresh(manager, 0);

        LagAppTest.click(manager.getPanel(), "Wizard");
        final WanMirrorPlugin.BackupWizard wizard = ((WanMirrorPlugin) window.getSelection()).wizard;
        // Next stays disabled until the plug-in is clicked on the picture.
        assertFalse(LagAppTest.button(wizard.getPanel(), "Next").isEnabled());
        final PluginWan plugin = wan.getPluginWans()[0];
        LagAppTest.edt(() -> {
            Rectangle r = window.getNavigator().getArea((ModelSource) plugin);
            // A press and a release three pixels inside the plug-in's area, with button 1, make
            // the click that picks it.
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
                window.getNavigator().dispatchEvent(new MouseEvent(window.getNavigator(), id, 0, 0, r.x + 3, r.y + 3, 1, false, MouseEvent.BUTTON1));
        });
        LagAppTest.click(wizard.getPanel(), "Next");
        final PrimaryInterfacePage primaries = (PrimaryInterfacePage) wizard.getCurrentStep();
        final MirrorEndpoint ppp = plugin.getStats().findInterface(6500);
        LagAppTest.edt(() -> primaries.interfaceCombo.setSelectedItem(ppp));
        // Finish needs a backup as well as a primary, as canProceed requires.
        assertFalse(LagAppTest.button(wizard.getPanel(), "Finish").isEnabled());
        LagAppTest.click(wizard.getPanel(), "Next");
        final BackupInterfacePage backups = (BackupInterfacePage) wizard.getCurrentStep();
        // the primary is not offered as its own backup: the frame-relay interface and its sub-interface are
        assertEquals(2, backups.interfaceCombo.getItemCount());
        assertEquals(7501, ((MirrorEndpoint) backups.interfaceCombo.getItemAt(0)).getPortIndex());
        LagAppTest.edt(() -> {
            // The enable and disable delays, 5 and 30, are read back from columns 18 and 19 of the
            // primary's row.
            backups.enableDelayField.setText("5");
            backups.disableDelayField.setText("30");
        });
        LagAppTest.click(wizard.getPanel(), "Finish");
        // The pairing is written both ways: column 17 of primary 6500 holds backup 7501, and
        // column 20 of the backup's row holds 6500.
        waitFor(E + "17.6500", "7501");
        assertEquals("5", value(E + "18.6500"));
        assertEquals("30", value(E + "19.6500"));
        assertEquals("6500", value(E + "20.7501"));

        LagAppTest.edt(() -> item.getNode().perform());
        final BackupInterfacesPanel listed = ((BackupInterfacesTab) window.getSelection()).panel;
        refresh(listed, 1);
        // The listed row shows the two interfaces by name and the disable delay in column 5;
        // String.valueOf reads that cell whatever its type.
        assertEquals("PPP1", listed.tableModel.getValueAt(0, 2));
        assertEquals("FR1", listed.tableModel.getValueAt(0, 3));
        assertEquals("30", String.valueOf(listed.tableModel.getValueAt(0, 5)));
        LagAppTest.edt(() -> listed.table.setRowSelectionInterval(0, 0));
        LagAppTest.click(listed.getPanel(), "Delete");
        LagAppTest.click(listed.getPanel(), "Apply");
        // After Delete and Apply, both sides of the pairing are set back to 0.
        waitFor(E + "17.6500", "0");
        assertEquals("0", value(E + "20.7501"));
        refresh(listed, 0);
        SwingUtilities.getWindowAncestor(window.getNavigator()).dispose();
    }

    @Test
    public void commitWritesTheRunningConfigurationOfTheSelectedPlugin() throws Exception {
        open();
        Vector items = new Vector();
        items.add(wan.getPluginWans()[0]);
        window.getConfig().setItems(items);
        final CommitPanel item = new CommitPanel(window);
        assertTrue(item.getNode().isEnabled());
        // invokeLater leaves this thread free to find the Warning dialog that perform shows and
        // press Yes; the loop polls for up to five seconds.
        SwingUtilities.invokeLater(() -> item.getNode().perform());
        JDialog asked = null;
        for (int i = 0; i < 50 && asked == null; i++, Thread.sleep(100))
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && "Warning".equals(((JDialog) w).getTitle()))
                    asked = (JDialog) w;
        LagAppTest.click(asked, "Yes");
        waitFor("1.3.6.1.4.1.1751.2.53.1.2.1.3.1.6", "2");
        assertEquals("2", value("1.3.6.1.4.1.1751.2.53.1.2.1.4.1.6"));
        assertEquals("1", value("1.3.6.1.4.1.1751.2.53.1.2.1.5.1.6"));
        SwingUtilities.getWindowAncestor(window.getNavigator()).dispose();
    }
}
