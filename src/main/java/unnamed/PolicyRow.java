/*
 * A row for the bupsModuleType value; unless other bindings are given, the AC, DC and none labels
 * map to the three IntegerConstants values.
 */
package unnamed;

public class PolicyRow extends MappedRow
{
	public static final ValuePair defaultBindings[] = {
		new ValuePair(ModuleStrings.bupsAc, IntegerConstants.value1A),
		new ValuePair(ModuleStrings.bupsDc, IntegerConstants.value2A),
		new ValuePair(ModuleStrings.bupsNone, IntegerConstants.value255C)
	};

	public PolicyRow(IndexProvider portIndex)
	{
		// The one-argument form uses defaultBindings.
		this(portIndex, defaultBindings);
	}

	public PolicyRow(IndexProvider portIndex, ValuePair bindings[])
	{
		super(ModuleStrings.bupsModuleType, ".1.3.6.1.4.1.81.28.1.3.1.1.21." + portIndex.getIndex(), bindings, true, true);
	}
}
