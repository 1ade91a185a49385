/*
 * Every instance carries the fault-mask label, so lookups by that label find it.
 */
package unnamed;

public class StringValueField extends SnmpValueField
{
	public StringValueField(String oid)
	{
		super(StatusLabels.faultMaskLabel, oid, null, true, true);
	}
}
