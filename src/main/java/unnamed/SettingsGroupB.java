package unnamed;

public class SettingsGroupB extends MappedRow
{

  /**
   * The labels and codes are listed in reverse order: STATE_DISABLED gets value2G and STATE_ENABLED gets value1G.
   */
  public final static ValuePair options[] = 
  {
        new ValuePair(Attr.STATE_DISABLED, IntegerConstants.value2G)
      , new ValuePair(Attr.STATE_ENABLED, IntegerConstants.value1G)
  };

  /**
   * Constructor
   *
   * @param opts The options value
   * @param flag Description of the Parameter
   */
  public SettingsGroupB(ValuePair opts[], boolean flag)
  {
    // The row is keyed by this OID.
    super(Attr.STATE, ".1.3.6.1.4.1.81.28.1.5.1.1.14.1", opts, flag, true);
  }

  /**
   * Constructor
   */
  public SettingsGroupB()
  {
    this(options, false);
  }
}
