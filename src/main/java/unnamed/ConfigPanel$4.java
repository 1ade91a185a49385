package unnamed;

/**
 * The Get/Set toolbar's tab for the speed of the selected ports.
 */
public class ConfigPanel$4 extends ButtonItem {

    public ConfigPanel$4() {
        super(PortConfigStrings.portSpeed);
        ConfigPanelTab.addChoices(this, TrapTableRow.defaultColumns, "getset.gif");
    }
}
