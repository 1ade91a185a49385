package unnamed;

import jaltatia.p330dm.element.wan.PluginWan;

/**
 * The module rows of a WAN plug-in over the router's own agent, where the plug-in is module 1:
 * the module table rows the stack's modules show too, and the device rows whose OIDs
 * WanPluginConfig lists.
 */
public class WanPluginOptions extends ConfigEntry {

    /**
     * Always 1: on the router's agent the plug-in is module 1, and every module-indexed row below
     * uses this index.
     */
    public static final IndexProvider ROUTER_MODULE = new IndexProvider() {
        public int getIndex() {
            return 1;
        }
    };

    /**
     * Unlike WanPluginConfig, the plug-in is not kept; only its session is used.
     */
    public WanPluginOptions(PluginWan plugin) {
        setSession(plugin.getConfig().getSession());
        // The router's sysName serves as the module name.
        addAttribute(new MappedRow(SwitchStrings.moduleName, ".1.3.6.1.2.1.1.5.0", true));
        addAttribute(new ChannelRow(ROUTER_MODULE));
        addAttribute(new MacAddressField(ROUTER_MODULE));
        addAttribute(new MappedRow(SwitchStrings.firmwareVersion, ".1.3.6.1.4.1.494.12.1.1.1.6.1", true));
        addAttribute(new MappedRow(SwitchStrings.bootVersion, ".1.3.6.1.4.1.494.12.1.1.1.7.1", true));
        addAttribute(new PortRowEntry(ROUTER_MODULE, null));
        addAttribute(new MappedRow(SwitchStrings.uptime, ".1.3.6.1.2.1.1.3.0", true));
        addAttribute(new MappedRow(DeviceStrings.deviceMode, ".1.3.6.1.4.1.6889.2.1.6.2.1.1.0",
            new ValuePair[] {new ValuePair("E1", new Integer(1)), new ValuePair("T1", new Integer(2))}, false));
        addAttribute(new WanPortTypeOid(ROUTER_MODULE));
        addAttribute(new WanPortFunctionOid(ROUTER_MODULE));
        addAttribute(new MappedRow(ModuleStrings.moduleLocation, ".1.3.6.1.2.1.1.6.0", true));
        // Admin state 1 and 2 map to option one and two, which WanPluginConfig lists as enable and
        // disable.
        addAttribute(new MappedRow(Attr.adminState, ".1.3.6.1.4.1.6889.2.1.6.2.1.3.0",
            new ValuePair[] {new ValuePair(Attr.optionOne, new Integer(1)),
                new ValuePair(Attr.optionTwo, new Integer(2))}, false));
    }
}
