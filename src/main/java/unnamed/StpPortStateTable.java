/*
 * A read-only row mapping a port's state values to labels, keyed by the port's ifIndex suffix; the
 * broken value has no label of its own.
 */
package unnamed;

/**
 *  spanning tree state port operational status
 *
 */

public class StpPortStateTable extends MappedRow {

  /**
   * Both forwarding and broken map to stateForwarding, so a broken port reads as forwarding.
   */
  public static final ValuePair columns[] = {
    new ValuePair( PortConfigStrings.stateDisabled,    StpPortStateValues.disabled ),
    new ValuePair( PortConfigStrings.stateBlocking,    StpPortStateValues.blocking ),
    new ValuePair( PortConfigStrings.stateListening,   StpPortStateValues.listening ),
    new ValuePair( PortConfigStrings.stateLearning,    StpPortStateValues.learning ),
    new ValuePair( PortConfigStrings.stateForwarding,  StpPortStateValues.forwarding ),
    new ValuePair( PortConfigStrings.stateForwarding,  StpPortStateValues.broken ), };

  public StpPortStateTable(final PortIdentity port, final ValuePair[] values
  ) {
    // readOnly is true for every set of values passed in.
    super(PortConfigStrings.spanningTreeState,
        ".1.3.6.1.2.1.17.2.15.1.3"   + PortOidUtil.ifIndexSuffix(port),
        values,
        true, true);
  }

  public StpPortStateTable(final PortIdentity port
  ) {
    this(port, columns);
  }
}
