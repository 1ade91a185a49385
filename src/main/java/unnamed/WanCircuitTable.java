/*
 * An editable circuit row for one port, with a first-choice and a second-choice label, keyed by
 * the slot and port suffix.
 */
package unnamed;

public class WanCircuitTable extends MappedRow {

  public static final ValuePair columns[] = {
    new ValuePair(Attr.circuitFirstChoice, IntegerConstants.value2D),
    new ValuePair(Attr.circuitSecondChoice,     IntegerConstants.value1D), };

  public WanCircuitTable(final PortIdentity port, final ValuePair[] values,
                            final boolean readOnly) {
    super(Attr.circuitName,
          ".1.3.6.1.4.1.81.28.1.4.1.1.18" + PortOidUtil.slotPortSuffix(port),
          values, readOnly, true);
  }

  /**
   * Default columns with readOnly false.
   */
  public WanCircuitTable(final PortIdentity port) {
    this(port, columns, false);
  }
}
