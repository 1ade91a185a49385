/*
 * An editable row for one port's admin point-to-point setting, with three choices (force true,
 * force false, auto), keyed by the ifIndex suffix of the port.
 */
package unnamed;

/**
 * STP P2P--has Force+/Force-/Auto
 *
*/

public class BridgeFdbStaticTable extends MappedRow {

  /**
   * These label/value pairs are the default choices that the one-argument constructor passes to
   * MappedRow, in this order.
   */
  public static final ValuePair columns[] = {
    new ValuePair( SpanningTreeLabels.adminP2pForceTrue,    StpValues.adminP2pForceTrueValue),
    new ValuePair( SpanningTreeLabels.adminP2pForceFalse,   StpValues.adminP2pForceFalseValue),
    new ValuePair( SpanningTreeLabels.adminP2pAuto,         StpValues.adminP2pAutoValue), };

  public BridgeFdbStaticTable(final PortIdentity port, final ValuePair[] values,
      final boolean readOnly) {
    super(SpanningTreeLabels.stpAdminP2p,
      ".1.3.6.1.2.1.17.2.19.1.4"  + PortOidUtil.ifIndexSuffix(port),
      values, readOnly, true);
  }

  /**
   * Uses the default columns with readOnly false.
   */
  public BridgeFdbStaticTable(final PortIdentity port) {
    this(port, columns, false);
  }
}
