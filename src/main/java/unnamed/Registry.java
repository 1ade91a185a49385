/*
 * A configuration entry that, on construction, registers a fixed set of system, port,
 * spanning-tree, VLAN, identity and LLDP settings as its attributes.
 */
package unnamed;

public class Registry extends ConfigEntry
{
	/**
	 * Each instance creates its own lock object and returns it as the identifier, so two
	 * registries never share an identifier.
	 */
	public Object lock = new Object();
	  public Object getIdentifier()
	  {
	    return this.lock;
	  }
    /**
     * Attributes are added in this order through the override below, which only forwards to
     * ConfigEntry.
     */
    public Registry()
    {
        addAttribute(new ModuleMemorySetting());
        addAttribute(new MacAddressSetting());
        addAttribute(new SystemStatusSetting());
        addAttribute(new ElementSetting());
        addAttribute(new PortTimeoutSetting());
        addAttribute(new SettingsGroupA());
        addAttribute(new PortAgingSetting());
        addAttribute(new PortLearningSetting());
        addAttribute(new SettingsGroupB());
        addAttribute(new ModeSetting());
        addAttribute(new CounterRow());
        addAttribute(new StpOptionsProperty());
        addAttribute(new StpMaxAgeProperty());
        addAttribute(new StpForwardDelayProperty());
        addAttribute(new StpHelloTimeProperty());
        addAttribute(new StpTxHoldCountProperty());
        addAttribute(new StpAgeProperty());
        addAttribute(new StpBridgeTimeProperty());
        addAttribute(new VlanPortProperty());
        addAttribute(new SystemContactItem());
        addAttribute(new SysDescr());
        addAttribute(new SysLocation());
        addAttribute(new SystemNameItem());
        addAttribute(new ConfigGroupProperty());
        addAttribute(new LldpProperty());
    }

    public void addAttribute(Attribute attribute)
    {
        super.addAttribute(attribute);
    }
}
