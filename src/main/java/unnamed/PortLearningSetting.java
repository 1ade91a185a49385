/*
 * Row for the IP multicast router aging time at a fixed device OID; isValid hands the bounds 30
 * and 7200 to ValueChecker.
 */
package unnamed;

public class PortLearningSetting extends MappedRow
{

  public PortLearningSetting()
  {
    super(SwitchStrings.ipmCastRouterAgingTime, ".1.3.6.1.4.1.81.28.1.5.1.1.26.1", null, false, true);
  }

  /**
   * Accepts values from 30 to 7200.
   */
  public boolean isValid(Object obj)
  {
    int i = 30;
    int j = 7200;
    return ValueChecker.isWithinIntRange(obj, i, j);
  }
}
