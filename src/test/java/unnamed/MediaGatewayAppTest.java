package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import jaltatia.config.form.ConfigForm;
import jaltatia.p330dm.element.ModuleP330;
import jaltatia.p330dm.element.atm.PluginATM_Uplink;
import jaltatia.p330dm.element.atm.PortATM;
import jaltatia.p330dm.element.mg.MM_714;
import jaltatia.p330dm.element.mg.MM_E1T1;
import jaltatia.p330dm.element.mg.MM_VOIP;
import jaltatia.p330dm.element.mg.PortMM;
import jaltatia.p330dm.element.mg.PortTelco_MM716;
import jaltatia.p330dm.element.mg.ModuleG700;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

import agent.AgentRule;

/**
 * The ATM uplink's LEC table, the media gateway's MGP form, the site-administration launch and the
 * version report, as the user reaches them in the window.
 */
public class MediaGatewayAppTest {

    @ClassRule
    public static AgentRule agent = new AgentRule();

    /**
     * MG is the gateway's agent address. MGP is a prefix the tests complete with 5.0 and 6.0. RTCP
     * is the full OID of the RTCP Monitoring value, which the VoIP test shows to be 1 for on and 2
     * for off.
     */
    static final String MG = "127.0.0.2", MGP = "1.3.6.1.4.1.6889.2.9.1.2.2.", RTCP = "1.3.6.1.4.1.6889.2.9.1.4.4.2.1.0";

    /** The first element of the class in the window's tree. */
    static Object find(Object node, Class c) {
        // Depth-first in child order, starting from node itself: the first instance found is
        // returned, so with several elements of one class the earliest in tree order wins; returns
        // null when there is none.
        if (c.isInstance(node))
            return node;
        for (int i = 0; i < ConfigFormAppTest.window.tree.getModel().getChildCount(node); i++) {
            Object found = find(ConfigFormAppTest.window.tree.getModel().getChild(node, i), c);
            if (found != null)
                return found;
        }
        return null;
    }

    /** The P330 window's menus, over the test window. */
    static DefaultDataModel menus = null;

    /** Selects the element and clicks the menu item. */
    static void choose(final Object element, String menu, String item) throws Exception {
        // The element becomes the window's config selection, which the menu action then works on.
        ConfigFormAppTest.open(null);
        final ConfigBasePanel window = ConfigFormAppTest.window;
        LagAppTest.edt(new Runnable() {
            public void run() {
                Vector items = new Vector();
                items.add(element);
                window.getConfig().setItems(items);
            }
        });
        if (menus == null) {
            // The window gets a WANModel before addExtraMenus builds the Tools and Configure
            // menus, and this happens only once.
            window.getModels().put(jaltatia.p330dm.wan.WANModel.class, new jaltatia.p330dm.wan.WANModel(window));
            menus = new DefaultDataModel();
            menus.addExtraMenus(window);
        }
        // resetActions runs before the lookup so that the items' enabled state follows the new
        // selection; the item must be enabled or the test fails here.
        menus.resetActions();
        JMenu items = "Tools".equals(menu) ? menus.toolsMenu : menus.configureMenu;
        JMenuItem found = null;
        // Scans every item, so if two items share the text, the last one wins.
        for (int i = 0; i < items.getItemCount(); i++)
            if (item.equals(items.getItem(i).getText()))
                found = items.getItem(i);
        final JMenuItem menuItem = found;
        assertTrue(menuItem.isEnabled());
        LagAppTest.edt(new Runnable() {
            public void run() {
                menuItem.doClick();
            }
        });
    }

    /**
     * Matches on the field value's label, while ConfigFormAppTest.field is given a title; throws
     * an AssertionError with the label when nothing matches.
     */
    static FormField row(ConfigurablePanel form, String label) {
        FormField[] fields = ((ConfigForm) form).fields;
        for (int i = 0; i < fields.length; i++)
            if (fields[i].getValue().getLabel().equals(label))
                return fields[i];
        throw new AssertionError(label);
    }

    static String text(ConfigurablePanel form, String title) {
        return ((CellRenderer) ConfigFormAppTest.field(form, title).getEditor()).text.getText();
    }

    /** Closes the form's tab as its close button does. */
    static void close(final ConfigFormApp app) throws Exception {
        // Closes through the window's closeApp on the event thread, followed by edt's flush.
        LagAppTest.edt(() -> ConfigFormAppTest.window.closeApp(app));
    }

