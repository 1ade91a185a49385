package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import jaltatia.dm.app.DM_Booter;
import jaltatia.dm.element.Module;
import jaltatia.dm.element.Port;

import jaltatia.snmp.SNMP_Session;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.snmp4j.smi.OctetString;

import agent.AgentRule;

/**
 * The VLANs as the user works them: a VLAN chosen in the "All VLANs" selector marks its ports, the
 * VLANs dialog changes a port's PVID, tagging and static VLANs, and creates a VLAN.
 */
public class VlanAppTest {

    @ClassRule
    public static AgentRule agent = new AgentRule();

    /**
     * Prefix shared by most VLAN objects read below; each call appends the column and index.
     */
    static final String Q = "1.3.6.1.2.1.17.7.1.4.";

    /**
     * Finds the module by its index and hands it to LagAppTest.port; it throws AssertionError when
     * no module matches.
     */
    static Port port(ConfigBasePanel window, int module, int port) {
        for (Object m : window.getDeviceContext().getItems())
            if (m instanceof Module && ((Module) m).getIndex() == module)
                return LagAppTest.port((Module) m, port);
        throw new AssertionError("no module " + module);
    }

    /**
     * Returns non-printable octet strings as hex, so a one-byte member list compares as "04". A
     * missing object comes back as the text "null" from String.valueOf, not as null.
     */
    static String value(String oid) {
        Object v = agent.agent().get("127.0.0.1", oid);
        return v instanceof OctetString && !((OctetString) v).isPrintable() ? ((OctetString) v).toHexString() : String.valueOf(v);
    }

    @Test
    public void vlansAreShownChangedAndCreated() throws Exception {
        DM_Booter booter = ConfigBasePanelTest.booter();
        final ConfigBasePanel window = (ConfigBasePanel) booter.appController;
        // Points LagAppTest at this window before LagAppTest's helpers are used.
        LagAppTest.window = window;
        // what ConfigPanel.initLoader builds on the P330 window
        final PortElementProvider manager = new PortElementProvider();
        LagAppTest.edt(() -> {
            manager.initialize(window);
            window.componentArea.addComponent(manager.getPanel());
        });
        final JComboBox combo = (JComboBox) manager.getPanel();
        assertEquals(4, combo.getItemCount());
        LagAppTest.edt(() -> combo.setSelectedItem(combo.getItemAt(2)));
        assertEquals("10 Sales", combo.getSelectedItem().toString());
        DataSource2 picture = manager.getDataSource();
        assertTrue(picture.isSelected((ModelSource) port(window, 1, 1)));
        assertTrue("PVID 10", picture.isSelected((ModelSource) port(window, 5, 1)));
        assertFalse(picture.isSelected((ModelSource) port(window, 6, 1)));

        // the VLANs dialog on port 1 of module 6 (bridge port 6)
        final VlanItem item = (VlanItem) manager.createSession();
        LagAppTest.edt(() -> item.getNode().perform());
        final DataProviderImpl dialog = (DataProviderImpl) window.getSelection();
        final StaticVlanPanel panel = dialog.vlanPanel;
        // Snapshot of VLAN 1's member list, to prove that selecting the port writes nothing.
        String members = value(Q + "3.1.2.1");
        LagAppTest.edt(() -> window.getConfig().setItems(new Vector(java.util.Arrays.asList(port(window, 6, 1)))));
        assertEquals("1 Default", panel.pvidBox.getSelectedItem().toString());
        assertEquals("showing a port writes nothing", members, value(Q + "3.1.2.1"));
        // Index 1 of the PVID box is VLAN 10, written for bridge port 6.
        LagAppTest.edt(() -> panel.pvidBox.setSelectedIndex(1));
        assertEquals("10", value(Q + "5.1.1.6"));
        LagAppTest.edt(() -> panel.taggingBox.setSelectedIndex(1));
        assertEquals("2", value("1.3.6.1.4.1.81.9.1.1.19.1.6"));
        // Waits and flushes before clicking the VLAN button, as waitFor does after its polling.
        Thread.sleep(300);
        ConfigFormAppTest.flush();
        LagAppTest.click(panel, "20 Lab");
        assertEquals("04", value(Q + "3.1.2.20"));
        // The picture, still showing VLAN 10, now marks port 6/1 because its PVID became 10.
        assertTrue(picture.isSelected((ModelSource) port(window, 6, 1)));

        // a VLAN number the stack does not take is refused; one it takes is created
        LagAppTest.edt(() -> dialog.numberField.setText("5000"));
        LagAppTest.click(dialog.panel, "Create VLAN");
        assertTrue(dialog.message.getText(), dialog.message.getText().contains("not accepted"));
        // Read straight from the agent, because value() would return "null" as text rather than
        // null.
        assertNull(agent.agent().get("127.0.0.1", Q + "3.1.5.5000"));
        LagAppTest.edt(() -> {
            dialog.numberField.setText("30");
            dialog.nameField.setText("Voice");
        });
        LagAppTest.click(dialog.panel, "Create VLAN");
        assertEquals("1", value(Q + "3.1.5.30"));
        assertEquals("Voice", value(Q + "3.1.1.30"));
        assertEquals(5, combo.getItemCount());
        // Disposes the booted window.
        SwingUtilities.getWindowAncestor(booter).dispose();
    }

    /** The store's rules: the VLAN range, a VLAN the device already has, ports without a binding, long member lists. */
    @Test
    public void storeRules() throws Exception {
        // Connection settings for SNMP_Session.createFromMap: the agent's address, version and
        // communities.
        Map map = new HashMap();
        map.put("IP", "127.0.0.1");
        map.put("SNMPVersion", "V2");
        map.put("RCommunity", "public");
        map.put("WCommunity", "private");
        SnmpVlanSource store = new SnmpVlanSource(SNMP_Session.createFromMap(map));
        // Loads the store from the agent before any query.
        store.refresh();
        assertFalse("VLAN 1 is a row of the table", store.hasDefaultVlan());
        // 3071 is accepted, while 0 and 3072 fall outside the supported range.
        assertTrue(store.supportsVlan(3071));
        assertFalse(store.supportsVlan(0) || store.supportsVlan(3072));
        // VLAN 20 already exists ("20 Lab"), so creating it fails and sets the error message.
        assertNull(store.createVlan(20, "again"));
        assertTrue(store.getCreateErrorMessage(), store.getCreateErrorMessage().contains("could not be created"));
        assertNull("no PVID row", store.createBinding(3, 1));
        VlanBinding uplink = store.createBinding(1, 51);
        uplink.setStaticBinding(1, true);
        // Adding the binding rewrites VLAN 1's member list as one octet string, which is 801 bytes
        // long.
        assertEquals(801, ((OctetString) agent.agent().get("127.0.0.1", Q + "3.1.2.1")).length());
        assertTrue(uplink.hasStaticBinding(1) && !uplink.hasStaticBinding(10));
        uplink.setStaticBinding(1, false);
        assertFalse(uplink.hasStaticBinding(1));
        // Once the static VLAN is removed, the binding setting shows the static label.
        assertEquals(BindingLabels.staticLabel, uplink.getBindingSetting().getValue());
        uplink.getBindingSetting().setValue(PortConfigStrings.bindToAll);
        assertEquals("3", value("1.3.6.1.4.1.81.9.1.1.23.51.1"));
    }
}
