/*
 * A mapped row for the module type, read at an OID that ends with the port index and shown through
 * the given values.
 */
package unnamed;

public class PortRowEntry extends MappedRow
{
    public PortRowEntry(final IndexProvider portIndex, ValuePair[] enumValues)
    {
        super(ModuleStrings.moduleType, ".1.3.6.1.4.1.81.8.1.1.4." + portIndex.getIndex(), enumValues, true, true);
    }
}
