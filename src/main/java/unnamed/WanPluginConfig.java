package unnamed;

import jaltatia.p330dm.element.wan.PluginWan;

/**
 * The hardware rows of a WAN plug-in, read over the router's own agent (the plug-in is module 1
 * there). OIDs, chosen beside the rows the code holds (the serial number column 494.12.1.1.1.4 and
 * the router's device type 6889.2.1.6.2.1.1.0):
 * <ul>
 * <li>hardware version 1.3.6.1.4.1.494.12.1.1.1.5.1; firmware version .6.1; boot version .7.1</li>
 * <li>module status 1.3.6.1.4.1.6889.2.1.6.2.1.2.0 (1 up, 2 down); admin state .2.1.3.0
 * (1 enable, 2 disable); device mode .2.1.1.0 (1 E1, 2 T1)</li>
 * <li>module name, up time and location: the router's sysName, sysUpTime and sysLocation</li>
 * </ul>
 */
public class WanPluginConfig extends ConfigEntry {

    public PluginWan plugin = null;

    public WanPluginConfig(PluginWan plugin) {
        this.plugin = plugin;
        // The rows are read over the plug-in's own configuration session, not the stack's.
        setSession(plugin.getConfig().getSession());
        addAttribute(new MappedRow(SwitchStrings.hardwareVersion, ".1.3.6.1.4.1.494.12.1.1.1.5.1", true));
        // Status 1 shows as up and 2 as down; no other value has a pair here.
        addAttribute(new MappedRow(ModuleStrings.moduleStatus, ".1.3.6.1.4.1.6889.2.1.6.2.1.2.0",
            new ValuePair[] {new ValuePair(Attr.ADMIN_STATE_UP, new Integer(1)),
                new ValuePair(Attr.ADMIN_STATE_DOWN, new Integer(2))}, true));
    }

    /**
     * The plug-in, whose model name titles the form.
     */
    public Object getIdentifier() {
        // The plug-in object itself, so every config of one plug-in has the same identifier.
        return plugin;
    }
}
