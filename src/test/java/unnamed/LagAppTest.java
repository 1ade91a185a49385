/*
 * Takes a LAG through its whole life in the window that RedundancyAppTest.open() starts. The LAG
 * table opens from its navigation item, and the wizard creates a LAG by clicks on the device
 * picture. Next the LAG's port form opens, the wizard renames the LAG in edit mode, and the table
 * deletes it. After each step the test reads the agent's values back. Each UI step goes through
 * edt, which waits on the Swing thread and then calls ConfigFormAppTest.flush(). Buttons are found
 * by their text among showing components, and picture clicks are mouse events sent to the centre
 * of the element.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import jaltatia.config.Configuration;
import jaltatia.dm.app.DM_Booter;
import jaltatia.dm.element.Module;
import jaltatia.dm.element.Port;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import agent.AgentRule;

/**
 * The LAG table and wizard as the user works them: a LAG is created on the picture, renamed and
 * deleted, each step read back from the agent.
 */
public class LagAppTest {

    @ClassRule
    public static AgentRule agent = new AgentRule();

    /**
     * Common OID prefix for the readbacks; the suffixes used end in .103, the index the new LAG's
     * group is later found by through findGroupByTurboIflIdx(103).
     */
    static final String LAG = "1.3.6.1.4.1.81.28.1.6.1.1.";

    /**
     * The window shared by the helpers and the test; the navigator, the selection and the models
     * are all read from it.
     */
    static ConfigBasePanel window;

