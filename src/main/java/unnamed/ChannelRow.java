/*
 * A mapped row for the module description, read at an OID that ends with the port index, with no
 * value bindings.
 */
package unnamed;

public class ChannelRow extends MappedRow
{
    public ChannelRow(IndexProvider portIndex)
    {
        super(ModuleStrings.moduleDescription, ".1.3.6.1.4.1.81.8.1.1.5." + portIndex.getIndex(), null, true, true);
    }
}
