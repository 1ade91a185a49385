/*
 * The raw Integer times ten is what gets displayed, so 3 shows as 30, and a null reading stays
 * null.
 */
package unnamed;

public class StpTxHoldCountProperty extends MappedRow {

    public StpTxHoldCountProperty() {
        super( SpanningTreeLabels.stpBridgeForwardDelay, ".1.3.6.1.2.1.17.2.14.0", null, true, true);
    }

    @Override
	public Object mapToDisplay( Object raw) {
        if (raw == null)
            return null;

        int count = ((Integer)raw).intValue();
        return new Integer( count * 10);
    }

}
