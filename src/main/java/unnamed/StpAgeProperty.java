/*
 * Scalar row whose display value is the raw Integer times ten, for example 15 shown as 150, while
 * a null raw value stays null.
 */
package unnamed;

public class StpAgeProperty extends MappedRow {

    public StpAgeProperty() {
        super( SpanningTreeLabels.stpBridgeHelloTime, ".1.3.6.1.2.1.17.2.13.0", null, true, true);
    }

    @Override
	public Object mapToDisplay( Object raw) {
        if (raw == null)
            return null;

        int age = ((Integer)raw).intValue();
        return new Integer( age * 10);
    }

}
