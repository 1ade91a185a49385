package unnamed;

/**
 * The Get/Set toolbar's tab for the spanning tree mode of the selected ports.
 */
public class PortSpanningTreeButton extends ButtonItem {

    public PortSpanningTreeButton() {
        super(PortConfigStrings.spanningTreeStatus);
        ConfigPanelTab.addChoices(this, new ValuePair[] {new ValuePair(PortConfigStrings.spanningTreeEnable, SpanningTreeValues.enableValue), new ValuePair(PortConfigStrings.spanningTreeDisable, SpanningTreeValues.disableValue)}, "getset.gif");
    }
}
