/*
 * An editable row for one port's admin edge setting, with an edge and a non-edge choice, keyed by
 * the port's ifIndex suffix.
 */
package unnamed;

/**
 *  spanning tree admin edge port
 *
*/

public class BridgeFdbTable extends MappedRow {

  public static final ValuePair columns[] = {
    new ValuePair( SpanningTreeLabels.adminEdge,    StpValues.adminEdgeValue),
    new ValuePair( SpanningTreeLabels.adminNonEdge, StpValues.adminNonEdgeValue), };

  public BridgeFdbTable(final PortIdentity port, final ValuePair[] values,
      final boolean readOnly) {
    super(SpanningTreeLabels.stpAdminEdgePort,
      ".1.3.6.1.2.1.17.2.19.1.2" + PortOidUtil.ifIndexSuffix(port),
      values, readOnly, true);
  }

  /**
   * Uses the default columns with readOnly false, so the row is writable.
   */
  public BridgeFdbTable(final PortIdentity port) {
    this(port, columns, false);
  }
}
