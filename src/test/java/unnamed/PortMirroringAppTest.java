/*
 * Opens the port mirroring wizard on the window started by RedundancyAppTest.open. It checks that
 * picking a source and a destination on the device picture replaces the copy row the agent held,
 * read back under the COPY prefix. A second mirror replaces the first one, and Remove then clears
 * what remains.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import jaltatia.dm.app.DM_Booter;
import jaltatia.dm.element.Module;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import agent.AgentRule;

/**
 * Port mirroring as the user sets it: source and destination picked on the picture in the wizard,
 * the SMON port copy row read back from the agent in place of the one it had.
 */
public class PortMirroringAppTest {

    /**
     * Shares LagAppTest's rule object, so both classes work against the same agent.
     */
    @ClassRule
    public static AgentRule agent = LagAppTest.agent;

    static final String COPY = "1.3.6.1.2.1.16.22.1.3.1.1.";

    /**
     * Each call builds a fresh PortMirroringPanel and performs its node on the event thread. The
     * wizard is then taken from the window's current selection.
     */
    static PortMirrorWizard open(ConfigBasePanel window) throws Exception {
        final PortMirroringPanel item = new PortMirroringPanel(window);
        LagAppTest.edt(() -> item.getNode().perform());
        return (PortMirrorWizard) window.getSelection().getDialog();
    }

    @Test
    public void mirrorIsSetFromOnePortToAnotherThroughTheWizard() throws Exception {
        DM_Booter booter = RedundancyAppTest.open();
        final ConfigBasePanel window = RedundancyAppTest.window;
        PortMirrorWizard wizard = open(window);
        Module first = (Module) window.getDeviceContext().getItems().get(0);
        // Before any change, the wizard lists one existing mirror whose destination is port 2.
        assertEquals(1, wizard.manager.getRows().length);
        assertSame(LagAppTest.port(first, 2), wizard.manager.getRows()[0].getDestination());

        LagAppTest.clickOnPicture(LagAppTest.port(first, 7));
        assertSame(LagAppTest.port(first, 7), wizard.getMirrorConfig().getSource());
        LagAppTest.click(wizard.getPanel(), "Next");
        // Once Next is pressed, source port 7 is no longer offered as a destination.
        assertFalse("a port cannot copy to itself", wizard.isPortSelectable(LagAppTest.port(first, 7)));
        LagAppTest.clickOnPicture(LagAppTest.port(first, 8));
        LagAppTest.click(wizard.getPanel(), "Finish");
        assertEquals("1", LagAppTest.value(COPY + "5.1031.1032"));
        assertEquals("3", LagAppTest.value(COPY + "4.1031.1032"));
        // The row the agent held before is gone once the new one is written.
        assertNull(LagAppTest.value(COPY + "5.1025.1026"));

        // a second mirror replaces the first; Remove takes it away
        wizard = open(window);
        LagAppTest.clickOnPicture(VlanAppTest.port(window, 4, 1));
        LagAppTest.click(wizard.getPanel(), "Next");
        LagAppTest.clickOnPicture(VlanAppTest.port(window, 5, 2));
        LagAppTest.click(wizard.getPanel(), "Finish");
        assertNull(LagAppTest.value(COPY + "5.1031.1032"));
        assertEquals("1", LagAppTest.value(COPY + "5.4097.5122"));
        // Remove is pressed on a newly opened wizard, not on the one that set the mirror.
        LagAppTest.click(open(window).getPanel(), "Remove");
        assertNull(LagAppTest.value(COPY + "5.4097.5122"));
        SwingUtilities.getWindowAncestor(booter).dispose();
    }
}
