/*
 * Drives configuration forms end to end against a simulated SNMP agent held by a class rule. open
 * selects an element in one shared window (the device context when given null), performs the
 * Configuration navigation item and returns the ConfigFormApp that becomes the selection. Each
 * test then edits field editors on the Swing event thread, presses apply and reads the agent's
 * values back. The window and the agent are static and shared by every test, so values a test
 * writes stay for later tests unless it restores them, as the first two tests do in finally
 * blocks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jaltatia.config.form.ConfigForm;
import jaltatia.dm.app.DM_Booter;
import jaltatia.dm.element.Module;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.snmp4j.smi.OctetString;

import agent.AgentRule;

/** The Configuration item on the stack, a module and a port opens their forms, which read and write the agent. */
public class ConfigFormAppTest {

    /**
     * Being a static class rule, one agent instance serves every test in the class, and the first
     * open builds its window against it.
     */
    @ClassRule
    public static AgentRule agent = new AgentRule();

    /**
     * invokeAndWait returns only after every event queued before it has run; repeating it three
     * times also lets events posted by those events run, so listener chains a few hops deep settle
     * before a test asserts.
     */
    static void flush() throws Exception {
        for (int i = 0; i < 3; i++)
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
    }

    /**
     * A tabbed form is searched tab by tab and a plain form as a single tab; the first field whose
     * title matches exactly is returned, and each tab is cast to ConfigForm to reach its fields.
     */
    static FormField field(ConfigurablePanel form, String title) {
        ConfigurablePanel[] tabs = form instanceof TabbedConfigForm ? ((TabbedConfigForm) form).getForms()
            : new ConfigurablePanel[] {form};
        for (int i = 0; i < tabs.length; i++)
            for (int j = 0; j < ((ConfigForm) tabs[i]).fields.length; j++)
                if (((ConfigForm) tabs[i]).fields[j].getTitle().equals(title))
                    return ((ConfigForm) tabs[i]).fields[j];
        // An AssertionError names the missing title, so a renamed label fails the test with a
        // readable message.
        throw new AssertionError("no field " + title);
    }

    /**
     * Set by the first call to open and never cleared, so later calls reuse the same window,
     * registry and models.
     */
    static ConfigBasePanel window;

