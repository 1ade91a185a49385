/*
 * Port state that first checks the group's spanning tree status row. If that row shows
 * spanningTreeDisable, the state reads as disabled; otherwise a disabled port state is shown as
 * "Not Connected".
 */
package unnamed;

/**
 *  STP port status
 *
 */
public class StpPortStatus extends StpPortStateTable {

  public StpPortStatus(final PortIdentity port) {
    super(port);
  }

  public Object getDisplayValue() {
    NamedProperty s = getStatusRow();
    if (s != null && PortConfigStrings.spanningTreeDisable.equals(s.getDisplayValue())) {
        return PortConfigStrings.stateDisabled;
    }
    Object state = super.getDisplayValue();
    return PortConfigStrings.stateDisabled.equals(state) ? "Not Connected" : state;
  }

  public Cell getOidProvider() {
    // Also fetches the status row's OIDs when the group has that row, because getDisplayValue
    // reads it.
    return getStatusRow() == null ? super.getOidProvider() :
      ValueCombiner.combine(super.getOidProvider(), getStatusRow().getOidProvider());
  }

  public NamedProperty getStatusRow() {
    return (NamedProperty) getGroup().getAttribute(PortConfigStrings.spanningTreeStatus);
  }

}
