/*
 * A port's admin path cost row, keyed by the OID prefix plus the suffix PortOidUtil.ifIndexSuffix
 * gives for the port; a stored 0 is shown as the sibling path-cost row's value.
 */
package unnamed;

/**
 * admin path cost; a value of 0 shows the path cost row's value
*/

public class BridgeAgeTable extends MappedRow {

  public BridgeAgeTable(final PortIdentity port
  ) {
    super(SpanningTreeLabels.stpAdminPathCost, /* name */
      ".1.3.6.1.2.1.17.2.19.1.6" + PortOidUtil.ifIndexSuffix(port),
      null, false, true);
  }

  public NamedProperty getAgeRow() {
    return (NamedProperty) getProperty(PortConfigStrings.spanningTreePathCost);
  }

  public Cell getOidProvider() {
    // Joins this row's OID provider with the path-cost row's, so the sibling value that
    // getDisplayValue needs is fetched along with this one.
    return ValueCombiner.combine(super.getOidProvider(), getAgeRow().getOidProvider());
  }

  public Object getDisplayValue() {
    Integer age = (Integer) super.getDisplayValue();
    // Example: a stored 0 shows the path-cost row's value, 5000 shows 5000, and null passes
    // through unchanged.
    return (age != null && age.intValue() == 0 ) ? getAgeRow().getDisplayValue() : age;
  }

  public boolean isValid(Object prop) {
    // Bounds 0 and 200000000 go to ValueChecker.isWithinIntRange, so 0 stays an accepted entry.
    return ValueChecker.isWithinIntRange(prop, 0, 200000000);
  }
}
