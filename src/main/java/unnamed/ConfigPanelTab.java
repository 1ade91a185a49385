package unnamed;

import jaltatia.config.Configuration;

import java.awt.Component;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JToolBar;

import lucent.util.ViewUtils;

/**
 * A tab of the Get/Set toolbar: the choices of one setting. Each shows whether the selected
 * elements hold its value and, when chosen, writes it to them.
 */
public class ConfigPanelTab {

    public String displayName = null;
    public Vector entries = new Vector();
    /**
     * Only the items that made a component. Refresh and apply state walk these, not every entry.
     */
    public Vector shown = new Vector();
    public ConfigBasePanel window = null;

    public ConfigPanelTab(String displayName) {
        this.displayName = displayName;
    }

    public void addEntry(TabItem item) {
        item.tab = this;
        entries.add(item);
    }

    /** An item for each choice of the setting, all with the icon. */
    public static void addChoices(ButtonItem tab, ValuePair[] choices, String icon) {
        for (int i = 0; i < choices.length; i++)
            tab.addItem(new ToggleItem((String) choices[i].first, icon, new NameValuePair(tab.displayName, choices[i].first)));
    }

    public void addTo(JToolBar toolBar, ConfigBasePanel window) {
        this.window = window;
        toolBar.addSeparator();
        for (int i = 0; i < entries.size(); i++) {
            TabItem item = (TabItem) entries.get(i);
            Component component = item.createComponent();
            // An item that makes no component stays off the toolbar and out of shown.
            if (component != null) {
                toolBar.add(component);
                item.attachListener();
                shown.add(item);
            }
        }
    }

    /** The configurations of the selected elements that have the setting. */
    public Vector getConfigurations() {
        Vector result = new Vector();
        // With no registry, no configuration is listed and the items show state 1.
        Config registry = window.getModel(Configuration.class);
        Vector selected = window.getConfig().getItems();
        for (int i = 0; registry != null && i < selected.size(); i++) {
            Configuration configuration = (Configuration) registry.getConfiguration(selected.get(i));
            if (configuration != null && configuration.getAttribute(displayName) != null)
                result.add(configuration);
        }
        return result;
    }

    public Vector getLabels() {
        Vector labels = new Vector();
        labels.add(displayName);
        return labels;
    }

    /** Reads the setting of the selected elements and shows each item's state. */
    public void refresh() {
        Vector configurations = getConfigurations();
        try {
            // Failures neither stop the other configurations nor get thrown here (continueOnError
            // true, throwUnreported false, no listener).
            ConfigurationLoader.load(new HashSet(configurations), getLabels(), true, false, null);
        } catch (Exception e) {
            // a configuration that cannot be read counts as not holding any value
        }
        for (int i = 0; i < shown.size(); i++) {
            TabItem item = (TabItem) shown.get(i);
            int holding = 0;
            boolean offered = true;
            for (int j = 0; j < configurations.size(); j++) {
                Attribute attribute = ((Configuration) configurations.get(j)).getAttribute(displayName);
                // The row is never null here, since getConfigurations keeps only configurations
                // that carry it.
                if (item.getPair().getValue().equals(attribute.getValue()))
                    holding++;
                // a value that is not among a port's choices cannot be set on it
                Object[] choices = attribute.getMappedValues();
                offered &= choices != null && Arrays.asList(choices).contains(item.getPair().getValue());
            }
            // 1 means none selected or not offered everywhere, 4 all hold, 3 none hold, 2 some
            // hold. For example, 2 of 3 holding gives 2.
            item.state = configurations.isEmpty() || !offered ? 1 : holding == configurations.size() ? 4 : holding == 0 ? 3 : 2;
            item.applyState();
        }
    }

    /** Sets the item's value on the selected elements and writes it to the device. */
    public void apply(TabItem item) {
        Vector configurations = getConfigurations();
        for (int i = 0; i < configurations.size(); i++)
            ((Configuration) configurations.get(i)).getAttribute(displayName).setValue(item.getPair().getValue());
        try {
            // Every configuration is tried. With no listener, the first failure is thrown once all
            // are done.
            ConfigurationLoader.reload(new HashSet(configurations), getLabels(), true, true, null);
        } catch (Exception e) {
            // a refused value is dropped, so the toolbar shows what the device holds
            for (int i = 0; i < configurations.size(); i++)
                ((Configuration) configurations.get(i)).getAttribute(displayName).reset();
            ViewUtils.showMessage(window.getPanel(), e.getMessage(), displayName, JOptionPane.ERROR_MESSAGE);
        }
        // Always reads back, so the toolbar shows what the device now holds.
        refresh();
    }
}
