package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.PortGBIC_NotSupported;
import jaltatia.p330dm.element.PortGBIC_SFP_NotSupported;
import jaltatia.p330dm.element.mg.MM_VOIP;
import jaltatia.p330dm.element.mg.ModuleG700;
import jaltatia.p330dm.element.wan.PluginWan;
import jaltatia.p330dm.element.wan.PortWAN_V35;
import jaltatia.p330dm.element.wan.kernel.ChannelGroup;

/**
 * Makes the configuration form of an element: the registry gives the element's configuration and
 * the form factory that fits that configuration builds the form.
 * <ul>
 * <li>Registry (the stack): DeviceInformationForms.</li>
 * <li>Modules: PortCounterGroup (P333T-PWR) ConfigPanelFactory, with its Power tab;
 * ModuleP333R/ModuleP333RLBConfiguration FormFactory (expansion fields and Route Mode);
 * ModuleP332Configuration (the -ML modules) PowerForms (Route Mode, no expansion fields); any
 * other ModuleP330Configuration, and the cascade up and down links, ExpansionForms. Their
 * Operational Status is the propagated status of the element (EnvItem).</li>
 * <li>Ports: PoePortGroup FullConfigFactory (General, Advanced, 802.1X, Power);
 * PortPropertyGroup and AlternatePortGroup PortFormsFactory (General, Advanced, 802.1X);
 * ExtendedPortGroup (100Base-F) PortConfigForms (no auto negotiation); BridgeGroup (1000Base-X)
 * BasicConfigFactory; PortMonitorGroup and SecurityTableGroup (1000Base-TX) ReducedConfigFactory;
 * SwitchGroup (GBIC) PortFormFactory, and FibreChannelGbicForm for a GBIC the switch does not
 * support.</li>
 * <li>LAGs: AtmServiceGroup (WAN LAG, with auto negotiation) PortConfigLiteForms; AtmSlotGroup
 * and AtmPortGroup (Ethernet and ATM LAG) PortPanelFactory.</li>
 * </ul>
 * <li>ATM uplink ports: the port form of TestForm (port type and functionality).</li>
 * <li>Media gateway parts: the MG (ModuleTable) MgConfigForm, the MGP (Mg700ConfigForm)
 * MgpConfigForm, a media module ModuleSettingsForm (the VoIP module VoipConfigurationForm), a
 * media port FormCollection.</li>
 * <li>The media gateway (SnmpSessionConfig): TabbedModuleForm (General, MG, MGP, MGC).</li>
 * <li>A WAN plug-in (no configuration of its own): WanPluginForm.</li>
 * <li>A channel group and a V.35 port, over the router's agent: the form ConfigFormWANApp gives.</li>
 * Any other element has no form here (null).
 */
public class ConfigFormListener {

    public ElementConfigRegistry registry = null;
    public DM_AppEnv appEnv = null;

    public ConfigFormListener(ElementConfigRegistry registry, DM_AppEnv appEnv) {
        this.registry = registry;
        this.appEnv = appEnv;
    }

