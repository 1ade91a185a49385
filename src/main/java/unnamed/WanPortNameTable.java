/*
 * A read-only autonegotiation status row for one port, mapping device values to pass, fail,
 * disabled or in-progress labels.
 */
package unnamed;

public class WanPortNameTable extends MappedRow {

  public static final ValuePair columns[] = {
    new ValuePair( PortConfigStrings.autoNegPass,    IntegerConstants.autoNegPassValue),
    new ValuePair( PortConfigStrings.autoNegFail,    IntegerConstants.autoNegFailValue),
    new ValuePair( PortConfigStrings.autoNegStatusDisable, IntegerConstants.autoNegDisableValue),
    new ValuePair( PortConfigStrings.autoNegInProgress, IntegerConstants.autoNegInProgressValue), };


  /**
   * This constructor has no readOnly parameter and always passes true, so the status can never be
   * edited.
   */
  public WanPortNameTable(final PortIdentity port, final ValuePair[] values) {
    super(PortConfigStrings.autoNegStatus, ".1.3.6.1.4.1.81.28.2.1.1.1.31" + PortOidUtil.slotPortSuffix(port),
      values, true, true);
  }

  /**
   * Uses the four default status pairs.
   */
  public WanPortNameTable(final PortIdentity port) {
    this(port, columns);
  }
}
