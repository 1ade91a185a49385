package unnamed;

/**
 * The Get/Set toolbar's tab for the duplex mode of the selected ports.
 */
public class PortDuplexModeButton extends ButtonItem {

    public PortDuplexModeButton() {
        super(PortConfigStrings.duplexMode);
        ConfigPanelTab.addChoices(this, AtmConnectionBase.ports, "getset.gif");
    }
}
