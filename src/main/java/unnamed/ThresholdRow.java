package unnamed;

/**
 * Row for column 18 of this table, with the instance taken from the port index.
 */
public class ThresholdRow extends MappedRow
{
	public ThresholdRow(IndexProvider portIndex)
	{
		super(ModuleStrings.cascadingDescription, ".1.3.6.1.4.1.81.28.1.3.1.1.18." + portIndex.getIndex(), null, true, true);
	}
}
