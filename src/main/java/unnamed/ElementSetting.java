/*
 * Defines the IP address row, tied to one fixed device OID with no value options.
 */
package unnamed;

public class ElementSetting extends MappedRow
{

  public ElementSetting()
  {
    super(SwitchStrings.ipAddress, ".1.3.6.1.4.1.81.7.9.1.1.9.21", null, true, true);
  }
}
