/*
 * A service row that shows the not-applicable text when the module type is none or when its own
 * read value is empty.
 */
package unnamed;

public class ModuleP330ServiceRow extends ServiceRow
{
    public ModuleP330ServiceRow(IndexProvider portIndex)
    {
        super(portIndex);
    }

    public Object getValue()
    {
        // This is checked before the row's own value, so with bupsNone the stored value is never
        // consulted.
        if( ModuleStrings.bupsNone.equals( bupsModuleTypeField().getValue() ) )
            return ModuleStrings.bupsNa;

        Object returnValue = super.getValue();

        if( returnValue != null )
            if( returnValue.equals("") )
                return ModuleStrings.bupsNa;

        return returnValue;
    }

	public Cell getOidProvider()
	{
		// It joins its own OID provider with the module type's, so a refresh also fetches the
		// value that getValue depends on.
		return ValueCombiner.combine( super.getOidProvider(), bupsModuleTypeField().getOidProvider() );
	}

    public NamedProperty bupsModuleTypeField()
    {
        // The module-type attribute must exist in the same group and be a NamedProperty, or this
        // cast fails.
        return (NamedProperty)getGroup().getAttribute( ModuleStrings.bupsModuleType );
    }
}
