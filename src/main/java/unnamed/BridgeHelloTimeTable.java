/*
 * A row for one port's operational point-to-point state, mapping the device value to a true or
 * false label, keyed by the port's ifIndex suffix.
 */
package unnamed;

/**
 *  spanning tree operational point-to-point
 *
*/

public class BridgeHelloTimeTable extends MappedRow {

  public static final ValuePair columns[] = {
    new ValuePair( SpanningTreeLabels.operP2pTrue,    StpValues.operP2pTrueValue),
    new ValuePair( SpanningTreeLabels.operP2pFalse,   StpValues.operP2pFalseValue), };

  public BridgeHelloTimeTable(final PortIdentity port, final ValuePair[] values,
      final boolean readOnly) {
    super(SpanningTreeLabels.stpOperP2p,
      ".1.3.6.1.2.1.17.2.19.1.5" + PortOidUtil.ifIndexSuffix(port),
      values, readOnly, true);
  }

  /**
   * Default columns with readOnly true, so this state is displayed and never edited.
   */
  public BridgeHelloTimeTable(final PortIdentity port) {
    this(port, columns, true); // READ-ONLY
  }
}
