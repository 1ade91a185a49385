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
 * Port redundancy as the user works it: a pair is made with the wizard on the picture, deleted
 * from the table, and the global switch is turned off and on in the form under it.
 */
public class RedundancyAppTest {

    /**
     * Shares LagAppTest's agent rule.
     */
    @ClassRule
    public static AgentRule agent = LagAppTest.agent;

    static final String RED = "1.3.6.1.4.1.81.11.1.1.";

    /**
     * Set by open() and read by PortMirroringAppTest after it calls open().
     */
    static ConfigBasePanel window;

    /** The P330 window from its start, with the models it registers and reads itself. */
    static DM_Booter open() throws Exception {
        DM_Booter booter = ConfigBasePanelTest.p330();
        // Also set on LagAppTest so that its click and port helpers act on this window.
        window = LagAppTest.window = (ConfigBasePanel) booter.appController;
        return booter;
    }

    /**
     * Selects the single row on the event thread.
     */
    static void select(final DataTable table, final int row) throws Exception {
        LagAppTest.edt(new Runnable() {
            public void run() {
                table.setRowSelectionInterval(row, row);
            }
        });
    }

    @Test
    public void pairIsMadeWithTheWizardDeletedAndRedundancySwitchedOffAndOn() throws Exception {
        DM_Booter booter = open();
        final PortRedundancyPanel item = new PortRedundancyPanel(window);
        LagAppTest.edt(new Runnable() {
            public void run() {
                item.getNode().perform();
            }
        });
        final RedundancyDialogP330 dialog = (RedundancyDialogP330) window.getSelection().getDialog();
        RedundancyTableModel rows = dialog.portsModel;
        assertEquals(2, rows.getRowCount());

        // the wizard refuses a port already in a pair, then pairs 1/7 with 1/8
        LagAppTest.click(dialog, "Wizard");
        final RedundancyWizardApp wizard = (RedundancyWizardApp) window.getSelection();
        Module first = (Module) window.getDeviceContext().getItems().get(0);
        // Port 5 already belongs to a pair, so clicking it leaves the primary unset.
        LagAppTest.clickOnPicture(LagAppTest.port(first, 5));
        assertNull(wizard.getPair().getPrimary());
        LagAppTest.clickOnPicture(LagAppTest.port(first, 7));
        LagAppTest.click(wizard.getPanel(), "Next");
        LagAppTest.clickOnPicture(LagAppTest.port(first, 7));
        assertNull("a port cannot back itself up", wizard.getPair().getSecondary());
        LagAppTest.clickOnPicture(LagAppTest.port(first, 8));
        LagAppTest.click(wizard.getPanel(), "Next");
        LagAppTest.edt(new Runnable() {
            public void run() {
                ((RedundancyNamePage) wizard.getCurrentStep()).nameField.setText("red3");
            }
        });
        LagAppTest.click(wizard.getPanel(), "Finish");
        // After Finish the selection goes back to the same redundancy dialog, whose model now
        // holds three rows.
        assertSame(dialog, window.getSelection().getDialog());
        assertEquals(3, rows.getRowCount());
        assertEquals("red3", LagAppTest.value(RED + "2.2"));
        assertEquals("7", LagAppTest.value(RED + "4.2"));
        assertEquals("8", LagAppTest.value(RED + "6.2"));

        // the table refuses a pair whose primary is already redundant
        int red3 = 0;
        // Finds the new pair by name, so the test does not depend on where the table places it.
        while (!"red3".equals(((NodeRecord) rows.getRow(red3)).getName()))
            red3++;
        assertFalse(rows.primaryPort.isValid(rows.getRow(red3), "1/5"));

        // deleted from the table
        select(dialog.table, red3);
        LagAppTest.click(dialog, "Delete");
        LagAppTest.click(dialog, "Apply");
        // Apply writes in the background, so this polls up to 50 times at 100 ms (5 s) before
        // asserting.
        for (int i = 0; i < 50 && rows.getRowCount() != 2; i++)
            Thread.sleep(100);
        assertEquals(2, rows.getRowCount());
        assertNull(LagAppTest.value(RED + "7.2"));

        // the global switch, off and on with spanning tree off; it shows what the device holds
        final ChoiceEditor status = (ChoiceEditor) ConfigFormAppTest.field(dialog.configForm, SwitchStrings.softRedundancyStatus).getEditor();
        // Written before the first Refresh so that the form reads this device value on each pass.
        agent.agent().put("127.0.0.1", "1.3.6.1.4.1.81.28.1.5.1.1.13.1", new org.snmp4j.smi.Integer32(2));
        // stp is the value expected at 11.2.0 after Apply. With 2, the form shows Enable and
        // Disable is chosen. With 1, it shows what the first pass wrote, and Enable is chosen.
        for (int stp = 2; stp > 0; stp--) {
            LagAppTest.click(dialog, "Refresh");
            select(dialog.table, 0);
            // Copied into a final local so that the anonymous Runnable can use it.
            final String c = stp == 2 ? "Disable" : "Enable";
            assertEquals(stp == 2 ? "Enable" : "Disable", status.choice.getSelectedItem());
            LagAppTest.edt(new Runnable() {
                public void run() {
                    status.choice.setSelectedItem(c);
                }
            });
            LagAppTest.click(dialog, "Apply");
            // Polls up to 5 s for the applied status to reach the agent.
            for (int i = 0; i < 50 && !String.valueOf(stp).equals(LagAppTest.value("1.3.6.1.4.1.81.11.2.0")); i++)
                Thread.sleep(100);
            assertEquals(String.valueOf(stp), LagAppTest.value("1.3.6.1.4.1.81.11.2.0"));
        }
        SwingUtilities.getWindowAncestor(booter).dispose();
    }
}
