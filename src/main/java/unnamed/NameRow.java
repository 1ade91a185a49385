/*
 * A mapped row for the module port count, read at an OID that ends with the port index.
 */
package unnamed;

public class NameRow extends MappedRow
{
	public NameRow(IndexProvider portIndex)
	{
		super(ModuleStrings.modulePortCount, ".1.3.6.1.4.1.81.8.1.1.6." + portIndex.getIndex(), null, true, true);
	}
}
