package unnamed;

/**
 * The Get/Set toolbar's tab for the auto negotiation mode of the selected ports.
 */
public class ConfigPanel$3 extends ButtonItem {

    public ConfigPanel$3() {
        super(PortConfigStrings.autoNegotiation);
        ConfigPanelTab.addChoices(this, AccessRow.defaultColumns, "getset.gif");
    }
}
