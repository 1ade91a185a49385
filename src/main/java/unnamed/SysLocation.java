/*
 * A system location row; unlike SysDescr it passes false as the fourth constructor argument, but
 * it uses the same length check from 0 to 255.
 */
package unnamed;

public class SysLocation extends MappedRow
{
    public SysLocation()
    {
        super(SwitchStrings.systemLocation, ".1.3.6.1.2.1.1.6.0", null, false, true);
    }

	public boolean isValid(Object value)
	{
		return ValueChecker.hasLengthInRange(value, 0, 255);
	}
}
