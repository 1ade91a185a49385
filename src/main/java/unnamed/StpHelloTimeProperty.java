/*
 * Scales the raw Integer by ten for display, so 4 appears as 40, and returns null when nothing was
 * read.
 */
package unnamed;

public class StpHelloTimeProperty extends MappedRow {

    public StpHelloTimeProperty() {
        super( SpanningTreeLabels.stpMaxAge, ".1.3.6.1.2.1.17.2.8.0", null, true, true);
    }

    @Override
	public Object mapToDisplay( Object raw) {
        if (raw == null)
            return null;

        int hello = ((Integer)raw).intValue();
        return new Integer( hello * 10);
    }
}
