/*
 * Assembles a three-tab form for one PPP session on a V.35 WAN port: serial port settings,
 * advanced line settings and PPP settings. Each tab reads its own configuration table. The port
 * tables are keyed by the port's SNMP index and the PPP table by the session's port number. All
 * three tables get the session from the shelf's PPP tracker. The tabbed form's loadState relearns
 * the channels and reselects the port when encapsulation was modified.
 */
package unnamed;

import jaltatia.config.form.ConfigForm;
import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.wan.PortWAN_V35;
import jaltatia.p330dm.element.wan.kernel.PPPSession;

public class PppSessionFormsBuilder
{

    public PppSessionFormsBuilder()
    {
        description = null;
        port = null;
    }

    /**
     * Everything the anonymous form needs after this method returns, namely the settings, manager,
     * env and port, is copied into its final fields.
     */
    public static TabbedConfigForm buildPppForms(final PPPSession session, final PortWAN_V35 port,
                                                 final WanChannelManager manager, final DM_AppEnv env)
    {
        int portIndex = port.getSnmpIndex();
        int pppIndex = session.getPortNumber();
        ConfigForm portPanel = new SerialPortForm();
        ConfigForm advPanel = new AdvancedForm();
        ConfigForm pppPanel = new PppForm();
        // The title is type name, "-", port number, ", ", name. For example, a type name "PPP",
        // port 3 and name "wan1" give "PPP-3, wan1".
        final String tabTitle = (new StringBuffer()).append(session.getTypeName()).append("-").append(session.getPortNumber())
                .append(", ").append(session.getName()).toString();
        final ConfigEntry portSettings = new PortSettingsConfig(portIndex);
        ConfigEntry advSettings = new PortConfigTable(portIndex);
        ConfigEntry pppSettings = new PppSessionTable(pppIndex);
        // All three tables share the same tracker session, so every tab reads and writes through
        // one connection.
        portSettings.setSession(session.getShelf().getPppTracker().getSession());
        advSettings.setSession(session.getShelf().getPppTracker().getSession());
        pppSettings.setSession(session.getShelf().getPppTracker().getSession());
        // One try covers all three tabs, so a failure in the serial tab leaves the advanced and
        // PPP tabs unconfigured. The tabbed form is still built.
        try {
            portPanel.setConfiguration(portSettings);
            advPanel.setConfiguration(advSettings);
            pppPanel.setConfiguration(pppSettings);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        TabbedConfigForm tabs = new TabbedConfigForm(new ConfigurablePanel[] {
                portPanel, advPanel, pppPanel
        }) {

            public String getTitle()
            {
                return title;
            }

            // The encapsulation modified flag is read from the serial-port entry before
            // super.loadState runs, so the decision uses the state from before loading.
            public void loadState(ErrorListener callback) throws Exception
            {
                boolean wasActive = settings.getAttribute(ChannelGroupAttributes.encapsulation).isModified();
                super.loadState(callback);
                // The early return skips relearning whenever the load reported errors. A non-null
                // callback must be an ApplyResult, or the cast throws ClassCastException.
                if(callback != null && !((ApplyResult)callback).getErrors().isEmpty())
                    return;
                // A changed encapsulation needs the channels relearned and the port selected again
                if(wasActive) {
                    // The learn failure is held back so that the port is still reselected in the
                    // WAN form source, and it is rethrown only after that.
                    Exception learnError = null;
                    try {
                        channelManager.learnAll();
                    } catch(Exception ex) {
                        learnError = ex;
                    }
                    new WanFormSource(appEnv).setSelection(wanPort);
                    if(learnError != null)
                        throw learnError;
                }
            }

            private final String title;
            private final ConfigEntry settings;
            private final WanChannelManager channelManager;
            private final DM_AppEnv appEnv;
            private final PortWAN_V35 wanPort;

            {
                title = tabTitle;
                settings = portSettings;
                channelManager = manager;
                appEnv = env;
                wanPort = port;
            }
        };
        // The help ids are matched to tabs by position, so they must follow the panel array order
        // of serial, advanced, PPP.
        HelpManager.setHelpId(tabs.getForms()[0].getPanel(), "usp_serial_port");
        HelpManager.setHelpId(tabs.getForms()[1].getPanel(), "usp_advanced");
        HelpManager.setHelpId(tabs.getForms()[2].getPanel(), "usp_ppp");
        return tabs;
    }

    public String description;
    public PortWAN_V35 port;
}
