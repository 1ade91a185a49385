package unnamed;

/**
 * The Get/Set toolbar's tab for the duplex mode of the selected ports.
 */
public class ConfigPanel$5 extends ButtonItem {

    public ConfigPanel$5() {
        super(PortConfigStrings.duplexMode);
        ConfigPanelTab.addChoices(this, AtmConnectionBase.ports, "getset.gif");
    }
}
