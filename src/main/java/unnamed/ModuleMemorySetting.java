/*
 * Ties the attrH label to one device OID and restricts accepted values through
 * ValueChecker.isWithinIntRange.
 */
package unnamed;

public class ModuleMemorySetting extends MappedRow
{

  public ModuleMemorySetting()
  {
    super(Attr.attrH, ".1.3.6.1.4.1.81.28.1.5.1.1.11.1", null, false, true);
  }

  /**
   * Accepts values from 1 to 3070.
   */
  public boolean isValid(Object obj)
  {
    int i = 1;
    int j = 3070;
    return ValueChecker.isWithinIntRange(obj, i, j);
  }
}
