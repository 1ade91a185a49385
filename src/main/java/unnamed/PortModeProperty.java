/*
 * Two-option mode row for one port, keyed by Attr.modeAttribute so that DevicePortGroup builds it
 * for that label.
 */
package unnamed;

public class PortModeProperty extends MappedRow {

    public static final ValuePair[] options = {
        new ValuePair( Attr.optionOne, ParameterCodes.modeOptionOneCode),
        new ValuePair( Attr.optionTwo, ParameterCodes.modeOptionTwoCode)
    };

    public PortModeProperty( PortIdentity port, ValuePair[] options, boolean considerParent) {
        super( Attr.modeAttribute, ".1.3.6.1.4.1.81.9.1.1.10" + PortOidUtil.slotPortSuffix( port), options, considerParent, true);
    }

    /**
     * The default choices are the static options, with considerParent set to false.
     */
    public PortModeProperty( PortIdentity port) {
        this( port, options, false);
    }
}
