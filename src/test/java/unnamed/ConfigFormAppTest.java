package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jaltatia.config.form.ConfigForm;
import jaltatia.dm.app.DM_Booter;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.snmp4j.smi.OctetString;

import agent.AgentRule;

/** The Configuration item on the stack opens the Device Information form, which reads and writes the agent. */
public class ConfigFormAppTest {

    @ClassRule
    public static AgentRule agent = new AgentRule();

    static void flush() throws Exception {
        for (int i = 0; i < 3; i++)
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
    }

    static FormField field(ConfigurablePanel form, String title) {
        ConfigurablePanel[] tabs = form instanceof TabbedConfigForm ? ((TabbedConfigForm) form).getForms()
            : new ConfigurablePanel[] {form};
        for (int i = 0; i < tabs.length; i++)
            for (int j = 0; j < ((ConfigForm) tabs[i]).fields.length; j++)
                if (((ConfigForm) tabs[i]).fields[j].getTitle().equals(title))
                    return ((ConfigForm) tabs[i]).fields[j];
        throw new AssertionError("no field " + title);
    }

    @Test
    public void deviceInformationReadsAndWritesTheSystemName() throws Exception {
        DM_Booter booter = ConfigBasePanelTest.booter();
        final ConfigBasePanel window = (ConfigBasePanel) booter.appController;
        ElementConfigRegistry registry = new ElementConfigRegistry(window);
        window.getModels().put(Class.forName("jaltatia.config.Configuration"), registry);
        window.getModels().put(Class.forName("jaltatia.config.form.ConfigForm"), new ConfigFormListener(registry, window));
        final ConfigNavigationItem configuration = new ConfigNavigationItem(window);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Vector items = new Vector();
                items.add(window.getDeviceContext());
                window.getConfig().setItems(items);
                configuration.getNode().perform();
            }
        });
        flush();
        ConfigFormApp app = (ConfigFormApp) window.getSelection();
        assertEquals(window.getDeviceContext(), app.getElement());
        final BasicFormDialog dialog = (BasicFormDialog) app.getDialog();
        final CellRenderer name = (CellRenderer) field(app.configForm, "System Name").getEditor();
        assertEquals("p330-stack", name.text.getText());

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                name.text.setText("lab-stack");
            }
        });
        flush();
        assertTrue(dialog.applyButton.isEnabled());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                dialog.applyButton.doClick();
            }
        });
        flush();
        try {
            assertEquals("lab-stack", agent.agent().get("127.0.0.1", "1.3.6.1.2.1.1.5.0").toString());
        } finally {
            agent.agent().put("127.0.0.1", "1.3.6.1.2.1.1.5.0", new OctetString("p330-stack"));
        }
        SwingUtilities.getWindowAncestor(booter).dispose();
    }
}
