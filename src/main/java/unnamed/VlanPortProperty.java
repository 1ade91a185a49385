/*
 * Device-wide enable/disable row on a single OID with no port suffix. RedundantPortProperty reads
 * the same OID to decide whether a port's row is enabled.
 */
package unnamed;

public class VlanPortProperty extends MappedRow {

    public static final ValuePair[] options = {
        new ValuePair(SwitchStrings.spanningTreeEnable, IntegerConstants.spanningTreeEnableValue),
        new ValuePair(SwitchStrings.spanningTreeDisable, IntegerConstants.spanningTreeDisableValue)
    };

    public VlanPortProperty( ValuePair[] options, boolean required) {
        super( SwitchStrings. spanningTreeStatus, ".1.3.6.1.4.1.81.28.1.5.1.1.13.1", options, required, true);
    }

    /**
     * Uses the static two-entry table and passes false as required.
     */
    public VlanPortProperty() {
        this( options, false);
    }
}
