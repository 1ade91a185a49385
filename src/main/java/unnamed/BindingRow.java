/*
 * A mapped row for the cascading type, read at an OID that ends with the port index, with its
 * value bindings supplied by the caller.
 */
package unnamed;

public class BindingRow extends MappedRow
{
	public static final ValuePair defaultBindings[] = {
		new ValuePair(ModuleStrings.cascadingUnknown, IntegerConstants.value254B),
		new ValuePair(ModuleStrings.cascadingNone, IntegerConstants.value255B)
	};

	public BindingRow(IndexProvider portIndex, ValuePair bindings[])
	{
		super(ModuleStrings.cascadingType, ".1.3.6.1.4.1.81.28.1.3.1.1.17." + portIndex.getIndex(), bindings, true, true);
	}
}
