/*
 * A row for one port's operational edge state, mapping the device value to an edge or non-edge
 * label, keyed by the port's ifIndex suffix.
 */
package unnamed;

/**
 *  spanning tree operational edge port
 *
*/

public class BridgeForwardDelayTable extends MappedRow {

  public static final ValuePair columns[] = {
    new ValuePair( SpanningTreeLabels.operEdge,    StpValues.operEdgeValue),
    new ValuePair( SpanningTreeLabels.operNonEdge, StpValues.operNonEdgeValue), };

  public BridgeForwardDelayTable(final PortIdentity port, final ValuePair[] values,
      final boolean readOnly) {
    super(SpanningTreeLabels.stpOperEdgePort,
      ".1.3.6.1.2.1.17.2.19.1.3" + PortOidUtil.ifIndexSuffix(port),
      values, readOnly, true);
  }

  /**
   * Default columns, but readOnly is true here, unlike the admin rows, so the value is only shown.
   */
  public BridgeForwardDelayTable(final PortIdentity port) {
    this(port, columns, true); // READ-ONLY
  }
}
