/*
 * A tab that takes toggle items, adding each one through the base tab's generic entry list.
 */
package unnamed;

public class ButtonItem extends ConfigPanelTab
{

    public ButtonItem(String displayName)
    {
        super(displayName);
    }

    public void addItem(ToggleItem item) {
        addEntry((TabItem)item);
    }

}
