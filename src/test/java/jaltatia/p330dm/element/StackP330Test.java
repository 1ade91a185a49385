/*
 * Loads a stack's whole element tree once from the test agent, and each test then checks part of
 * it: the module and plug-in classes picked from the agent's type codes, indices, titles,
 * cascades, port classes and where each element sits on the picture. load fills a node and then
 * recurses into every child that is itself a ConfigSource, so the whole tree is built before any
 * test runs. All tests share the static root and only read it, so they may run in any order.
 */
package jaltatia.p330dm.element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import jaltatia.dm.element.Module;
import jaltatia.dm.element.Port;
import jaltatia.p330dm.element.atm.PluginX330_OC12F1;
import jaltatia.p330dm.element.mg.MM_714;
import jaltatia.p330dm.element.mg.MM_716;
import jaltatia.p330dm.element.mg.MM_E1T1;
import jaltatia.p330dm.element.mg.MM_VOIP;
import jaltatia.p330dm.element.mg.ModuleG700;
import jaltatia.p330dm.element.wan.PluginX330W_2DS1;
import jaltatia.p330dm.element.wan.PluginX330W_2V35;
import jaltatia.p330dm.element.wan.PortWAN;
import jaltatia.snmp.SNMP_Session;

import java.awt.Point;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import agent.AgentRule;
import unnamed.ConfigSource;
import unnamed.ModelSource;
import unnamed.OwnerRef;
import unnamed.Root_1_3_6_1_4_1_81_17_1_17;
import unnamed.SnmpSessionListeners;

/** The stack learnt from the stand-in agent: its elements, titles and places on the picture. */
public class StackP330Test {

    /**
     * As a class rule, the agent starts before loadStack runs and stops after the last test.
     */
    @ClassRule
    public static AgentRule agent = new AgentRule();
    private static StackP330 root;

    @BeforeClass
    public static void loadStack() throws Exception {
        // The same map gives the session its address and SNMP version, and it is passed to every
        // node's load.
        Map map = new HashMap();
        map.put("IP", "127.0.0.1");
        map.put("SNMPVersion", "V2");
        SNMP_Session session = SNMP_Session.createFromMap(map);
        SnmpSessionListeners.setForSession(session, new SnmpSessionListeners());
        OwnerRef owner = new OwnerRef();
        owner.setSession(session);
        root = new Root_1_3_6_1_4_1_81_17_1_17();
        root.setOwner(owner);
        load(root, map);
    }

    /**
     * The node is loaded before its items are read, because that load is what learns the children.
     */
    static void load(ConfigSource node, Map map) throws Exception {
        node.load(map);
        Vector items = node.getItems();
        for (int i = 0; i < items.size(); i++)
            if (items.elementAt(i) instanceof ConfigSource)
                load((ConfigSource) items.elementAt(i), map);
    }

    /**
     * Modules are indexed from 1, as the tests' module(i + 1) and its getIndex show.
     */
    static Module module(int index) {
        return root.modules[index];
    }

    /**
     * A new Point is built so the tests can translate it without changing the model's own
     * location.
     */
    static Point location(Object element) {
        return new Point(((ModelSource) element).getModel().getLocation((ModelSource) element));
    }

    @Test
    public void modulesComeFromTheirTypeCodesAndStackUpwards() {
        Class[] expected = {ModuleP333T.class, ModuleP333R.class, ModuleP334T.class, ModuleP332MF.class,
            ModuleP332GML.class, ModuleP332GTML.class, ModuleP334TML.class, ModuleP333RLB.class,
            ModuleP333TPower.class, ModuleG700.class, ModuleP330Unknown.class, ModuleP333T.class,
            ModuleP333R.class, ModuleP334T.class, ModuleP333RLB.class, ModuleP333T.class};
        // The root's items are the modules alone, one for each expected entry, in index order.
        assertEquals(expected.length, root.getItems().size());
        for (int i = 0; i < expected.length; i++) {
            Module m = module(i + 1);
            assertSame(expected[i], m.getClass());
            assertEquals(i + 1, m.getIndex());
            // A worked case of the location check that follows: module 1 (i = 0) is at y = 104 ×
            // 15 = 1560 and module 16 at y = 0, and every module is at x = 0.
            assertSame(m, root.getItems().elementAt(i));
            // the last module listed is at the top; each image is 104 pixels high
            assertEquals(new Point(0, 104 * (expected.length - 1 - i)), location(m));
        }
        // A title is the type name, a hyphen and the index; the unknown module is named Unknown
        // and has no items.
        assertEquals("P333T-1", module(1).getTitle());
        assertEquals("Unknown-11", module(11).getTitle());
        assertTrue(module(11).getItems() == null || module(11).getItems().isEmpty());
    }

