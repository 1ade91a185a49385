/*
 * Row for the IP multicast delay time at a fixed device OID; isValid hands the bounds 1 and 300 to
 * ValueChecker.
 */
package unnamed;

public class PortTimeoutSetting extends MappedRow
{

  public PortTimeoutSetting()
  {
    super(SwitchStrings.ipmCastDelayTime, ".1.3.6.1.4.1.81.28.1.5.1.1.27.1", null, false, true);
  }

  /**
   * Accepts values from 1 to 300.
   */
  public boolean isValid(Object obj)
  {
    int i = 1;
    int j = 300;
    return ValueChecker.isWithinIntRange(obj, i, j);
  }
}
