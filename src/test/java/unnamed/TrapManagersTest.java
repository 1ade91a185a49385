package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import jaltatia.dm.element.Module;
import jaltatia.p330dm.element.mg.ModuleG700;
import jaltatia.p330dm.element.wan.PluginWan;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import agent.AgentRule;

/**
 * The Trap Managers item for the stack, the media gateway and the WAN plug-in: a manager is
 * inserted, applied, found in the agent and deleted, and an edit is undone.
 */
public class TrapManagersTest {

    /**
     * As a JUnit class rule, the agent is set up once around all tests of this class, and value()
     * reads its store.
     */
    @ClassRule
    public static AgentRule agent = new AgentRule();

    /**
     * Booted lazily by open, stack and find, whichever runs first, then reused by later tests.
     */
    static ConfigBasePanel window;

    /**
     * Gives null for an object the agent lacks, so the conditions compare with
     * "x".equals(value(...)) and never dereference null.
     */
    static String value(String ip, String oid) {
        Object v = agent.agent().get(ip, oid);
        return v == null ? null : v.toString();
    }

    /**
     * Polls up to 100 times, 100 ms apart (about 10 s), then flushes and tests the condition once
     * more, so a change that lands during the flush still passes.
     */
    static void waitFor(String what, BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
            Thread.sleep(100);
        ConfigFormAppTest.flush();
        assertTrue(what, condition.getAsBoolean());
    }

    /** Selects the element and chooses Trap Managers; the table is read from the agent. */
    static TrapPanelBase open(final Object element) throws Exception {
        if (window == null)
            window = (ConfigBasePanel) ConfigBasePanelTest.booter().appController;
        final TrapManagersPanel2 item = new TrapManagersPanel2(window, new TrapAppLauncherP330());
        LagAppTest.edt(() -> {
            Vector items = new Vector();
            items.add(element);
            window.getConfig().setItems(items);
            item.getNode().perform();
        });
        // After perform, the selection is the TrapApp whose model is the panel; each tested
        // element starts with exactly one manager row.
        TrapPanelBase panel = ((TrapApp) window.getSelection()).getModel();
        waitFor("loaded", () -> panel.getTableModel().getTableModel().getRowCount() == 1);
        return panel;
    }

    /**
     * Inserts a manager with the address and the first trap kind off, applies (the agent then
     * holds what applied checks), deletes it again (then deleted checks), and undoes an edit.
     */
    static void insertApplyDeleteUndo(TrapPanelBase panel, String address, BooleanSupplier applied,
            BooleanSupplier deleted) throws Exception {
        final EditableTableModel model = panel.getTableModel().getTableModel();
        final EditableTable table = panel.getTableModel().getTable();
        LagAppTest.click(panel.getPanel(), "Insert");
        LagAppTest.edt(() -> {
            // Cancels any cell edit Insert left open before the model is written directly.
            table.editingCanceled(null);
            // The inserted row is index 1, below the agent's row 0; column 1 holds the address and
            // column 3 the first trap kind.
            model.setValueAt(address, 1, 1);
            model.setValueAt(Boolean.FALSE, 1, 3);
        });
        assertEquals(3, model.getRowState(model.getRow(1)));
        LagAppTest.click(panel.getPanel(), "Apply");
        waitFor("applied", applied);
        assertEquals(1, model.getRowState(model.getRow(1)));

        // Delete acts on the selected row, so row 1 is selected first.
        LagAppTest.edt(() -> table.setRowSelectionInterval(1, 1));
        LagAppTest.click(panel.getPanel(), "Delete");
        LagAppTest.click(panel.getPanel(), "Apply");
        waitFor("deleted", deleted);
        assertEquals(1, model.getRowCount());

        LagAppTest.edt(() -> {
            model.setValueAt(Boolean.FALSE, 0, 2);
            table.setRowSelectionInterval(0, 0);
        });
        assertEquals(2, model.getRowState(model.getRow(0)));
        LagAppTest.click(panel.getPanel(), "Undo");
        assertEquals(Boolean.TRUE, model.getValueAt(0, 2));
        assertEquals(1, model.getRowState(model.getRow(0)));
    }

