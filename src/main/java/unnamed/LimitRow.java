/*
 * A mapped row for the cascading CS value, read at an OID that ends with the port index.
 */
package unnamed;

public class LimitRow extends MappedRow
{
	public LimitRow(IndexProvider portIndex)
	{
		super(ModuleStrings.cascadingCs, ".1.3.6.1.4.1.81.28.1.3.1.1.19." + portIndex.getIndex(), null, true, true);
	}
}
