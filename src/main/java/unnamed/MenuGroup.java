package unnamed;

import java.util.Vector;

/**
 * Menu items and buttons whose enabled and selected states are refreshed together.
 */
public class MenuGroup {

    private final Vector items = new Vector();

    public void add(ActionMenuItem item) {
        // Adding an item twice keeps one entry, but setGroup runs again on every call.
        if (!items.contains(item))
            items.add(item);
        item.setGroup(this);
    }

    /** The item of the action command, or null. */
    public ActionMenuItem getItem(String actionCommand) {
        for (int i = 0; i < items.size(); i++) {
            ActionMenuItem item = (ActionMenuItem) items.elementAt(i);
            // A null command matches no item, even one whose command is null. When several items
            // match, the first one added wins.
            if (actionCommand != null && actionCommand.equals(item.getActionCommand()))
                return item;
        }
        return null;
    }

    public void refresh() {
        for (int i = 0; i < items.size(); i++)
            ((ActionMenuItem) items.elementAt(i)).refresh();
    }
}
