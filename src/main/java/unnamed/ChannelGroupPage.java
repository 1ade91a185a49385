/*
 * Builds and runs a tabbed editor for one WAN channel group or one serial port, combining a
 * settings form, optional advanced options, a frame-relay form, a sub-interface table and a DLCI
 * table. The two static factories bind each tab to a ConfigEntry that shares the frame-relay
 * tracker's SNMP session, pick one of two constructors by tab count, then call initChannelGroup or
 * initPort, which fill config, appEnv and either portIndex or port. loadState depends on that init
 * step: it reads the RESET attribute from config, relearns all channels when RESET was edited, and
 * selects getTarget, which returns port when set and otherwise looks the group up by portIndex.
 * commit stops the user leaving a table tab with unapplied row changes unless they agree to
 * discard them.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.wan.PortWAN_V35;
import jaltatia.p330dm.element.wan.kernel.ChannelGroup;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.event.ChangeListener;

public class ChannelGroupPage extends TabbedConfigForm {
    /**
     * Tab title, built by the factories as session name, dash, shelf number, comma and port name;
     * returned by getTitle.
     */
    public String name = null;
    /**
     * Both table fields are taken in the constructors from the SubInterfacePanel tab, read as a
     * TablePanel.
     */
    public DataTable dlcis = null;
    public EditableTableModel subInterfaces = null;
    public Configuration config = null;
    /**
     * Manager given to the constructor; loadState calls its learnAll and getTarget reads its
     * channel group learner.
     */
    public WanChannelManager context = null;
    /**
     * Channel group number used by getTarget when no port is set; stays -1 on pages built by
     * createUspPage.
     */
    public int portIndex = -1;
    public DM_AppEnv appEnv = null;
    /**
     * Non-null only after initPort; its presence switches hasPort and getTarget to port mode.
     */
    public PortWAN_V35 port = null;

    /**
     * Builds the page for channel group number portIndex with frame-relay rows for sub. Unframed
     * groups get four tabs without the advanced panel, other groups five; help ids are assigned by
     * tab position, so they must follow the order of the constructor's panel array.
     */
    public static ChannelGroupPage createChannelGroupPage(int portIndex, int sub, WanChannelManager manager, DM_AppEnv env) {
        // The group must exist: isUnframed is called on it below without a null check.
        ChannelGroup group = manager.getChannelGroupLearner().getGroupByNumber(portIndex);
        ConfigForm usp = new ChannelGroupForm();
        ChannelGroupPanel2 moreOptions = new ChannelGroupPanel2(manager, portIndex);
        ConfigEntry config = new PortRowSet(sub);
        ConfigEntry settings = new PortSettingsGroup2(portIndex);
        SNMP_Session session = manager.getFrameRelayTracker().getSession();
        // Both entries use the same SNMP_Session taken from the tracker.
        config.setSession(session);
        settings.setSession(session);
        try {
            usp.setConfiguration(settings);
        } catch (Exception v35) {
            v35.printStackTrace();
        }
        Port2 port = manager.getFrameRelayTracker().findSessionByIndex(new Integer(sub));
        // When no Port2 is found for sub the title falls back to shelf 0 and an empty name, so a
        // session named A gives A-0 followed by a comma and space.
        int number = (port != null ? port.getShelfNumber() : 0);
        String location = (port != null ? port.getName(): "");
        String name = manager.getFrameRelayTracker().getSessionName() + "-" + number + ", " + location;
        ChannelGroupPage page;
        if (group.isUnframed()) {
            page = new ChannelGroupPage(name, usp, config, sub, manager);
            // Must follow construction: the constructors do not set config, appEnv or portIndex,
            // and loadState and getTarget read them.
            page.initChannelGroup(settings, env, portIndex);
            HelpManager.setHelpId(page.getForms()[0].getPanel(), "cg_channel_group");
            HelpManager.setHelpId(page.getForms()[1].getPanel(), "cg_fr");
            HelpManager.setHelpId(page.getForms()[2].getPanel(), "cg_sub_fr");
            HelpManager.setHelpId(page.getForms()[3].getPanel(), "cg_dlcis");
        }
        else {
            page = new ChannelGroupPage(name, usp, moreOptions, config, sub, manager);
            page.initChannelGroup(settings, env, portIndex);
            HelpManager.setHelpId(page.getForms()[0].getPanel(), "cg_channel_group");
            HelpManager.setHelpId(page.getForms()[1].getPanel(), "cg_advanced");
            HelpManager.setHelpId(page.getForms()[2].getPanel(), "cg_fr");
            HelpManager.setHelpId(page.getForms()[3].getPanel(), "cg_sub_fr");
            HelpManager.setHelpId(page.getForms()[4].getPanel(), "cg_dlcis");
        }
        page.setModified(true);
        return page;
    }

    /**
     * Initialize underlying variables.
     */
    public void initChannelGroup(Configuration config, DM_AppEnv env, int portIndex) {
        this.config = config;
        this.appEnv = env;
        this.portIndex = portIndex;
    }

    /**
     * Initialize underlying variables.
     */
    public void initPort(Configuration config, DM_AppEnv env, PortWAN_V35 port) {
        this.config = config;
        this.appEnv = env;
        this.port = port;
    }

    public boolean hasPort() {
        return port != null;
    }

    /**
     * Load the form state and re-learn the channels when required.
     */
    public void loadState(ErrorListener msgHandler) throws Exception {
        // Read before super.loadState runs, so the relearn decision uses the RESET flag as it
        // stood before loading; config must already be set by initChannelGroup or initPort.
        boolean reset = config.getAttribute(ChannelGroupAttributes.RESET).isModified();
        // msgHandler may be null; a non-null one must be an ApplyResult, since its error list is
        // checked next, and any errors end the method before the relearn and storeState.
        super.loadState(msgHandler);

        // Stop if any errors occurred.
        if (msgHandler != null && !((ApplyResult) msgHandler).getErrors().isEmpty())
            return;

        if (reset) {
            // Re-read information.
            Exception e = null;
            // A relearn failure is held rather than thrown so the refresh below still runs; it is
            // rethrown afterwards, which also skips storeState.
            try {
                context.learnAll();
            }
            catch (Exception g) {
                e = g;
            }

            // Force a refresh.
            WanFormSource source = new WanFormSource(appEnv);
            // getTarget looks the group up again by number, so after learnAll the selection uses
            // what the learner now holds.
            source.setSelection(getTarget());
            if (e != null)
                throw e;
        }
        // Reached only when there were no load errors and no relearn failure.
        storeState(msgHandler);
    }

    /**
     * Get port or channel group that is contained in this form.
     */
    public Object getTarget() {
        // Port pages answer with the port; group pages look the group up by number on each call
        // rather than caching it.
        if (hasPort())
            return port;
        else
            return context.getChannelGroupLearner().getGroupByNumber(portIndex);
    }

    /**
     * Builds the five-tab page for a serial port: serial settings and advanced line settings for
     * groupIndex, then frame relay, sub-interfaces and DLCIs for subPortIndex. initPort sets port,
     * so getTarget returns the port and portIndex stays -1.
     */
    public static ChannelGroupPage createUspPage(int groupIndex, int subPortIndex, WanChannelManager manager, DM_AppEnv env, PortWAN_V35 port) {
        ConfigForm usp = new SerialPortForm();
        ConfigForm advanced = new AdvancedForm();
        ConfigEntry config = new PortSettingsConfig(groupIndex);
        ConfigEntry table = new PortConfigTable(groupIndex);
        ConfigEntry entry = new PortRowSet(subPortIndex);
        SNMP_Session session = manager.getFrameRelayTracker().getSession();
        config.setSession(session);
        table.setSession(session);
        entry.setSession(session);
        Port2 p = manager.getFrameRelayTracker().findSessionByIndex(new Integer(subPortIndex));
        int number = (p != null ? p.getShelfNumber() : 0);
        String location = (p != null ? p.getName(): "");
        String name = manager.getFrameRelayTracker().getSessionName() + "-" + number + ", " + location;

        // Binding failures are printed and construction continues.
        try {
            usp.setConfiguration(config);
            advanced.setConfiguration(table);
        }
        catch (Exception v35) {
            v35.printStackTrace();
        }
        ChannelGroupPage page = new ChannelGroupPage(name, usp, advanced, entry, subPortIndex, manager);
        page.initPort(config, env, port);
        HelpManager.setHelpId(page.getForms()[0].getPanel(), "usp_serial_port");
        HelpManager.setHelpId(page.getForms()[1].getPanel(), "usp_advanced");
        HelpManager.setHelpId(page.getForms()[2].getPanel(), "usp_fr");
        HelpManager.setHelpId(page.getForms()[3].getPanel(), "usp_sub_fr");
        HelpManager.setHelpId(page.getForms()[4].getPanel(), "usp_dlcis");
        page.setModified(true);
        return page;
    }

    /**
     * Construct tabbed form.
     */
    public ChannelGroupPage(String name, ConfigForm usp, ConfigurablePanel moreOptions,
                            ConfigEntry config, int sub, WanChannelManager manager) {
        // Tab order is usp, moreOptions, frame relay, sub-interfaces, DLCIs; the getForms indices
        // in the factories rely on it.
        super(new ConfigurablePanel[] {
              usp,
              moreOptions,
              FrameRelayConfig.create(config, "Frame Relay"),
              SubInterfacePanel.createPanel(manager, sub, "Sub-Interfaces"),
              DlciTablePanel.createPanel(manager, sub, "DLCIs")
        });

        new PortRowSet(sub).setSession(manager.getFrameRelayTracker().getSession());

        // Index 3 is the SubInterfacePanel in this layout; the four-tab constructor reads the same
        // panel at index 2.
        dlcis = ((TablePanel) super.forms[3]).getDataTable();
        subInterfaces = ((TablePanel) super.forms[3]).getColumnList();
        this.name = name;
        this.context = manager;
    }

    /**
     * Construct tabbed form.
     */
    public ChannelGroupPage(String name, ConfigForm usp,
                            ConfigEntry config, int sub, WanChannelManager manager) {
        // Four tabs: usp, frame relay, sub-interfaces, DLCIs, so every later tab sits one index
        // lower than in the five-tab layout.
        super(new ConfigurablePanel[] {
              usp,
              FrameRelayConfig.create(config, "Frame Relay"),
              SubInterfacePanel.createPanel(manager, sub, "Sub-Interfaces"),
              DlciTablePanel.createPanel(manager, sub, "DLCIs")
        });

        new PortRowSet(sub).setSession(manager.getFrameRelayTracker().getSession());

        dlcis = ((TablePanel) super.forms[2]).getDataTable();
        subInterfaces = ((TablePanel) super.forms[2]).getColumnList();
        this.name = name;
        this.context = manager;
    }

    /**
     * Detect any unapplied changes.
     */
    public void commit() throws Exception {
        // Only table tabs are checked for pending row changes; other forms pass without a prompt.
        if (!(super.currentForm instanceof TablePanel))
            return;
        TablePanel panel = (TablePanel) super.currentForm;
        EditableTableModel fr = panel.getColumnList();
        // The row lists returned for 3 and 4 decide the prompt: when both are empty nothing is
        // pending and commit returns.
        Vector one = fr.getRows(3);
        Vector two = fr.getRows(4);
        // Otherwise a modal dialog asks: OK clears the pending changes and commit returns
        // normally, while Cancel or closing the dialog throws, so the commit fails.
        if (one.size() <= 0 && two.size() <= 0)
            return;

        // Ask whether the changes may be discarded.
        if (JOptionPane.showConfirmDialog(getPanel(), "Lose changes?",
                                          "Changes were made",
                                          JOptionPane.OK_CANCEL_OPTION,
                                          JOptionPane.WARNING_MESSAGE) == JOptionPane.OK_OPTION)
            fr.clearChanges();
        else
            throw new Exception("Please apply current changes first!");
    }

    public DataTable getDlcis() {
        return dlcis;
    }

    public EditableTableModel getSubInterfaces() {
        return subInterfaces;
    }

    public ConfigurablePanel getSelectedPage() {
        // Maps the tab pane's selected component back to its form through formsByComponent.
        return (ConfigurablePanel) super.formsByComponent.get(super.tabPane.getSelectedComponent());
    }

    public String getTitle() {
        return name;
    }

    public void addChangeListener2(ChangeListener l) {
        super.tabPane.addChangeListener(l);
    }
}
