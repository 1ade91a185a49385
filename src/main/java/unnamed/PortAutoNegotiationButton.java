package unnamed;

/**
 * The Get/Set toolbar's tab for the auto negotiation mode of the selected ports.
 */
public class PortAutoNegotiationButton extends ButtonItem {

    public PortAutoNegotiationButton() {
        super(PortConfigStrings.autoNegotiation);
        ConfigPanelTab.addChoices(this, AccessRow.defaultColumns, "getset.gif");
    }
}
