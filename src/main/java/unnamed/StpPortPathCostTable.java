package unnamed;

/**
 *  spanning tree path cost for a port
 */

public class StpPortPathCostTable extends MappedRow {

  /**
   * Read-only, with no value map, so the raw value is shown.
   */
  public StpPortPathCostTable(final PortIdentity port
  ) {
    super(PortConfigStrings.spanningTreePathCost,
        ".1.3.6.1.2.1.17.2.15.1.5"   + PortOidUtil.ifIndexSuffix(port),
        null,  // values
        true, true);
  }
}
