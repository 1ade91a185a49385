package unnamed;

public class SettingsGroupA extends MappedRow
{

  /**
   * The two options pair the enable and disable labels with their stored codes.
   */
  public final static ValuePair options[] =
    {
          new ValuePair(SwitchStrings.ipmCastFilteringEnable, IntegerConstants.value1H)
        , new ValuePair(SwitchStrings.ipmCastFilteringDisable, IntegerConstants.value2H)
    };

  /**
   * Constructor
   *
   * @param opts The options value
   * @param flag Description of the Parameter
   */
  public SettingsGroupA(ValuePair opts[], boolean flag)
  {
    // The row is keyed by this OID; callers pass their own options and flag.
    super(SwitchStrings.ipmCastFilteringMode, ".1.3.6.1.4.1.81.28.1.5.1.1.24.1", opts, flag, true);
  }

  /**
   * Constructor
   */
  public SettingsGroupA()
  {
    // The default constructor uses the standard options with the flag false.
    this(options, false);
  }
}
