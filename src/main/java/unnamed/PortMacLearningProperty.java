/*
 * Row for the port classification label, read from a per-port OID, with regular and valuable as
 * the default choices.
 */
package unnamed;

public class PortMacLearningProperty extends MappedRow {

    public static final ValuePair[] options = {
        new ValuePair( PortConfigStrings.classificationRegular, ParameterCodes.classificationRegularCode),
        new ValuePair( PortConfigStrings.classificationValuable, ParameterCodes.classificationValuableCode)
    };

    public PortMacLearningProperty( PortIdentity port, ValuePair[] options, boolean considerParent) {
        super( PortConfigStrings.portClassification, ".1.3.6.1.4.1.81.9.1.1.22" + PortOidUtil.slotPortSuffix( port), options, considerParent, true);
    }

    /**
     * Uses the static two-entry table and passes false as considerParent.
     */
    public PortMacLearningProperty( PortIdentity port) {
        this( port, options, false);
    }
}
