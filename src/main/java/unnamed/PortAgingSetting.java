/*
 * Row for the IP multicast host aging time at a fixed device OID; isValid hands the bounds 30 and
 * 1800 to ValueChecker.
 */
package unnamed;

public class PortAgingSetting extends MappedRow
{

  public PortAgingSetting()
  {
    super(SwitchStrings.ipmCastHostAgingTime, ".1.3.6.1.4.1.81.28.1.5.1.1.25.1", null, false, true);
  }

  /**
   * Accepts values from 30 to 1800.
   */
  public boolean isValid(Object obj)
  {
    int i = 30;
    int j = 1800;
    return ValueChecker.isWithinIntRange(obj, i, j);
  }
}