    /**
     * A null entry means the module has no plug-in; modules that are not ModuleP330, or are
     * unknown, are skipped whatever their entry holds.
     */
    @Test
    public void pluginsAndCascadesSitOnTheirModules() {
        Class[] plugins = {PluginX330T16.class, PluginX330F4.class, PluginX330F2.class, PluginX330L2.class, null,
            null, null, PluginX330_OC12F1.class, PluginX330W_2DS1.class, PluginP330GBIC.class, null,
            PluginX330S2.class, PluginX330L1.class, PluginX330S1.class, PluginX330GT2.class, PluginX330W_2V35.class};
        for (int i = 0; i < plugins.length; i++) {
            Module m = module(i + 1);
            if (!(m instanceof ModuleP330) || m instanceof ModuleP330Unknown)
                continue;
            PluginModuleP330 plugin = ((ModuleP330) m).getPluginModule();
            if (plugins[i] == null) {
                // The module's title is the failure message, so a failing entry names its module.
                assertNull(m.getTitle(), plugin);
                continue;
            }
            assertSame(m.getTitle(), plugins[i], plugin.getClass());
            // A plug-in must be its module's first item and sit at the module's location moved by
            // getPluginPoint.
            assertSame(plugin, m.getItems().elementAt(0));
            Point at = location(m);
            Point offset = ((ModuleP330) m).getPluginPoint();
            at.translate(offset.x, offset.y);
            assertEquals(at, location(plugin));
        }
        // Of the three modules checked, only module 1 has a cascade module.
        assertTrue(((ModuleP330) module(1)).getCascadeModule() != null);
        assertNull(((ModuleP330) module(2)).getCascadeModule());
        assertNull(((ModuleP330) module(13)).getCascadeModule());
    }

    /**
     * Port 1 of module 1 is titled after its module and sits 279 pixels right and 54 down from it;
     * the plug-in's ports start at index 51.
     */
    @Test
    public void portsAreTitledAndPlacedOnTheirModule() {
        Port first = (Port) ((ModuleP330) module(1)).ports[0];
        assertSame(Port10_100BaseT.class, first.getClass());
        assertEquals("P333T-1, Port-1", first.getTitle());
        Point at = location(module(1));
        at.translate(279, 54);
        assertEquals(at, location(first));
        Port t16 = (Port) ((ConfigSource) ((ModuleP330) module(1)).getPluginModule()).getItems().elementAt(0);
        assertEquals(51, t16.getIndex());
        Vector wanPorts = ((ModuleP330) module(9)).getPluginModule().getItems();
        assertTrue(wanPorts.elementAt(0) instanceof PortWAN);
    }

    /**
     * Each of ports 1 to 9 of module 5 maps to a different GBIC or SFP port class; the plug-in on
     * module 10 has GBIC ports 51 and 52.
     */
    @Test
    public void gbicAndSfpCodesGiveTheirPortClasses() {
        Vector g = module(5).getItems();
        Class[] sfp = {PortGBIC_SFP_SX.class, PortGBIC_SFP_LX.class, PortGBIC_SFP_NotPresent.class,
            PortGBIC_SFP_NotSupported.class, PortGBIC_SX.class, PortGBIC_LX.class, PortGBIC_NotPresent.class,
            PortGBIC_NotSupported.class, PortGBIC_SFP_Unknown.class};
        for (int i = 0; i < sfp.length; i++)
            assertSame("port " + (i + 1), sfp[i], portOf(g, i + 1).getClass());
        Vector plugin = ((ModuleP330) module(10)).getPluginModule().getItems();
        assertSame(PortGBIC_SX.class, portOf(plugin, 51).getClass());
        assertSame(PortGBIC_Unknown.class, portOf(plugin, 52).getClass());
    }

    /**
     * Finds a port by getIndex, not by position, and skips items that are not ports; a missing
     * index fails the test here rather than returning null.
     */
    static Port portOf(Vector items, int index) {
        for (int i = 0; i < items.size(); i++)
            if (items.elementAt(i) instanceof Port && ((Port) items.elementAt(i)).getIndex() == index)
                return (Port) items.elementAt(i);
        throw new AssertionError("no port " + index);
    }

    /**
     * The gateway's slot modules are indexed from 1 and placed at fixed offsets on it, for example
     * slot 1 at 25 right and 31 down. They are titled after the gateway and learnt over the
     * gateway's own session, whose address differs from the stack's.
     */
    @Test
    public void mediaGatewayLearnsItsSlotsOverItsOwnAgent() {
        ModuleG700 g700 = (ModuleG700) module(10);
        Class[] slots = {MM_E1T1.class, MM_714.class, MM_716.class, MM_VOIP.class};
        Point[] points = {new Point(25, 31), new Point(274, 1), new Point(274, 31), new Point(274, 61)};
        for (int i = 0; i < slots.length; i++) {
            Module mm = g700.slotModules[i + 1];
            assertSame(slots[i], mm.getClass());
            Point at = location(g700);
            at.translate(points[i].x, points[i].y);
            assertEquals(at, location(mm));
        }
        assertTrue(g700.slotModules[1].getTitle().startsWith("G700-10, "));
        assertEquals("127.0.0.2", g700.getSessionHolder().getSession().getAddress().toString());
    }
}
