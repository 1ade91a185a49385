package unnamed;

/**
 * The Get/Set toolbar's tab for the priority level of the selected ports.
 */
public class PortPriorityLevelButton extends ButtonItem {

    public PortPriorityLevelButton() {
        super(PortConfigStrings.priorityLevel);
        ConfigPanelTab.addChoices(this, WanChannelTable.columns, "getset.gif");
    }
}
