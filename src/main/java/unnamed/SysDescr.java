/*
 * A system description row at a fixed scalar OID that accepts a value only when
 * hasLengthInRange(value, 0, 255) holds.
 */
package unnamed;

public class SysDescr extends MappedRow
{
	public SysDescr()
	{
		super(SwitchStrings.systemDescription, ".1.3.6.1.2.1.1.1.0", null, true, true);
	}

	public boolean isValid(Object value)
	{
		return ValueChecker.hasLengthInRange(value, 0, 255);
	}
}
