/*
 * An editable VLAN mode row for one port, with a clear choice and an IEEE 802.1Q choice, keyed by
 * the slot and port suffix.
 */
package unnamed;

public class WanPortConfigTable extends MappedRow {

  public static final ValuePair columns[] = {
    new ValuePair(PortConfigStrings.vlanModeClear, ParameterCodes.code1_6),
    new ValuePair(PortConfigStrings.ieee8021q,     ParameterCodes.code2_6), };

  public WanPortConfigTable(final PortIdentity port, final ValuePair[] values,
                            final boolean readOnly) {

    super(PortConfigStrings.vlanMode,
          ".1.3.6.1.4.1.81.9.1.1.19" + PortOidUtil.slotPortSuffix(port),
          values, readOnly, true);
  }

  /**
   * Default columns with readOnly false.
   */
  public WanPortConfigTable(final PortIdentity port) {
    this(port, columns, false);
  }
}
