package unnamed;

/**
 * The Get/Set toolbar's tab for the flow control of the selected ports.
 */
public class PortFlowControlButton extends ButtonItem {

    public PortFlowControlButton() {
        super(PortConfigStrings.flowControl);
        ConfigPanelTab.addChoices(this, SnmpPolicyRow.defaultColumns, "getset.gif");
    }
}
