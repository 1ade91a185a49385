/*
 * An editable port priority row that offers sixteen fixed choices while accepting any value from 0
 * to 255.
 */
package unnamed;

/**
 *  spanning tree priority for a port
 *
 */

public class StpPortPriorityTable extends MappedRow {

  /**
   * Sixteen choices from 0 to 240 in steps of 16; the constructor puts them in cachedValues and
   * getMappedValues returns them.
   */
  public final static Object[] columns = {
    new Integer(0),
    new Integer(16),
    new Integer(32),
    new Integer(48),
    new Integer(64),
    new Integer(80),
    new Integer(96),
    new Integer(112),
    new Integer(128),
    new Integer(144),
    new Integer(160),
    new Integer(176),
    new Integer(192),
    new Integer(208),
    new Integer(224),
    new Integer(240)  };

  public StpPortPriorityTable(final PortIdentity port
  ) {
    super(PortConfigStrings.spanningTreePriority, /* name */
        ".1.3.6.1.2.1.17.2.15.1.2"   + PortOidUtil.ifIndexSuffix(port),
        null,  // values
        false, true);
    // values is passed as null, so the choices are set here after super returns.
    this.cachedValues = columns;
  }

  public boolean isValid(Object prop) {
    return ValueChecker.isWithinIntRange(prop, 0, 255);
  }

  public Object[] getMappedValues() {
    return cachedValues;
  }
}
