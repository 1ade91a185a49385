/*
 * Row for soft redundancy status at a fixed device OID that maps enable and disable labels to
 * ParameterCodes values; subclasses can pass their own options.
 */
package unnamed;

public class SettingsGroupBase extends MappedRow
{

  /**
   * Default pairs for the no-argument constructor: enable maps to code1_9 and disable maps to
   * code2_10.
   */
  public final static ValuePair options[] =
    {
          new ValuePair(SwitchStrings.softRedundancyEnable, ParameterCodes.code1_9)
        , new ValuePair(SwitchStrings.softRedundancyDisable, ParameterCodes.code2_10)
    };

  /**
   * Constructor
   *
   * @param opts The Parameter
   * @param flag The Parameter
   */
  public SettingsGroupBase(ValuePair opts[], boolean flag)
  {
    super(SwitchStrings.softRedundancyStatus, ".1.3.6.1.4.1.81.11.2.0", opts, flag, true);
  }

  /**
   * Constructor
   */
  public SettingsGroupBase()
  {
    this(options, false);
  }
}
