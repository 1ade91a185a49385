package unnamed;

import jaltatia.dm.app.DM_AppEnv;

/**
 * The P330 window's menus: the standard ones plus its application items, on the toolbar and under
 * Configure, Actions and Tools.
 */
public class DefaultDataModel extends MenuBuilder
{
    public void addExtraMenus(final ConfigBasePanel panel)
    {
        addAction(new ConfigNavigationItem(panel), actions, toolBar, configureMenu);
        // the VLANs item comes from the VLAN manager the P330 window builds in registerModels
        if (panel instanceof ConfigPanel && ((ConfigPanel) panel).configLoader != null)
            addAction(((ConfigPanel) panel).configLoader.createSession(), actions, toolBar, configureMenu);
        addAction(new LagItem(panel), actions, toolBar, configureMenu);
        addAction(new PortRedundancyPanel(panel), actions, toolBar, configureMenu);
        addAction(new PortMirroringPanel(panel), actions, toolBar, configureMenu);
        addAction(new IpMulticastFilteringPanel(panel), actions, toolBar, configureMenu);
        addAction(new TrapManagersPanel2(panel, new TrapAppLauncherP330()), actions, toolBar, configureMenu);
        addAction(new MacPortSecurityPanel(panel), actions, toolBar, configureMenu);
        addAction(new ChannelGroupsPanel(panel), actions, toolBar, configureMenu);
        addAction(new BackupInterfacesItem(panel), actions, toolBar, configureMenu);
        addAction(new LecInfoItem(panel), actions, toolBar, configureMenu);
        addAction(new CommitPanel(panel), actions, toolBar, actionsMenu);
        // A null toolbar puts this item under Tools only.
        addAction(new AsaLaunchItem(panel), actions, null, toolsMenu);
        // Clear CAM is listed in the Actions menu only, with no toolbar button.
        actionsMenu.add(ClearCam.createMenuItem(panel));

        final String title = "Switch Connected Addresses";
        ActionMenuItem addresses = new ActionMenuItem(title, (String) null, (String) null, title, false);
        addresses.setNode(new AbstractNode2(title) {
            public void perform() {
                // matches below decides which app counts as this table. refreshAll follows.
                connectedAddresses.findOrCreate(panel, false);
                panel.refreshAll();
            }
        });
        // Listed only in the Tools menu, with no toolbar button.
        addAction(addresses, actions, toolsMenu);
    }

    /**
     * Opens the read-only table of the addresses the switch has learned: the bridge forwarding
     * table (BRIDGE-MIB dot1dTpFdbTable 1.3.6.1.2.1.17.4.3.1: .1 address, .2 port, .3 status).
     */
    public static FormSourceBase connectedAddresses = new FormSourceBase() {
        public boolean matches(App app, DM_AppEnv env) {
            return app instanceof SwitchConnectedAddressesApp;
        }

        public App createNew(DM_AppEnv env) {
            SwitchConnectedAddressesApp app = new SwitchConnectedAddressesApp();
            // Headings and column OIDs pair up by position, so adding a column means adding to
            // both arrays.
            app.init(new SnmpTablePanel(env.getDeviceContext().getOwner().getSession(),
                new String[] {"MAC Address", "Port", "Status"},
                new String[] {".1.3.6.1.2.1.17.4.3.1.1", ".1.3.6.1.2.1.17.4.3.1.2", ".1.3.6.1.2.1.17.4.3.1.3"}));
            // The rows are read as soon as the app is created.
            app.refresh();
            return app;
        }
    };
}
