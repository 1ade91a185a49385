package unnamed;

/**
 * The Get/Set toolbar's tab for the tagging mode of the selected ports.
 */
public class PortVlanModeButton extends ButtonItem {

    public PortVlanModeButton() {
        super(PortConfigStrings.vlanMode);
        ConfigPanelTab.addChoices(this, WanPortConfigTable.columns, "getset.gif");
    }
}
