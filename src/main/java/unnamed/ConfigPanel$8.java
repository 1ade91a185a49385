package unnamed;

/**
 * The Get/Set toolbar's tab for the tagging mode of the selected ports.
 */
public class ConfigPanel$8 extends ButtonItem {

    public ConfigPanel$8() {
        super(PortConfigStrings.vlanMode);
        ConfigPanelTab.addChoices(this, WanPortConfigTable.columns, "getset.gif");
    }
}
