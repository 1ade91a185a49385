package unnamed;

/**
 * The Get/Set toolbar's tab for the priority level of the selected ports.
 */
public class ConfigPanel$7 extends ButtonItem {

    public ConfigPanel$7() {
        super(PortConfigStrings.priorityLevel);
        ConfigPanelTab.addChoices(this, WanChannelTable.columns, "getset.gif");
    }
}
