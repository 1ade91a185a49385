package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jaltatia.dm.element.Module;
import jaltatia.p330dm.app.DM_BooterP330;

import java.awt.Window;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import agent.AgentRule;

/** The P330 window from its stand-alone start, with its jobs reached through its menus. */
public class P330WindowTest {

    @ClassRule
    public static AgentRule agent = new AgentRule();

    static ConfigPanel window;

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
        final Vector ports = new Vector(java.util.Arrays.asList(((jaltatia.p330dm.element.ModuleP330) first).getPluginModule().getItems().get(0), LagAppTest.port(first, 1)));
        LagAppTest.edt(() -> w.getConfig().setItems(ports));
        Vector speeds = w.panels[1].shown;
        final AbstractButton ethernet = ((ToggleItem) speeds.get(0)).toggleButton, fast = ((ToggleItem) speeds.get(1)).toggleButton;
        assertFalse("no Giga Ethernet for 10/100 ports", ((ToggleItem) speeds.get(2)).toggleButton.isEnabled());
        assertTrue(fast.isSelected() && ethernet.isEnabled());

        // a read-only write community: the SET is refused
        w.session.security = new UsmSecurity("public", "public");
        w.session.setTimeout(300);
        SwingUtilities.invokeLater(ethernet::doClick);
        LagAppTest.click(dialog(PortConfigStrings.portSpeed), "OK");
        assertTrue(fast.isSelected() && !ethernet.isSelected());
        SwingUtilities.getWindowAncestor(booter).dispose();
    }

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
        Thread start = new Thread(new Runnable() {
            public void run() {
                booter.launchStandAlone(ConfigBasePanelTest.ARGS);
            }
        });
        start.start();
        AbstractButton ok = null;
        for (int i = 0; i < 100 && ok == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && "Connect".equals(((JDialog) w).getTitle()))
                    ok = LagAppTest.button(w, "OK");
        }
        final AbstractButton answer = ok;
        LagAppTest.edt(new Runnable() {
            public void run() {
                answer.doClick();
            }
        });
        start.join(60000);
        window = (ConfigPanel) booter.appController;
        LagAppTest.window = window;
        Module first = (Module) window.getDeviceContext().getItems().get(0);

        choose("Configure", "Configuration", LagAppTest.port(first, 1));
        ConfigFormApp form = (ConfigFormApp) window.getSelection();
        assertEquals("uplink", ((CellRenderer) ConfigFormAppTest.field(form.configForm, "Port Name").getEditor()).text.getText());

        choose("Configure", "LAG", window.getDeviceContext());
        assertEquals("uplink", ((LagApp) window.getSelection()).tableModel.getValueAt(0, 1));

        choose("Configure", "Trap Managers", window.getDeviceContext());
        final EditableTableModel managers = ((TrapApp) window.getSelection()).getModel().getTableModel().getTableModel();
        for (int i = 0; i < 50 && managers.getRowCount() == 0; i++)
            Thread.sleep(100);
        assertTrue(managers.getRowCount() > 0);
        SwingUtilities.getWindowAncestor(booter).dispose();
    }
}
