/*
 * Boots the device manager's window over the AgentRule agent in two ways: through an anonymous
 * DM_Booter, and through DM_ContainerP330T. Each boot uses ARGS as its command line, and the
 * booters here override the connection prompt to do nothing. The first test checks the tree, the
 * picture and their shared selection. It then shortens one agent value and expects View > Refresh
 * to show the change. The second test checks that the session is wired up and that Help Contents
 * shows the help. Clicks run on the Swing thread through invokeAndWait, menu items are found with
 * menuItem, and all frames are disposed after the class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import jaltatia.dm.app.DM_Booter;
import jaltatia.dm.element.Module;
import jaltatia.launch.CancelException;
import jaltatia.p330dm.element.ModuleP333T;

import java.awt.Component;
import java.awt.Frame;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.snmp4j.smi.OctetString;

import agent.AgentRule;

/** The device manager's window, started as its users start it, against the stand-in agent. */
public class ConfigBasePanelTest {

    /**
     * As a ClassRule, one agent serves every test of the class, so each test puts back any value
     * it changes.
     */
    @ClassRule
    public static AgentRule agent = new AgentRule();

    /**
     * Runs once after the last test and disposes every frame still open, including any that a
     * failed test left before it reached its own dispose call.
     */
    @AfterClass
    public static void disposeFrames() {
        for (Frame f : Frame.getFrames())
            f.dispose();
    }

    /**
     * Both booters get this command line: the loopback agent, SNMP version 2, and the read and
     * write communities.
     */
    static final String[] ARGS = {"IP=127.0.0.1", "SNMPVersion=V2", "RCommunity=public", "WCommunity=private"};

    /** The booter with the connection prompt answered by the command line. */
    static DM_Booter booter() {
        // The empty promptParameters lets launchStandAlone go on with ARGS without showing the
        // connection prompt.
        DM_Booter booter = new DM_Booter() {
            public void promptParameters(Component c, Map map) throws CancelException {
            }
        };
        booter.launchStandAlone(ARGS);
        return booter;
    }

    /** The P330 window from DM_BooterP330, its models registered by the window itself. */
    static jaltatia.p330dm.app.DM_BooterP330 p330() {
        // Same empty prompt as booter(), but on the P330 booter; MediaGatewayAppTest uses it to
        // get a window that registers its own models.
        jaltatia.p330dm.app.DM_BooterP330 booter = new jaltatia.p330dm.app.DM_BooterP330() {
            public void promptParameters(Component c, Map map) throws CancelException {
            }
        };
        booter.launchStandAlone(ARGS);
        return booter;
    }