    /**
     * The WAN elements are taken before the registry lookup, since their forms build their own
     * configurations.
     */
    public ConfigurablePanel createFor(Titled element) {
        // the WAN forms build their own configurations
        if(element instanceof ChannelGroup || element instanceof PortWAN_V35)
            return ConfigFormWANApp.createPanel(element, appEnv);

        // When the registry gives null, no configuration test matches. Only a PluginWan element
        // still gets a form.
        Configuration configuration = (Configuration)registry.getConfiguration(element);

        // The stack's Registry is tested first, ahead of every module and port class.
        if(configuration instanceof Registry)
            return DeviceInformationForms.create((ConfigEntry)configuration);

        // The media gateway's form is its own (TabbedModuleForm), though its configuration is a
        // module's: General over the stack's agent, MG, MGP and MGC over the gateway's agent.
        if(configuration instanceof SnmpSessionConfig) {
            ConfigEntry module = (ConfigEntry)configuration;
            // The element is cast to ModuleG700, so any other element with a SnmpSessionConfig
            // throws a ClassCastException. Two sessions are passed: the module's own and the
            // gateway's.
            return TabbedModuleForm.create((IndexProvider)module.getIdentifier(), module.getSession(),
                ((ModuleG700)element).getSessionHolder().getSession(), element.getTitle(), new EnvItem(appEnv, element));
        }

        // modules
        if(configuration instanceof ModuleP330Configuration
           || configuration instanceof CascadeUpConfiguration
           || configuration instanceof CascadeDownConfiguration) {
            ConfigEntry module = (ConfigEntry)configuration;
            // The status row is added before the form is built, so the form can show it.
            addStatusItem(module, element);

            // The first match wins. ExpansionForms takes every module, cascade up or cascade down
            // configuration not matched above.
            if(module instanceof PortCounterGroup)
                return ConfigPanelFactory.buildConfigPanel(module);
            if(module instanceof ModuleP333RConfiguration || module instanceof ModuleP333RLBConfiguration)
                return FormFactory.createForms(module);
            if(module instanceof ModuleP332Configuration)
                return PowerForms.createForms(module);
            return ExpansionForms.createForms(module);
        }

        // ports
        if(configuration instanceof PoePortGroup)
            return FullConfigFactory.create((ConfigEntry)configuration);
        if(configuration instanceof PortPropertyGroup)
            return PortFormsFactory.createPortForm((ConfigEntry)configuration);
        if(configuration instanceof ExtendedPortGroup)
            return PortConfigForms.create((ConfigEntry)configuration);
        if(configuration instanceof SwitchGroup) {
            // An unsupported GBIC or SFP gets the fibre-channel form instead of the switch port
            // form.
            if(element instanceof PortGBIC_NotSupported || element instanceof PortGBIC_SFP_NotSupported)
                return FibreChannelGbicForm.create((ConfigEntry)configuration);
            PortIdentity port = (PortIdentity)((ConfigEntry)configuration).getIdentifier();
            // The title is "module/port". For example, module 3 and port 12 give "3/12".
            return PortFormFactory.create((ConfigEntry)configuration, port.getModule() + "/" + port.getPort());
        }
        if(configuration instanceof BridgeGroup)
            return BasicConfigFactory.create((ConfigEntry)configuration);
        if(configuration instanceof SecurityTableGroup)
            return ReducedConfigFactory.create((ConfigEntry)configuration);
        if(configuration instanceof PortATMConfiguration)
            return TestForm.create((ConfigEntry)configuration, element.getTitle());

        // the media gateway's parts, over the gateway's own agent: MG, MGP, media modules (the VoIP
        // module has its VoIP form) and their ports
        if(configuration instanceof ModuleTable)
            return bind(new MgConfigForm(), configuration);
        if(configuration instanceof Mg700ConfigForm)
            return bind(new MgpConfigForm(), configuration);
        if(configuration instanceof ModuleConfiguration) {
            // The VoIP module gets its own form and no status row.
            if(element instanceof MM_VOIP)
                return VoipConfigurationForm.create(((ConfigEntry)configuration).getSession(), element.getTitle());
            addStatusItem((ConfigEntry)configuration, element);
            return ModuleSettingsForm.create((ConfigEntry)configuration, element.getTitle());
        }
        if(configuration instanceof SlotStatusGroup)
            return FormCollection.create((ConfigEntry)configuration, element.getTitle());

        // LAGs
        if(configuration instanceof AtmBaseGroup) {
            // The LAG's slot number as text. For example, slot 5 gives "5".
            String lag = String.valueOf(((SlotNumbered)((ConfigEntry)configuration).getIdentifier()).getSlot());
            if(configuration instanceof AtmServiceGroup)
                return PortConfigLiteForms.create((ConfigEntry)configuration, lag);
            return PortPanelFactory.createPortPanel((ConfigEntry)configuration, lag);
        }

        // a WAN plug-in: its module rows over the router's own agent
        if(element instanceof PluginWan)
            return WanPluginForm.create(new ConfigEntry[] {new WanPluginConfig((PluginWan)element),
                new WanPluginOptions((PluginWan)element)}, (AbstractNode)element);

        return null;
    }

    /**
     * The form bound to the configuration; a bind failure is printed and the form is still given.
     */
    public ConfigurablePanel bind(ConfigForm form, Configuration configuration) {
        try {
            form.setConfiguration(configuration);
        }
        catch(Exception e) {
            // A failed bind is only printed. The caller still gets the form, unbound or partly
            // bound.
            e.printStackTrace();
        }
        return form;
    }

    /**
     * The module forms show the element's propagated status, which the status manager gives for
     * the element; the row is added once to the element's configuration.
     */
    public void addStatusItem(ConfigEntry module, Titled element) {
        Attribute[] rows = module.getAttributes();
        // The check is by type, so opening the form again does not add a second status row.
        for(int i = 0; i < rows.length; i++) {
            if(rows[i] instanceof EnvItem)
                return;
        }
        module.addAttribute(new EnvItem(appEnv, element));
    }
}
