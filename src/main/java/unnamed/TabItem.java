package unnamed;

import java.awt.Component;

/**
 * One choice on a tab of the Get/Set toolbar: activating it sets the pair's value on the setting
 * named by the pair, for every selected element that has that setting. Its state shows how the
 * selected elements stand: 1 insensitive (none has the setting), 2 undetermined (some hold the
 * value), 3 off (none holds it), 4 on (all hold it).
 */
public abstract class TabItem {

    public String label = null;
    public String iconName = null;
    public NameValuePair pair = null;
    /**
     * Starts at 1, insensitive; the class comment lists states 2 to 4.
     */
    public int state = 1;
    /**
     * Must be set before activate, which hands this item to the tab.
     */
    public ConfigPanelTab tab = null;

    public TabItem(String name, String icon, NameValuePair attr) {
        label = name;
        iconName = icon;
        pair = attr;
    }

    public NameValuePair getPair() {
        return pair;
    }

    public void activate() {
        tab.apply(this);
    }

    /** The item's control on the toolbar; null for none. */
    public abstract Component createComponent();

    public abstract void attachListener();

    /** Shows the state on the control. */
    public abstract void applyState();
}
