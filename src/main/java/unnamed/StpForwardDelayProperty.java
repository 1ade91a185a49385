/*
 * The display value is ten times the raw Integer read from its OID, for example 2 becomes 20, and
 * null stays null.
 */
package unnamed;

public class StpForwardDelayProperty extends MappedRow {

    public StpForwardDelayProperty() {
        super( SpanningTreeLabels.stpHelloTime, ".1.3.6.1.2.1.17.2.9.0", null, true, true);
    }

    @Override
	public Object mapToDisplay( Object raw) {
        if (raw == null)
            return null;

        int delay = ((Integer)raw).intValue();
        return new Integer( delay * 10);
    }
}
