package unnamed;

/**
 * The Get/Set toolbar's tab for the administrative status of the selected ports.
 */
public class ConfigPanel$1 extends ButtonItem {

    public ConfigPanel$1() {
        super(Attr.modeAttribute);
        ConfigPanelTab.addChoices(this, PortModeProperty.options, "getset.gif");
    }
}
