/*
 * Version row that chooses between the compatible and rapid modes, read from a scalar OID with no
 * port suffix.
 */
package unnamed;

public class StpOptionsProperty extends MappedRow {

    public static ValuePair[] options = {
        new ValuePair( SpanningTreeLabels.stpCompatible, StpOptionValues.stpCompatibleMode),
        new ValuePair( SpanningTreeLabels.rstp, StpOptionValues.rstpMode)
    };

    public StpOptionsProperty() {
        super( SpanningTreeLabels.stpVersion, ".1.3.6.1.2.1.17.2.16.0", options, false, true);
    }
}