    /**
     * Other test classes use this as their UI step too: it waits for r on the event thread, then
     * calls ConfigFormAppTest.flush().
     */
    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
        ConfigFormAppTest.flush();
    }

    /** Clicks the enabled button with this text in the component. */
    static void click(Component c, final String text) throws Exception {
        final AbstractButton b = button(c, text);
        // Fails with the button text as its message if no showing button has that text or the
        // button is disabled, so a greyed-out Next or Finish is reported by name.
        assertTrue(text, b != null && b.isEnabled());
        edt(new Runnable() {
            public void run() {
                b.doClick();
            }
        });
    }

    /**
     * Depth-first search for the first showing AbstractButton whose text equals text. A matching
     * button that is not showing falls through to the Container branch, so its children are
     * searched instead. Returns null when nothing matches.
     */
    static AbstractButton button(Component c, String text) {
        if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()) && c.isShowing())
            return (AbstractButton) c;
        if (c instanceof Container)
            for (int i = 0; i < ((Container) c).getComponentCount(); i++) {
                AbstractButton b = button(((Container) c).getComponent(i), text);
                if (b != null)
                    return b;
            }
        return null;
    }

    /** Presses and releases the mouse on the port (or other element) in the device picture. */
    static void clickOnPicture(final Object port) throws Exception {
        edt(new Runnable() {
            public void run() {
                EditSession picture = window.getNavigator();
                // Finds the element's rectangle in the picture and aims at its centre; for
                // example, r = (40, 10, 20, 30) gives x = 40 + 10 = 50 and y = 10 + 15 = 25.
                Rectangle r = picture.getArea((ModelSource) port);
                int x = r.x + r.width / 2, y = r.y + r.height / 2;
                // Press, release and click, in that order, with button 1 and a click count of 1,
                // sent straight to the picture as a real click would arrive.
                for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
                    picture.dispatchEvent(new MouseEvent(picture, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    static Port port(Module module, int index) {
        // Searches the module's items in order for a Port whose getIndex equals index, skipping
        // items that are not ports; throws an AssertionError naming the index if none matches.
        for (int i = 0; i < module.getItems().size(); i++)
            if (module.getItems().get(i) instanceof Port && ((Port) module.getItems().get(i)).getIndex() == index)
                return (Port) module.getItems().get(i);
        throw new AssertionError("no port " + index);
    }

    static Object value(String oid) {
        // Calls get twice, once for the null check and once for toString; returns null when the
        // agent has no value for the OID.
        return agent.agent().get("127.0.0.1", oid) == null ? null : agent.agent().get("127.0.0.1", oid).toString();
    }

    @Test
    public void lagIsCreatedOnThePictureRenamedAndDeleted() throws Exception {
        DM_Booter booter = RedundancyAppTest.open();
        ModuleLagModel lags = (ModuleLagModel) ModelLookup.getLagModel(window);

        final LagItem item = new LagItem(window);
        edt(new Runnable() {
            public void run() {
                // Performing the item's node opens the LAG table, which then becomes the window's
                // selection read below.
                item.getNode().perform();
            }
        });
        final LagApp lagApp = (LagApp) window.getSelection();
        final LagDialog dialog = (LagDialog) lagApp.getDialog();
        final LagTableModel rows = dialog.tableModel;
        // Starting state from the agent: one LAG, named "uplink", with 2 ports.
        assertEquals(1, rows.getRowCount());
        assertEquals("uplink", rows.getValueAt(0, rows.findColumn("Name")));
        assertEquals("2", rows.getValueAt(0, rows.findColumn("# Ports")));

        // the wizard: base port 1/9, member 1/10, name "trunk"
        click(dialog, "Wizard");
        LagWizard wizard = ((LagWizardWrapper) window.getSelection()).wizard;
        click(wizard.getPanel(), "Next");
        Module first = (Module) window.getDeviceContext().getItems().get(0);
        // Port 1 is already in a LAG and port 5 is redundant, so neither may be picked; clicking
        // port 1 below must leave basePort null, while port 9 is taken.
        assertFalse("a port already in a LAG", wizard.isPortSelectable(port(first, 1)));
        assertFalse("a redundant port", wizard.isPortSelectable(port(first, 5)));
        clickOnPicture(port(first, 1));
        assertNull(wizard.getSelection().basePort);
        clickOnPicture(port(first, 9));
        assertSame(port(first, 9), wizard.getSelection().basePort);
        // Member-ports page: clicking port 10 adds it, then Next moves to the name page.
        click(wizard.getPanel(), "Next");
        clickOnPicture(port(first, 10));
        click(wizard.getPanel(), "Next");
        final JTextField name = ((LagNamePage) wizard.getCurrentStep()).nameField;
        edt(new Runnable() {
            public void run() {
                name.setText("trunk");
            }
        });
        click(wizard.getPanel(), "Next");
        click(wizard.getPanel(), "Finish");
        // Reads back what Finish wrote: "trunk" and "9" under index 103, and 103 in a second
        // table.
        assertEquals("trunk", value(LAG + "2.103"));
        assertEquals("9", value(LAG + "4.103"));
        assertEquals("103", value("1.3.6.1.4.1.81.28.1.4.1.1.15.10.1"));
        // The table now holds two rows, and the new LAG is an element among the first module's
        // items.
        assertEquals(2, rows.getRowCount());
        assertTrue(first.getItems().contains(lags.getLagElement(lags.findGroupByTurboIflIdx(103))));

        // the LAG's own port form
        window.getModels().put(jaltatia.config.form.ConfigForm.class, new ConfigFormListener((ElementConfigRegistry) window.getModel(Configuration.class), window));
        final ConfigNavigationItem configuration = new ConfigNavigationItem(window);
        // Index 101 is the existing LAG, so its form's name field reads "uplink".
        final Object lag = lags.getLagElement(lags.findGroupByTurboIflIdx(101));
        edt(new Runnable() {
            public void run() {
                window.getConfig().setItems(new java.util.Vector(java.util.Collections.singleton(lag)));
                configuration.getNode().perform();
            }
        });
        ConfigFormApp form = (ConfigFormApp) window.getSelection();
        assertEquals(lag, form.getElement());
        assertEquals("uplink", ((CellRenderer) ConfigFormAppTest.field(form.configForm, "LAG Name").getEditor()).text.getText());
        edt(new Runnable() {
            public void run() {
                // Puts the LAG table back as the selection so that its dialog's Wizard button is
                // showing again.
                window.setSelection(lagApp, true);
            }
        });

        // renamed through the wizard in edit mode
        final int trunk = rows.getRows().indexOf(lags.findGroupByTurboIflIdx(103));
        edt(new Runnable() {
            public void run() {
                dialog.table.setRowSelectionInterval(trunk, trunk);
            }
        });
        click(dialog, "Wizard");
        wizard = ((LagWizardWrapper) window.getSelection()).wizard;
        // With a table row selected, the wizard opens in edit mode on the member-ports step, and
        // one Next reaches the name page.
        assertSame(wizard.getMemberPortsStep(), wizard.getCurrentStep());
        click(wizard.getPanel(), "Next");
        final JTextField rename = ((LagNamePage) wizard.getCurrentStep()).nameField;
        edt(new Runnable() {
            public void run() {
                rename.setText("trunk2");
            }
        });
        click(wizard.getPanel(), "Next");
        click(wizard.getPanel(), "Finish");
        assertEquals("trunk2", value(LAG + "2.103"));

        // deleted from the table
        final int renamed = rows.getRows().indexOf(lags.findGroupByTurboIflIdx(103));
        edt(new Runnable() {
            public void run() {
                dialog.table.setRowSelectionInterval(renamed, renamed);
            }
        });
        click(dialog, "Delete");
        click(dialog, "Apply");
        // Polls for up to 50 × 100 ms = 5 s for the table to return to one row after Apply.
        for (int i = 0; i < 50 && rows.getRowCount() != 1; i++)
            Thread.sleep(100);
        assertEquals(1, rows.getRowCount());
        // After the delete, the agent has no value for the LAG at index 103.
        assertNull(value(LAG + "11.103"));
        SwingUtilities.getWindowAncestor(booter).dispose();
    }
}
