/*
 * A mapped row for the bupsModuleCs value, read at an OID that ends with the port index.
 */
package unnamed;

public class ServiceRow extends MappedRow
{
	public ServiceRow(IndexProvider portIndex)
	{
		super(ModuleStrings.bupsModuleCs, ".1.3.6.1.4.1.81.28.1.3.1.1.22." + portIndex.getIndex(), null, true, true);
	}
}
