/*
 * A mapped row for the plugin CS value, read at an OID that ends with the port index.
 */
package unnamed;

public class ProfileRow extends MappedRow
{
	public ProfileRow(IndexProvider portIndex)
	{
		super(ModuleStrings.pluginCs, ".1.3.6.1.4.1.81.28.1.3.1.1.15." + portIndex.getIndex(), null, true, true);
	}
}