    /**
     * The text is set on the event thread; callers then read the Apply button to see whether the
     * form accepted the value.
     */
    static void type(FormField field, final String text) throws Exception {
        final CellRenderer editor = (CellRenderer) field.getEditor();
        LagAppTest.edt(new Runnable() {
            public void run() {
                editor.text.setText(text);
            }
        });
    }

    @Test
    public void lecInformationListsEveryLecOfTheUplink() throws Exception {
        ConfigFormAppTest.open(null);
        // module 8 carries the ATM uplink plug-in
        Object uplink = ((ModuleP330) ConfigFormAppTest.window.getDeviceContext().getItems().elementAt(7)).getPluginModule();
        assertTrue(uplink instanceof PluginATM_Uplink);
        choose(uplink, "Configure", LecInfoItem.TITLE);
        ElanTableLoader lecs = ((LecInformationTab) ConfigFormAppTest.window.getSelection()).tab.lecLoader;
        // Three LECs are expected. Columns 0, 1 and 3 hold the number, name and state. Column 2 is
        // checked only by its prefix, after spaces are removed and letters uppercased.
        assertEquals(3, lecs.getRowCount());
        String[][] expected = {{"1", "engineering", "up"}, {"2", "sales", "up"}, {"5", "backbone", "down"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], lecs.getValueAt(i, 0));
            assertEquals(expected[i][1], lecs.getValueAt(i, 1));
            assertEquals(expected[i][2], lecs.getValueAt(i, 3));
        }
        assertTrue(((String) lecs.getValueAt(2, 2)).replace(" ", "").toUpperCase().startsWith("39840F"));

        // the uplink's port: its Configuration shows the port's name and type
        PortATM port = (PortATM) ((PluginATM_Uplink) uplink).getItems().elementAt(0);
        ConfigFormApp app = ConfigFormAppTest.open(port);
        assertEquals(port.getPortName(), ((CellRenderer) row(app.configForm, PortConfigStrings.portType).getEditor()).text.getText());
        assertEquals(port.getTypeLabel(), ((CellRenderer) row(app.configForm, PortConfigStrings.portFunctionality).getEditor()).text.getText());
        // Opening the port's form changed the selection, so the LEC tab is chosen again for the
        // Refresh below.
        choose(uplink, "Configure", LecInfoItem.TITLE);

