package unnamed;

/**
 * The Get/Set toolbar's tab for the flow control of the selected ports.
 */
public class ConfigPanel$6 extends ButtonItem {

    public ConfigPanel$6() {
        super(PortConfigStrings.flowControl);
        ConfigPanelTab.addChoices(this, SnmpPolicyRow.defaultColumns, "getset.gif");
    }
}
