/*
 * Defines the number-of-modules row at one fixed device OID with no value options.
 */
package unnamed;

public class SystemStatusSetting extends MappedRow
{

  public SystemStatusSetting()
  {
    super(SwitchStrings.numberOfModules, ".1.3.6.1.4.1.81.7.2.0", null, true, true);
  }
}