    @Test
    public void stackManagerTakesAFreeEntryAndTheTableHoldsTen() throws Exception {
        String s = "127.0.0.1", e = "1.3.6.1.4.1.81.7.9.3.";
        TrapPanelBase panel = open(stack());
        assertEquals("10.0.0.9", panel.getTableModel().getTableModel().getValueAt(0, 1));
        insertApplyDeleteUndo(panel, "10.0.0.20",
            () -> "10.0.0.20".equals(value(s, e + "2.1.2.2")) && "2".equals(value(s, e + "7.1.3.2.33"))
                && "1".equals(value(s, e + "7.1.3.2.29")) && "1".equals(value(s, e + "2.1.3.2")),
            () -> "0.0.0.0".equals(value(s, e + "2.1.2.2")));
        // After the script one row is left; nine inserts make 1 + 9 = 10 rows, and at ten the
        // Insert button is disabled.
        for (int i = 1; i < 10; i++)
            LagAppTest.click(panel.getPanel(), "Insert");
        assertEquals(10, panel.getTableModel().getTableModel().getRowCount());
        assertFalse(panel.insertButton.isEnabled());
    }

    @Test
    public void mediaGatewayManagerWithTheRtpQosSwitches() throws Exception {
        String mg = "127.0.0.2", t = "1.3.6.1.4.1.6889.2.9.1.5.1.1.";
        final MgTrapPanel panel = (MgTrapPanel) open(find(ModuleG700.class));
        // The two switches are read from the agent: the first on, the second off.
        waitFor("switches read", () -> panel.firstBox.isSelected() && !panel.secondBox.isSelected());
        final EditableTableModel model = panel.getTableModel().getTableModel();
        LagAppTest.click(panel.getPanel(), "Insert");
        LagAppTest.edt(() -> {
            panel.getTableModel().getTable().editingCanceled(null);
            // Both addresses are refused: one has an octet above 255, the other is rejected too,
            // so the cell stays "".
            model.setValueAt("10.0.0.300", 1, 1);
            model.setValueAt("10.0.0.5", 1, 1);
        });
        assertEquals("a bad or repeated address is refused", "", model.getValueAt(1, 1));
        LagAppTest.edt(() -> {
            // Drops the half-made row so the script's own insert is again row 1, then turns the
            // second switch on before applying.
            model.revertRow(model.getRow(1));
            panel.secondBox.doClick();
        });
        insertApplyDeleteUndo(panel, "10.0.0.21",
            () -> "798".equals(value(mg, t + "4.10.0.0.21")) && "10.0.0.21".equals(value(mg, t + "1.10.0.0.21"))
                && "1".equals(value(mg, "1.3.6.1.4.1.6889.2.7.1.4.0")),
            () -> value(mg, t + "5.10.0.0.21") == null);
    }

    @Test
    public void wanManagerWithTheFrameRelaySwitch() throws Exception {
        String wan = "127.0.0.4", t = "1.3.6.1.4.1.6889.2.1.6.1.5.1.1.";
        final WanTrapPanel panel = (WanTrapPanel) open(find(PluginWan.class));
        // The frame-relay switch starts off and is turned on before the script.
        assertFalse(panel.checkBox.isSelected());
        LagAppTest.edt(() -> panel.checkBox.doClick());
        insertApplyDeleteUndo(panel, "10.0.0.22",
            () -> "2".equals(value(wan, t + "4.10.0.0.22")) && "1".equals(value(wan, t + "3.10.0.0.22"))
                && "1".equals(value(wan, "1.3.6.1.2.1.10.32.4.1.0")),
            () -> value(wan, t + "5.10.0.0.22") == null);

        // an address that is none gets the router's error at once and leaves its table as it was
        LagAppTest.click(panel.getPanel(), "Insert");
        // The agent refuses to create a manager row whose index has a number above 255, so the
        // apply fails and the panel shows an error dialog.
        LagAppTest.edt(() -> panel.getTableModel().getTableModel().setValueAt("10.0.0.300", 1, 1));
        LagAppTest.click(panel.getPanel(), "Apply");
        waitFor("error", () -> SwitchingAppsTest.confirmation("Error") != null);
        LagAppTest.click(SwitchingAppsTest.confirmation("Error"), "OK");
        assertNull(value(wan, t + "5.10.0.0.300"));
    }

    /**
     * For the stack, the element given to open is the device context itself.
     */
    static Object stack() {
        if (window == null)
            window = (ConfigBasePanel) ConfigBasePanelTest.booter().appController;
        return window.getDeviceContext();
    }

    /** The first element of the kind among the stack's modules and their plug-ins. */
    static Object find(Class kind) throws Exception {
        if (window == null)
            window = (ConfigBasePanel) ConfigBasePanelTest.booter().appController;
        Vector modules = window.getDeviceContext().getItems();
        for (int i = 0; i < modules.size(); i++) {
            if (kind.isInstance(modules.get(i)))
                return modules.get(i);
            Vector items = ((Module) modules.get(i)).getItems();
            for (int j = 0; items != null && j < items.size(); j++)
                if (kind.isInstance(items.get(j)))
                    return items.get(j);
        }
        throw new AssertionError("no " + kind);
    }
}
