/*
 * Builds the tabbed configuration dialog for a PPP session. It finds the session's channel group
 * through the shelf's channel-group learner and binds a channel-group form and a PPP form to
 * entries that share the PPP tracker's session. An unframed group gets these two tabs; any other
 * group also gets an advanced panel between them. In both variants loadState relearns all channel
 * data after a successful load in which encapsulation had been edited, then reselects the same
 * group.
 */
package unnamed;

import jaltatia.config.form.ConfigForm;
import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.wan.kernel.ChannelGroup;
import jaltatia.p330dm.element.wan.kernel.PPPSession;

public class PppTabbedFormFactory {

    public String title = null;
    public DM_AppEnv appEnv = null;

    //factory method
    public static TabbedConfigForm createTabbedForm(PPPSession source,
                                                    DM_AppEnv appEnv) {

        System.err.println("creating tabbedForm instance");

        // The group key and the session's port number key different entries: the first selects the
        // port-settings row, the second selects the PPP session row.
        int portIndex = source.getChannelGroup().getGroupKey();
        int configEntry = source.getPortNumber();
        WanChannelManager mgr = source.getShelf();


        ChannelGroupManager learner = mgr.getChannelGroupLearner();
        ChannelGroup group = learner.getGroupByNumber(portIndex);
        ConfigForm channelGroupForm = new ChannelGroupForm();
        ConfigurablePanel advancedForm = new ChannelGroupPanel2(mgr, portIndex);
        ConfigForm pppForm = new PppForm();


        // Final because the anonymous getTitle overrides capture it; for example type "PPP", port
        // 3 and name "wan1" give "PPP-3, wan1".
        final String title = source.getTypeName() +
                "-" +
                source.getPortNumber() + ", " +
                source.getName();

        ConfigEntry tabEntry = new PortSettingsGroup2(portIndex);
        ConfigEntry pppEntry = new PppSessionTable(configEntry);
        // These final copies exist so the anonymous loadState overrides can reach the manager, the
        // group key and the settings entry.
        final WanChannelManager channelManager = mgr;
        final int port = portIndex;

        final ConfigEntry portSettings = tabEntry;


        // Both entries are given the same session object, so the two tabs work against one
        // connection.
        tabEntry.setSession(source.getShelf().getPppTracker().getSession());
        pppEntry.setSession(source.getShelf().getPppTracker().getSession());
        // A failure here is only printed, so the dialog is still built and returned even if a form
        // lacks its configuration.
        try {
            channelGroupForm.setConfiguration(tabEntry);
            pppForm.setConfiguration(pppEntry);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TabbedConfigForm tabbedForm = null;
        // An unframed group gets no advanced tab, which shifts the PPP form to index 1 for the
        // help ids below.
        if (group.isUnframed()) {
            tabbedForm = new TabbedConfigForm(new ConfigurablePanel[]{
                    channelGroupForm, pppForm}) {
                public String getTitle() {
                    return title;
                }

                public void loadState(ErrorListener l) throws Exception {
                    // Sampled before super.loadState(l) runs, so the check is not affected by
                    // anything the load does to the modified flag.
                    boolean needsLearning = portSettings.
                            getAttribute(ChannelGroupAttributes.encapsulation).isModified();
                    super.loadState(l);
                    // The listener is cast to ApplyResult, so any other non-null listener type
                    // throws ClassCastException; when errors were reported, relearning is skipped.
                    if (l != null && !((ApplyResult) l).getErrors().isEmpty())
                        return;
                    if (needsLearning) {
                        // A failure of learnAll is held back until the group has been reselected,
                        // so the selection is refreshed even when learning fails and the error
                        // still reaches the caller.
                        Exception ex = null;
                        try {
                            channelManager.learnAll();
                        } catch (Exception e) {
                            ex = e;
                        }

                        ChannelGroup selObject = channelManager.
                                getChannelGroupLearner().getGroupByNumber(port);
                        WanFormSource fs = new WanFormSource(appEnv);
                        fs.setSelection(selObject);

                        if (ex != null) throw ex;
                    }
                }
            };
            // Help ids follow tab position: index 0 is the channel-group form and index 1 is the
            // PPP form.
            HelpManager.setHelpId(
                    tabbedForm.getForms()[0].getPanel(), "cg_channel_group");
            HelpManager.setHelpId(
                    tabbedForm.getForms()[1].getPanel(), "cg_ppp");
        } else {
            tabbedForm = new TabbedConfigForm(new ConfigurablePanel[]{
                    channelGroupForm, advancedForm, pppForm
            }) {
                public String getTitle() {
                    return title;
                }

                // Same sequence as the unframed variant: sample the flag, load, stop on reported
                // errors, otherwise relearn, reselect and rethrow any learning failure.
                public void loadState(ErrorListener l) throws Exception {
                    boolean needsLearning = portSettings.
                            getAttribute(ChannelGroupAttributes.encapsulation).isModified();
                    super.loadState(l);
                    if (l != null && !((ApplyResult) l).getErrors().isEmpty())
                        return;
                    if (needsLearning) {
                        Exception ex = null;
                        try {
                            channelManager.learnAll();
                        } catch (Exception e) {
                            ex = e;
                        }

                        ChannelGroup selObject =
                                channelManager.getChannelGroupLearner().getGroupByNumber(port);
                        WanFormSource fs = new WanFormSource(appEnv);
                        fs.setSelection(selObject);

                        if (ex != null) throw ex;
                    }
                }
            };
            // With three tabs, indexes 0, 1 and 2 are the channel-group, advanced and PPP panels.
            HelpManager.setHelpId(tabbedForm.getForms()[0].getPanel(),
                                  "cg_channel_group");
            HelpManager.setHelpId(tabbedForm.getForms()[1].getPanel(),
                                  "cg_advanced");
            HelpManager.setHelpId(tabbedForm.getForms()[2].getPanel(), "cg_ppp");
        }
        return tabbedForm;
    }
}
