package unnamed;

/**
 * Maps the system type reading to one of twenty-four model labels.
 */
public class ConfigGroupProperty extends MappedRow {

    /**
     * Each label is paired with its own code. When a new model is added, the label and its code
     * must be added together as one entry.
     */
    public static final ValueOption[] options = {
        new ValueOption( SwitchStrings.modelLet18, ParameterCodes.systemModelCode1),
        new ValueOption( SwitchStrings.modelLet3, ParameterCodes.systemModelCode2),
        new ValueOption( SwitchStrings.systemModel3, ParameterCodes.systemModelCode3),
        new ValueOption( SwitchStrings.systemModel4, ParameterCodes.systemModelCode4),
        new ValueOption( SwitchStrings.systemModel5, ParameterCodes.systemModelCode5),
        new ValueOption( SwitchStrings.systemModel6, ParameterCodes.systemModelCode6),
        new ValueOption( SwitchStrings.systemModel7, ParameterCodes.systemModelCode7),
        new ValueOption( SwitchStrings.systemModel8, ParameterCodes.systemModelCode8),
        new ValueOption( SwitchStrings.systemModel9, ParameterCodes.systemModelCode9),
        new ValueOption( SwitchStrings.systemModel10, ParameterCodes.systemModelCode10),
        new ValueOption( SwitchStrings.systemModel11, ParameterCodes.systemModelCode11),
        new ValueOption( SwitchStrings.systemModel12, ParameterCodes.systemModelCode12),
        new ValueOption( SwitchStrings.systemModel13, ParameterCodes.systemModelCode13),
        new ValueOption( SwitchStrings.systemModel14, ParameterCodes.systemModelCode14),
        new ValueOption( SwitchStrings.systemModel15, ParameterCodes.systemModelCode15),
        new ValueOption( SwitchStrings.systemModel16, ParameterCodes.systemModelCode16),
        new ValueOption( SwitchStrings.systemModel17, ParameterCodes.systemModelCode17),
        new ValueOption( SwitchStrings.systemModel18, ParameterCodes.systemModelCode18),
        new ValueOption( SwitchStrings.systemModel19, ParameterCodes.systemModelCode19),
        new ValueOption( SwitchStrings.systemModel20, ParameterCodes.systemModelCode20),
        new ValueOption( SwitchStrings.systemModel21, ParameterCodes.systemModelCode21),
        new ValueOption( SwitchStrings.systemModel22, ParameterCodes.systemModelCode22),
        new ValueOption( SwitchStrings.systemModel23, ParameterCodes.systemModelCode23),
        new ValueOption( SwitchStrings.systemModel24, ParameterCodes.systemModelCode24)
    };

    /**
     * Takes an option list so callers can restrict or extend the known models. The row is always
     * built with required set to true.
     */
    public ConfigGroupProperty( ValueOption[] options) {
        super( SwitchStrings.systemType, ".1.3.6.1.4.1.81.7.1.0", options, true, true);
    }

    /**
     * Uses the full model table declared above.
     */
    public ConfigGroupProperty() {
        this( options);
    }
}
