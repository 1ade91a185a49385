package unnamed;

/**
 * The Get/Set toolbar's tab for the speed of the selected ports.
 */
public class PortSpeedButton extends ButtonItem {

    public PortSpeedButton() {
        super(PortConfigStrings.portSpeed);
        ConfigPanelTab.addChoices(this, TrapTableRow.defaultColumns, "getset.gif");
    }
}