    /**
     * Runs r on the event thread and waits, so the assertions that follow see the finished change;
     * per invokeAndWait, anything r throws comes back wrapped.
     */
    static void onEventThread(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    @Test
    public void booterWindowShowsTheStackAsTreeAndPicture() throws Exception {
        DM_Booter booter = booter();
        // appController is the window the boot created; the cast fails the test if it has another
        // type.
        final ConfigBasePanel window = (ConfigBasePanel) booter.appController;
        assertSame(Root_1_3_6_1_4_1_81_17_1_17.class, window.getDeviceContext().getClass());
        // Expects 16 modules under the root; the picture-height check below is tied to the same
        // count, at least 104 pixels each, 16 × 104 = 1664.
        assertEquals(16, window.tree.getModel().getChildCount(window.getDeviceContext()));
        final Module first = (Module) window.getDeviceContext().getItems().elementAt(0);
        assertTrue(first instanceof ModuleP333T);
        assertTrue(window.getNavigator().getElements().contains(first));
        assertTrue(window.getNavigator().getPreferredSize().height >= 16 * 104);

        // a selection in the tree is the picture's selection
        onEventThread(new Runnable() {
            public void run() {
                // The path runs from the root to the first module; the picture's selection is read
                // only after invokeAndWait has returned.
                window.tree.setSelectionPath(new TreePath(new Object[] {window.getDeviceContext(), first}));
            }
        });
        assertEquals(first, window.getNavigator().getSelection().getItems().elementAt(0));

        // View > Refresh reads the agent again: the stack is now one module shorter
        byte[] list = ((OctetString) agent.agent().get("127.0.0.1", "1.3.6.1.4.1.81.7.18.0")).getValue();
        // Keeps all but the last two bytes and lowers the first byte by one; with this change in
        // place, the refresh is expected to show 15 modules instead of 16.
        byte[] shorter = new byte[list.length - 2];
        System.arraycopy(list, 0, shorter, 0, shorter.length);
        shorter[0] = (byte) (list[0] - 1);
        agent.agent().put("127.0.0.1", "1.3.6.1.4.1.81.7.18.0", new OctetString(shorter));
        // The finally block puts the original bytes back, so a failed assertion does not leave the
        // short value for the next test on the shared agent.
        try {
            final JMenuItem refresh = menuItem(window, "View", "Refresh");
            onEventThread(new Runnable() {
                public void run() {
                    refresh.doClick();
                }
            });
            assertEquals(15, window.tree.getModel().getChildCount(window.getDeviceContext()));
        } finally {
            agent.agent().put("127.0.0.1", "1.3.6.1.4.1.81.7.18.0", new OctetString(list));
        }
        SwingUtilities.getWindowAncestor(booter).dispose();
    }

    @Test
    public void containerStartsFromTheParametersAndHelpContentsOpensTheHelpSet() throws Exception {
        // Starts the container with the same ARGS, without going through a booter.
        DM_ContainerP330T container = new DM_ContainerP330T();
        container.launchStandAlone(ARGS);
        ConfigBasePanel window = (ConfigBasePanel) container.appController;
        // The window must hold the container's own session object, not an equal one.
        assertSame(container.session, window.session);
        assertEquals(16, window.getDeviceContext().getItems().size());
        assertTrue(SnmpSessionListeners.getForSession(window.session) != null);

        // Waits up to 100 × 100 ms = 10 s for the help set to load before clicking; the loop just
        // stops at the limit, and the assertion below reports the failure.
        for (int i = 0; i < 100 && !window.helpManager.isHelpReady(); i++)
            Thread.sleep(100);
        final JMenuItem contents = menuItem(window, "Help", "Help Contents");
        onEventThread(new Runnable() {
            public void run() {
                contents.doClick();
            }
        });
        // Display can follow the click later, so this polls for up to 5 s.
        for (int i = 0; i < 50 && !HelpManager.getHelpBroker(window.helpManager).isDisplayed(); i++)
            Thread.sleep(100);
        assertTrue(HelpManager.getHelpBroker(window.helpManager).isDisplayed());
        // Hides the help window so it does not stay open after the test.
        HelpManager.getHelpBroker(window.helpManager).setDisplayed(false);
        SwingUtilities.getWindowAncestor(container).dispose();
    }

    /** The menu's item, after the menu was opened and closed as a user would. */
    static JMenuItem menuItem(ConfigBasePanel window, String menu, String item) {
        // Matches menus by text; null entries such as separators are skipped; if nothing matches,
        // the message names the path, for example "no View > Refresh".
        for (int i = 0; i < window.dataModel.getMenuBar().getMenuCount(); i++) {
            JMenu m = window.dataModel.getMenuBar().getMenu(i);
            if (!menu.equals(m.getText()))
                continue;
            // Selecting and then deselecting the menu reads its items in the state a user's open
            // and close would leave them.
            m.setSelected(true);
            m.setSelected(false);
            for (int j = 0; j < m.getItemCount(); j++)
                if (m.getItem(j) != null && item.equals(m.getItem(j).getText()))
                    return m.getItem(j);
        }
        throw new AssertionError("no " + menu + " > " + item);
    }
}
