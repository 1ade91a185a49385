/*
 * A cascading-type row that maps the two stack kinds to 1 and 2, followed by the unknown and none
 * entries at 254 and 255.
 */
package unnamed;

public class ModuleP330BindingRow extends BindingRow
{
	public ModuleP330BindingRow(IndexProvider moduleIndex)
	{
		super(moduleIndex, new ValuePair[] {
			new ValuePair(DeviceStrings.stackX330, new Integer(1)),
			new ValuePair(DeviceStrings.stackX330Ml, new Integer(2)),
			new ValuePair(ModuleStrings.cascadingUnknown, new Integer(254)),
           	new ValuePair(ModuleStrings.cascadingNone, new Integer(255))
		});
	}
}
