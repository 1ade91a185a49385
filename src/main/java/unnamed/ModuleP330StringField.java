/*
 * A fault-mask field whose OID ends with the given port index.
 */
package unnamed;

public class ModuleP330StringField extends StringValueField
{
	public ModuleP330StringField(IndexProvider portIndex)
	{
		super(".1.3.6.1.4.1.81.8.1.1.36."+portIndex.getIndex());
	}
}
