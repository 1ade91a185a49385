/*
 * Maps the device system type, read from one fixed scalar OID, to a display label taken from a
 * table of label and code pairs. The default constructor uses the built-in table. The other
 * constructor lets a caller supply its own pairs, for example a subset, while keeping the same
 * label and OID.
 */
package unnamed;

public class ConfigGroupProperty extends MappedRow {

    /**
     * Every instance built with the default constructor shares this array, and because it is a
     * public array, changing an element affects all of them.
     */
    public static final ValuePair[] options = {
        new ValuePair( SwitchStrings.modelLet18, ParameterCodes.code1),
        new ValuePair( SwitchStrings.modelLet3, ParameterCodes.code2),
        new ValuePair( SwitchStrings.modelLet36, ParameterCodes.code3),
        new ValuePair( SwitchStrings.modelLet18Extended, ParameterCodes.code4),
        new ValuePair( SwitchStrings.modelLert40, ParameterCodes.code5),
        new ValuePair( SwitchStrings.modelLet10, ParameterCodes.code6),
        new ValuePair( SwitchStrings.duplexFdx100, ParameterCodes.code7),
        new ValuePair( SwitchStrings.productStack, ParameterCodes.code8),
        new ValuePair( SwitchStrings.modelLet20, ParameterCodes.code9),
        new ValuePair( SwitchStrings.modelLet36Revision, ParameterCodes.code10),
        new ValuePair( SwitchStrings.modelLea, ParameterCodes.code11),
        new ValuePair( SwitchStrings.modelLac, ParameterCodes.code12),
        new ValuePair( SwitchStrings.modelVisage, ParameterCodes.code13),
        new ValuePair( SwitchStrings.modelLetM770, ParameterCodes.code14),
        new ValuePair( SwitchStrings.modelM770, ParameterCodes.code15),
        new ValuePair( SwitchStrings.modelM770Atm, ParameterCodes.code16),
        new ValuePair( SwitchStrings.modelP120, ParameterCodes.code17),
        new ValuePair( SwitchStrings.modelP330, ParameterCodes.code18),
        new ValuePair( SwitchStrings.modelP130, ParameterCodes.code19),
        new ValuePair( SwitchStrings.modelX330W, ParameterCodes.code20),
        new ValuePair( SwitchStrings.modelC360, ParameterCodes.code21),
        new ValuePair( SwitchStrings.modelC460, ParameterCodes.code22),
        new ValuePair( SwitchStrings.modelG350, ParameterCodes.code23),
        new ValuePair( SwitchStrings.modelW310, ParameterCodes.code34)
    };

    /**
     * Inside this constructor the parameter shadows the static field, so only the caller's pairs
     * reach MappedRow.
     */
    public ConfigGroupProperty( ValuePair[] options) {
        super( SwitchStrings.systemType, ".1.3.6.1.4.1.81.7.1.0", options, true, true);
    }

    /**
     * This is the only place where the static table is used as the mapping.
     */
    public ConfigGroupProperty() {
        this( options);
    }
}
