/*
 * A row for cascading up monitoring, read at an OID that ends with the port index and shown as
 * enable or disable by default.
 */
package unnamed;

public class ShelfPortRow extends MappedRow
{
    public static final ValuePair[] defaultBindings = {

        new ValuePair(ModuleStrings.cascadingUpDisable, ParameterCodes.code2_2),
        new ValuePair(ModuleStrings.cascadingUpEnable, ParameterCodes.code1_2)
    };

    public ShelfPortRow(IndexProvider portIndex, ValuePair[] enumValues, boolean canSkip)
    {
        super(ModuleStrings.cascadingUpMonitoring, ".1.3.6.1.4.1.81.8.1.1.52." + portIndex.getIndex(), enumValues, canSkip, true);
    }

    public ShelfPortRow(IndexProvider portIndex)
    {
        // The short form uses defaultBindings and passes false for canSkip, where the long form
        // passes the caller's choice.
        this(portIndex, defaultBindings, false);
    }
}
