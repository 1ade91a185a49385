/*
 * A Boolean row that writes a protocol-migration value for one port. The OID provider fetches both
 * the port OID and the bridge-wide protocol OID, and the protocol OID's value decides whether the
 * row is enabled. The row always displays FALSE, store does nothing, and setValue removes the port
 * OID from the context lookup after storing the value.
 */
package unnamed;

import java.util.HashSet;

/**
 * protocol migration of a port; writable only while the bridge runs
 * rapid spanning tree (the STP version value)
 */
public class StpBridgeRow extends NamedProperty {

  /**
   * Shared by every port row; its value in the lookup drives isEnabled.
   */
  public static VarBind protocolOid = new VarBind(".1.3.6.1.2.1.17.2.16.0");

  public VarBind portOid = null;

  public HashSet oids = new HashSet();

  public StpBridgeRow(final PortIdentity port) {
    portOid  = new VarBind(".1.3.6.1.2.1.17.2.19.1.1"
        + PortOidUtil.ifIndexSuffix(port));
    oids.add(portOid);
    oids.add(protocolOid);
  }

  public Cell getValueProvider() {

    // getValue must hold a Boolean: true sends migrationTrueValue and false sends
    // migrationFalseValue to the port OID.
    Integer newValue = (((Boolean) getValue()).booleanValue())
       ? StpValues.migrationTrueValue : StpValues.migrationFalseValue;

    return Cell.create(new VarBind(portOid.getOid(), newValue), (Cell) null);
  }

  public Cell getOidProvider() {
    return Cell.create(oids, null);
  }

  public String getLabel() {
    return SpanningTreeLabels.stpForceProtocolMigration;
  }

  public Object getDisplayValue() {
    return Boolean.FALSE;
  }

  public void setValue(Object value) {
    super.setValue(value);
    // Drops the port OID from the lookup once the new value is set.
    getContext().getLookup().remove(portOid);
  }

  public boolean isStpEnabled() {
    return StpValues.stpVersionValue.equals(getContext().getLookup().getValue(protocolOid));
  }

  public void store(Object o) {
  }

  public boolean isEnabled() {
    // Enabled unless the protocol value equals StpValues.stpVersionValue; an absent value leaves
    // the row enabled.
    return !isStpEnabled();
  }

  public Object[] getMappedValues() {
      return null;
  }

}