    /** Selects the element and chooses Configuration, as a user does. */
    static ConfigFormApp open(final Object element) throws Exception {
        // The window's models map gets the registry, the form listener and the redundancy model
        // once, keyed by class; the redundancy model is initialized with the session, device
        // context and registry before it is stored.
        if (window == null) {
            DM_Booter booter = ConfigBasePanelTest.booter();
            window = (ConfigBasePanel) booter.appController;
            ElementConfigRegistry registry = new ElementConfigRegistry(window);
            window.getModels().put(Class.forName("jaltatia.config.Configuration"), registry);
            window.getModels().put(Class.forName("jaltatia.config.form.ConfigForm"), new ConfigFormListener(registry, window));
            LagRedundancyModel redundancy = new LagRedundancyModel();
            redundancy.initialize(window.session, window.getDeviceContext(), registry);
            window.getModels().put(jaltatia.dm.redundancy.RedundancyModel.class, redundancy);
        }
        final ConfigNavigationItem configuration = new ConfigNavigationItem(window);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Vector items = new Vector();
                // A null element stands for the whole device, which is what the device information
                // test expects back from getElement.
                items.add(element == null ? window.getDeviceContext() : element);
                window.getConfig().setItems(items);
                // Performing in the same event-thread task as setItems makes the action see the
                // item just selected.
                configuration.getNode().perform();
            }
        });
        // Flushing first lets the form the action opens become the window's selection before it is
        // cast and returned.
        flush();
        return (ConfigFormApp) window.getSelection();
    }

    static void apply(final ConfigFormApp app) throws Exception {
        final BasicFormDialog dialog = (BasicFormDialog) app.getDialog();
        // Checking the button first makes a test fail here when its input left apply disabled,
        // instead of silently doing nothing.
        assertTrue(dialog.applyButton.isEnabled());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                dialog.applyButton.doClick();
            }
        });
        flush();
    }

    @Test
    public void deviceInformationReadsAndWritesTheSystemName() throws Exception {
        ConfigFormApp app = open(null);
        assertEquals(window.getDeviceContext(), app.getElement());
        final CellRenderer name = (CellRenderer) field(app.configForm, "System Name").getEditor();
        assertEquals("p330-stack", name.text.getText());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                name.text.setText("lab-stack");
            }
        });
        flush();
        apply(app);
        // The finally block puts the seeded name back so a failed assertion does not leave the
        // changed value for later tests.
        try {
            assertEquals("lab-stack", agent.agent().get("127.0.0.1", "1.3.6.1.2.1.1.5.0").toString());
        } finally {
            agent.agent().put("127.0.0.1", "1.3.6.1.2.1.1.5.0", new OctetString("p330-stack"));
        }
    }

    @Test
    public void moduleFormReadsTheModuleAndWritesItsCascadeMonitoring() throws Exception {
        open(null);
        // open(null) comes first so the window exists; item 0 of the device context is then the
        // module under test.
        Module module = (Module) window.getDeviceContext().getItems().elementAt(0);
        ConfigFormApp app = open(module);
        assertEquals(module, app.getElement());
        assertEquals("P333T", ((CellRenderer) field(app.configForm, ConfigLabels2.moduleType).getEditor()).text.getText());
        // every byte of the serial number takes two digits
        assertEquals("00003301", ((CellRenderer) field(app.configForm, ConfigLabels2.serialNumber).getEditor()).text.getText());
        final ChoiceEditor up = (ChoiceEditor) field(app.configForm, ConfigLabels2.cascadingUpMon).getEditor();
        assertEquals("Enable", up.choice.getSelectedItem());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                up.choice.setSelectedItem("Disable");
            }
        });
        flush();
        apply(app);
        try {
            // Choosing Disable is stored as 2, and the finally block restores 1, the value the
            // form first showed as Enable.
            assertEquals(2, agent.agent().get("127.0.0.1", "1.3.6.1.4.1.81.8.1.1.52.1").toInt());
        } finally {
            agent.agent().put("127.0.0.1", "1.3.6.1.4.1.81.8.1.1.52.1", new org.snmp4j.smi.Integer32(1));
        }
    }

    static void type(final CellRenderer field, final String text) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                field.text.setText(text);
            }
        });
        flush();
    }

    @Test
    public void portFormWritesThePortNameAndRefusesAnIllegalTimer() throws Exception {
        open(null);
        Module module = (Module) window.getDeviceContext().getItems().elementAt(0);
        ConfigFormApp app = open(LagAppTest.port(module, 1));
        CellRenderer name = (CellRenderer) field(app.configForm, "Port Name").getEditor();
        assertEquals("uplink", name.text.getText());
        assertEquals("uplink", ((CellRenderer) field(app.configForm, "LAG Name").getEditor()).text.getText());
        assertEquals("19", ((CellRenderer) field(app.configForm, "STP Path Cost").getEditor()).text.getText());

        // A non-numeric value such as soon disables apply; typing 60 must enable it again before
        // the name change is applied.
        CellRenderer quiet = (CellRenderer) field(app.configForm, "quietPeriod (sec)").getEditor();
        type(quiet, "soon");
        assertFalse(((BasicFormDialog) app.getDialog()).applyButton.isEnabled());
        type(quiet, "60");
        type(name, "uplink-a");
        apply(app);
        // Unlike the first two tests, the new port name is not restored afterwards.
        assertEquals("uplink-a", agent.agent().get("127.0.0.1", "1.3.6.1.4.1.81.9.1.1.21.1.1").toString());
    }

    @Test
    public void sfpPortFormWritesVlanIdSymFlowControlAndForceMigrationUnderRstp() throws Exception {
        open(null);
        // Item 4 of the device context is the module whose port 1 shows VLAN 10 on the form.
        ConfigFormApp app = open(LagAppTest.port((Module) window.getDeviceContext().getItems().elementAt(4), 1));
        CellRenderer vlan = (CellRenderer) field(app.configForm, UiStrings.vlanIdLabel).getEditor();
        assertEquals("10", vlan.text.getText());
        type(vlan, "20");
        final ChoiceEditor flow = (ChoiceEditor) field(app.configForm, UiStrings.flowControlModeLabel).getEditor();
        LagAppTest.edt(() -> flow.choice.setSelectedItem(PortConfigStrings.flowSym));
        javax.swing.AbstractButton migration = ((ActionEditor) field(app.configForm, "STP Force Migration").getEditor()).button;
        // The migration button must already be enabled before it is clicked.
        assertTrue(migration.isEnabled());
        LagAppTest.edt(migration::doClick);
        apply(app);
        assertEquals(20, agent.agent().get("127.0.0.1", "1.3.6.1.2.1.17.7.1.4.5.1.1.5").toInt());
        // The symmetric flow control choice is checked as 3 in the agent.
        assertEquals(3, agent.agent().get("127.0.0.1", "1.3.6.1.4.1.81.28.2.1.1.1.47.1.5").toInt());
        assertEquals(1, agent.agent().get("127.0.0.1", "1.3.6.1.2.1.17.2.19.1.1.5").toInt());
    }

    @Test
    public void routerModuleFormShowsAndWritesTheRouteMode() throws Exception {
        open(null);
        // Item 1 of the device context is the module whose route mode first shows as router.
        ConfigFormApp app = open(window.getDeviceContext().getItems().elementAt(1));
        final ChoiceEditor mode = (ChoiceEditor) field(app.configForm, ConfigLabels2.routeMode).getEditor();
        assertEquals(ModuleStrings.routeRouter, mode.choice.getSelectedItem());
        LagAppTest.edt(() -> mode.choice.setSelectedItem(ModuleStrings.routeEz2));
        apply(app);
        assertEquals(2, agent.agent().get("127.0.0.1", "1.3.6.1.4.1.81.28.1.3.1.1.16.2").toInt());
    }

    static jaltatia.p330dm.element.wan.PluginWan wanPlugin() {
        // Each device item is cast to ModuleP330; null comes back when no module carries a
        // PluginWan, and open(null) would then open the device form instead.
        for (Object m : window.getDeviceContext().getItems())
            if (((jaltatia.p330dm.element.ModuleP330) m).getPluginModule() instanceof jaltatia.p330dm.element.wan.PluginWan)
                return (jaltatia.p330dm.element.wan.PluginWan) ((jaltatia.p330dm.element.ModuleP330) m).getPluginModule();
        return null;
    }

    @Test
    public void wanPluginFormShowsTheModuleAndWritesItsAdminState() throws Exception {
        open(null);
        ConfigFormApp app = open(wanPlugin());
        assertEquals("X330W-2DS1", app.configForm.getTitle());
        assertEquals("X330W-2DS1 WAN router", ((CellRenderer) field(app.configForm, DeviceInfoLabels.moduleDescriptionLabel).getEditor()).text.getText());
        final ChoiceEditor admin = (ChoiceEditor) field(app.configForm, UiStrings.adminStateLabel).getEditor();
        assertEquals("Enable", admin.choice.getSelectedItem());
        LagAppTest.edt(() -> admin.choice.setSelectedItem("Disable"));
        flush();
        apply(app);
        assertEquals(2, agent.agent().get("127.0.0.4", "1.3.6.1.4.1.6889.2.1.6.2.1.3.0").toInt());
    }

    static int router(String oid) {
        return agent.agent().get("127.0.0.4", oid).toInt();
    }

    /** Types the device mode, applies and answers the reset question: the choice given, then OK. */
    static void changeMode(ConfigFormApp app, String mode, String... choice) throws Exception {
        type((CellRenderer) field(app.configForm, ConfigLabels2.deviceModeLabel).getEditor(), mode);
        // invokeLater is used because apply raises a modal Warning dialog that blocks the
        // event-thread task until answered; invokeAndWait here would wait forever.
        SwingUtilities.invokeLater(((BasicFormDialog) app.getDialog()).applyButton::doClick);
        java.awt.Window asked = null;
        // Polls up to 50 times at 100 ms, about five seconds, for a showing JDialog titled
        // Warning; if none appears, asked stays null.
        for (int i = 0; i < 50 && asked == null; i++, Thread.sleep(100))
            for (java.awt.Window w : java.awt.Window.getWindows())
                if (w instanceof javax.swing.JDialog && w.isShowing() && "Warning".equals(((javax.swing.JDialog) w).getTitle()))
                    asked = w;
        // Each given answer is clicked in order, then OK; changeMode(app, "E1") passes no answer
        // and only presses OK.
        for (String c : choice)
            LagAppTest.click(asked, c);
        LagAppTest.click(asked, "OK");
        // Waits until the mode value reads 2 for T1 or 1 for any other mode, up to about five
        // seconds; a timeout does not fail here, so the caller's assertions report it.
        for (int i = 0; i < 50 && router("1.3.6.1.4.1.6889.2.1.6.2.1.1.0") != ("T1".equals(mode) ? 2 : 1); i++)
            Thread.sleep(100);
    }

    @Test
    public void wanPluginDeviceModeChangeCommitsAndResetsTheModuleAsChosen() throws Exception {
        open(null);
        ConfigFormApp app = open(wanPlugin());
        // Answering No commits nothing yet: the mode reads 2 while the commit value stays at 1.
        changeMode(app, "T1", "No  - I will Commit and Reset later");
        assertEquals(2, router("1.3.6.1.4.1.6889.2.1.6.2.1.1.0"));
        assertEquals(2, router("1.3.6.1.4.1.81.8.1.1.8.1"));
        assertEquals(1, router("1.3.6.1.4.1.1751.2.53.1.2.1.3.1.6"));
        // the next change shows Yes, and Yes is applied: commit row 2/2/1, then the reset
        changeMode(app, "E1");
        // The reset runs after OK returns, so the test polls until this value is back to 1 before
        // asserting.
        for (int i = 0; i < 50 && router("1.3.6.1.4.1.81.8.1.1.8.1") != 1; i++)
            Thread.sleep(100);
        assertEquals(1, router("1.3.6.1.4.1.81.8.1.1.8.1"));
        assertEquals(1, router("1.3.6.1.4.1.6889.2.1.6.2.1.1.0"));
        assertEquals(2, router("1.3.6.1.4.1.1751.2.53.1.2.1.3.1.6"));
        assertEquals(2, router("1.3.6.1.4.1.1751.2.53.1.2.1.4.1.6"));
        assertEquals(1, router("1.3.6.1.4.1.1751.2.53.1.2.1.5.1.6"));
    }
}