        // a LEC whose interface is administratively down is not listed after Refresh
        agent.agent().put("127.0.0.3", "1.3.6.1.2.1.2.2.1.7.130", new Integer32(2));
        try {
            LagAppTest.click(ConfigFormAppTest.window.getSelection().getDialog().getPanel(), "Refresh");
            // Polls for up to 5 s for the reload to reach two rows.
            for (int i = 0; i < 50 && lecs.getRowCount() != 2; i++)
                Thread.sleep(100);
            assertEquals(2, lecs.getRowCount());
            assertEquals("5", lecs.getValueAt(1, 0));
        } finally {
            agent.agent().put("127.0.0.3", "1.3.6.1.2.1.2.2.1.7.130", new Integer32(1));
        }
    }

    @Test
    public void mgpFormWritesVlanAndPriorityAndRefusesAVlanOutOfRange() throws Exception {
        ConfigFormAppTest.open(null);
        ModuleG700 g700 = (ModuleG700) find(ConfigFormAppTest.window.getDeviceContext(), ModuleG700.class);
        ConfigFormApp app = ConfigFormAppTest.open(g700.getMgpItem());
        FormField vlan = row(app.configForm, ConfigLabels.configurationVlanId);
        FormField priority = row(app.configForm, ConfigLabels.dot1pPriority);
        // The starting values 1 and 6 are the ones finally writes back.
        assertEquals("1", ((CellRenderer) vlan.getEditor()).text.getText());
        assertEquals("6", ((CellRenderer) priority.getEditor()).text.getText());
        try {
            // 4000 must leave Apply disabled; 100 and 3 are accepted, and one apply writes the
            // VLAN under MGP 6.0 and the priority under MGP 5.0.
            type(vlan, "4000");
            assertFalse(((BasicFormDialog) app.getDialog()).applyButton.isEnabled());
            type(vlan, "100");
            type(priority, "3");
            ConfigFormAppTest.apply(app);
            assertEquals(100, agent.agent().get(MG, MGP + "6.0").toInt());
            assertEquals(3, agent.agent().get(MG, MGP + "5.0").toInt());
        } finally {
            agent.agent().put(MG, MGP + "6.0", new Integer32(1));
            agent.agent().put(MG, MGP + "5.0", new Integer32(6));
        }
    }

    @Test
    public void gatewayFormShowsFourTabsOverBothAgentsWritesCascadingUpAndTheMgpVlanAndStopsItsTimerOnClose() throws Exception {
        ConfigFormAppTest.open(null);
        ConfigFormApp app = ConfigFormAppTest.open(find(ConfigFormAppTest.window.getDeviceContext(), ModuleG700.class));
        TabbedModuleForm form = (TabbedModuleForm) app.configForm;
        try {
            ConfigurablePanel[] tabs = form.getForms();
            assertEquals(4, tabs.length);
            assertEquals("Media Gateway", ((CellRenderer) row(tabs[1], ConfigLabels.description).getEditor()).text.getText());
            assertEquals(1, form.getTab(false).getTableModel().getRowCount());
            assertEquals("10.0.0.5", form.getTab(false).getTableModel().getValueAt(0, 2));
            // the General tab: the stack's module rows of module 10
            assertEquals("G700", text(tabs[0], ConfigLabels2.moduleType));
            assertEquals("2", text(tabs[0], ConfigLabels2.numberOfPorts));
            final ChoiceEditor up = (ChoiceEditor) ConfigFormAppTest.field(tabs[0], ConfigLabels2.cascadingUpMon).getEditor();
            assertEquals("Enable", up.choice.getSelectedItem());
            LagAppTest.edt(() -> up.choice.setSelectedItem("Disable"));
            type(row(tabs[2], ConfigLabels.configurationVlanId), "200");
            ConfigFormAppTest.apply(app);
            assertEquals(200, agent.agent().get(MG, MGP + "6.0").toInt());
            assertEquals(2, agent.agent().get("127.0.0.1", "1.3.6.1.4.1.81.8.1.1.52.10").toInt());
            // Closing the tab must null the status timer; finally also calls stopRefresh in case
            // the test failed before it reached close.
            close(app);
            assertNull(form.statusTimer.timer);
        } finally {
            form.stopRefresh();
            agent.agent().put(MG, MGP + "6.0", new Integer32(1));
            agent.agent().put("127.0.0.1", "1.3.6.1.4.1.81.8.1.1.52.10", new Integer32(1));
        }
    }

    @Test
    public void mediaModuleAndMediaPortFormsShowTheirIdentifiersStatusAndModuleRows() throws Exception {
        ConfigFormAppTest.open(null);
        ConfigFormApp module = ConfigFormAppTest.open(find(ConfigFormAppTest.window.getDeviceContext(), MM_E1T1.class));
        assertEquals("v1", ((CellRenderer) row(module.configForm, ConfigLabels.mmIdentifier).getEditor()).text.getText());
        ConfigFormApp port = ConfigFormAppTest.open(find(ConfigFormAppTest.window.getDeviceContext(), PortMM.class));
        assertEquals("v101", ((CellRenderer) row(port.configForm, ConfigLabels.portIdentifier).getEditor()).text.getText());
        // a port's identifier: slot and two-digit port
        MM_714 mm714 = (MM_714) find(ConfigFormAppTest.window.getDeviceContext(), MM_714.class);
        // Slot 2, port 3 gives "v2" + "03" = "v203", and port 6 gives "v206".
        assertEquals("v203", portId(LagAppTest.port(mm714, 3)));
        assertEquals("v206", portId(LagAppTest.port(mm714, 6)));
        PortTelco_MM716 telco = (PortTelco_MM716) find(ConfigFormAppTest.window.getDeviceContext(), PortTelco_MM716.class);
        // get(4) is the fifth item of the telco module, so slot 3 and port 05.
        assertEquals("v305", portId(telco.getItems().get(4)));

        // MM714-2 (its fault mask a warning) in the P330 window, whose status manager gives the
        // status: status and the media module table's rows
        final ConfigBasePanel window = (ConfigBasePanel) ConfigBasePanelTest.p330().appController;
        final Vector items = new Vector();
        // Element 9 of the P330 window's stack is cast to the G700; slotModules[2] is the MM714-2
        // named above.
        items.add(((ModuleG700) window.getDeviceContext().getItems().elementAt(9)).slotModules[2]);
        // Uses the P330 window's own Configure menu, not the shared menus field, so that its
        // status manager gives the status.
        final JMenuItem configuration = ConfigBasePanelTest.menuItem(window, "Configure", "Configuration");
        LagAppTest.edt(() -> {
            window.getConfig().setItems(items);
            configuration.doClick();
        });
        ConfigurablePanel form = ((ConfigFormApp) window.getSelection()).configForm;
        // The fault mask makes the status read as the warning label; the type and serial-number
        // rows follow.
        assertEquals(StatusLabels.warningLabel, text(form, FormLabels.statusLabel));
        assertEquals("MM714", text(form, FormLabels.moduleTypeLabel));
        assertEquals("02MM00000002", text(form, FormLabels.serialNumberLabel));
    }

    /**
     * Opens the port's own form through ConfigFormAppTest.open and reads its identifier row; the
     * form is left open.
     */
    static String portId(Object port) throws Exception {
        return ((CellRenderer) row(ConfigFormAppTest.open(port).configForm, ConfigLabels.portIdentifier).getEditor()).text.getText();
    }

    @Test
    public void voipResourcesWriteTheLocalRtpPortMinAndRtcpMonitoringAndTheEnginesInUseAreListed() throws Exception {
        ConfigFormAppTest.open(null);
        // RTCP is set to 1 before the form opens, so the form reads it as on; finally sets it back
        // to 2.
        agent.agent().put(MG, RTCP, new Integer32(1));
        ConfigFormApp app = ConfigFormAppTest.open(find(ConfigFormAppTest.window.getDeviceContext(), MM_VOIP.class));
        VoipConfigurationForm voip = (VoipConfigurationForm) app.configForm;
        FormField min = row(voip.getForms()[0], ConfigLabels.rtpPortMin);
        // 2048 is the starting minimum and the value restored in finally. The engines table below
        // starts with one row.
        assertEquals("2048", ((CellRenderer) min.getEditor()).text.getText());
        assertEquals(1, ((ElanTableConfigForm) voip.getForms()[1]).tableModel.getRowCount());
        try {
            // 70000 must leave Apply disabled; 2100 is accepted and written under the gateway's
            // …4.4.1.4.0.
            type(min, "70000");
            assertFalse(((BasicFormDialog) app.getDialog()).applyButton.isEnabled());
            type(min, "2100");
            ConfigFormAppTest.apply(app);
            assertEquals(2100, agent.agent().get(MG, "1.3.6.1.4.1.6889.2.9.1.4.4.1.4.0").toInt());

            // the status tab names the faults set in an engine's fault mask
            agent.agent().put(MG, "1.3.6.1.4.1.6889.2.9.1.4.5.1.13.1", new OctetString(new byte[] {(byte) 0x80, 0, (byte) 0x80}));
            VoipStatusTableModel status = ((VoipStatusConfigForm) voip.getForms()[2]).tableModel;
            status.update();
            assertArrayEquals(new String[] {FaultMaskBits.faultBit0, FaultMaskBits.faultBit16}, status.getFaultMessages(0));

            // RTCP Monitoring shows the device's value (on), is turned off and on again
            ActionEditor rtcp = (ActionEditor) row(voip.getForms()[0], ConfigLabels.rtcpMonitoringEnabled).getEditor();
            // on is the value expected after each click. The first round starts selected and
            // writes 2 (off); the second starts unselected and writes 1 (on).
            for (int on : new int[] {2, 1}) {
                assertEquals(on == 2, rtcp.button.isSelected());
                LagAppTest.edt(rtcp.button::doClick);
                ConfigFormAppTest.apply(app);
                assertEquals(on, agent.agent().get(MG, RTCP).toInt());
            }
            close(app);
            assertNull(voip.statusTimer.timer);
        } finally {
            voip.stopStatusTimer();
            agent.agent().put(MG, RTCP, new Integer32(2));
            agent.agent().put(MG, "1.3.6.1.4.1.6889.2.9.1.4.4.1.4.0", new Integer32(2048));
            agent.agent().put(MG, "1.3.6.1.4.1.6889.2.9.1.4.5.1.13.1", new OctetString(new byte[3]));
        }
    }

    @Test
    public void launchAsaForTheGatewayAndAPortRunsTheProgramWithItsRegistrationNameAndThePortId() throws Exception {
        // The DSA_PATH system property tells the Launch ASA item which program to run.
        System.setProperty("DSA_PATH", new File("stubs/asa/asa-standin.sh").getAbsolutePath());
        ConfigFormAppTest.open(null);
        assertEquals("-a\n10.0.0.5\n", launch(find(ConfigFormAppTest.window.getDeviceContext(), ModuleG700.class)));
        MM_714 mm714 = (MM_714) find(ConfigFormAppTest.window.getDeviceContext(), MM_714.class);
        assertEquals("-a\n10.0.0.5\n-c\ndisplay port v203\n", launch(LagAppTest.port(mm714, 3)));
        // a program in a folder whose name holds a space
        File spaced = new File(System.getProperty("java.io.tmpdir"), "asa dir/asa-standin.sh");
        spaced.getParentFile().mkdirs();
        Files.copy(new File("stubs/asa/asa-standin.sh").toPath(), spaced.toPath(), StandardCopyOption.REPLACE_EXISTING);
        spaced.setExecutable(true);
        System.setProperty("DSA_PATH", spaced.getAbsolutePath());
        assertEquals("-a\n10.0.0.5\n", launch(find(ConfigFormAppTest.window.getDeviceContext(), ModuleG700.class)));
    }

    /** What the program was given when Launch ASA was chosen on the element. */
    static String launch(Object element) throws Exception {
        // Deletes the old arguments file first, so its presence after the click points to a new
        // launch. Then waits up to 5 s for the file, plus 200 ms for the write to finish, before
        // reading it.
        File args = new File(System.getProperty("java.io.tmpdir"), "asa-standin.args");
        args.delete();
        choose(element, "Tools", AsaLaunchItem.TITLE);
        for (int i = 0; i < 50 && !args.exists(); i++)
            Thread.sleep(100);
        Thread.sleep(200);
        return new String(Files.readAllBytes(args.toPath()));
    }

    @Test
    public void asaRefusesAGatewayThatIsNotRegisteredOrAMissingProgram() throws Exception {
        ConfigFormAppTest.open(null);
        ModuleG700 g700 = (ModuleG700) find(ConfigFormAppTest.window.getDeviceContext(), ModuleG700.class);
        // Setting this gateway value to 2 must make getRegistrationName throw
        // IllegalStateException; finally restores 1 whatever the outcome.
        agent.agent().put(MG, "1.3.6.1.4.1.6889.2.9.1.3.1.0", new Integer32(2));
        try {
            AsaLauncher.getRegistrationName(g700.getSessionHolder().getSession());
            fail();
        } catch (IllegalStateException expected) {
        } finally {
            agent.agent().put(MG, "1.3.6.1.4.1.6889.2.9.1.3.1.0", new Integer32(1));
        }
        // Once the property is cleared, isAsaInstalled is expected to follow whether the DSA_PATH
        // environment variable is set.
        System.clearProperty("DSA_PATH");
        assertEquals(System.getenv("DSA_PATH") != null, AsaLauncher.isAsaInstalled());
    }

    @Test
    public void ctrlShiftAltClickShowsTheVersionReport() throws Exception {
        ConfigFormAppTest.open(null);
        final ConfigBasePanel window = ConfigFormAppTest.window;
        // invokeLater leaves this thread free to poll for the report while the event is handled.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // A button press with Ctrl, Shift and Alt held, at (5, 5) on the window's panel.
                window.panel.dispatchEvent(new MouseEvent(window.panel, MouseEvent.MOUSE_PRESSED, 0,
                    InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK | InputEvent.ALT_DOWN_MASK, 5, 5, 1, false));
            }
        });
        JDialog report = null;
        // Polls every window for up to 5 s for a showing JDialog with this title. The report text
        // is in the JTextArea viewed by the scroll pane that is the content pane's first
        // component.
        for (int i = 0; i < 50 && report == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && ((Dialog) w).getTitle().equals("Report for project p330dm"))
                    report = (JDialog) w;
        }
        JTextArea text = (JTextArea) ((javax.swing.JScrollPane) report.getContentPane().getComponent(0)).getViewport().getView();
        assertTrue(text.getText().contains("p330dm"));
        // OK must close the report.
        LagAppTest.click(report, "OK");
        assertFalse(report.isShowing());
    }
}
