/*
 * Extends PaeInitializeProperty so that one fetch also covers the group's dot1x mode row and state
 * property; while the mode row is available, its values are added to writes.
 */
package unnamed;

public class WanChannelRow extends PaeInitializeProperty {
  public WanChannelRow(final PortIdentity port) {
    super(port);
  }

/**
 * @return port oids
 */
  public Cell getOidProvider() {
    // Collects the parent's OIDs, then those of the dot1x mode row and the state property.
    ValueCombiner sources = new ValueCombiner();
    sources.add(super.getOidProvider());
    sources.add(getDot1xMode().getOidProvider());
    sources.add(getStateProperty().getOidProvider());
    return sources;
  }

/**
 * adds the dot1x mode values while that row is active
 */
  public Cell getValueProvider() {
    Cell cell = super.getValueProvider();
    if (getDot1xMode().isAvailable()) {
      cell = ValueCombiner.combine(cell, getDot1xMode().getValueProvider());
    }
    return cell;
  }

  public boolean isEnabled() {
    // Disabled only when the mode value equals Dot1xStrings.dot1xEnable; a null mode leaves the
    // row enabled.
    return !Dot1xStrings.dot1xEnable.equals(getDot1xMode().getValue());
  }
  
  public NamedProperty getDot1xMode() {
    return (NamedProperty) getGroup().getAttribute(Dot1xStrings.dot1xMode);
  }

}
