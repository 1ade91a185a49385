/*
 * Multiplies the raw Integer from its scalar OID by ten for display, so 6 gives 60, and a missing
 * value yields null.
 */
package unnamed;

public class StpMaxAgeProperty extends MappedRow {

    public StpMaxAgeProperty() {
        super( SpanningTreeLabels.stpForwardDelay, ".1.3.6.1.2.1.17.2.11.0", null, true, true);
    }

    @Override
	public Object mapToDisplay( Object raw) {
        if (raw == null)
            return null;

        int age = ((Integer)raw).intValue();
        return new Integer( age * 10);
    }

}
