package unnamed;

/**
 * The Get/Set toolbar's tab for the administrative status of the selected ports.
 */
public class PortAdminStatusButton extends ButtonItem {

    public PortAdminStatusButton() {
        super(Attr.modeAttribute);
        // The choices are PortModeProperty's options, so this tab and the row offer the same
        // values.
        ConfigPanelTab.addChoices(this, PortModeProperty.options, "getset.gif");
    }
}
