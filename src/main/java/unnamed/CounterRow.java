/*
 * Row that is enabled only while the group's spanning-tree status attribute holds the disable
 * value. It combines its own OID and value providers with that attribute's, so both cells travel
 * together.
 */
package unnamed;

/**
 * Row which is enabled only while spanning tree is disabled.
 */
public class CounterRow extends StpPriorityProperty {
    public boolean isEnabled() {
        return SwitchStrings.spanningTreeDisable.equals(getParentColumn().getValue());
    }

    public Cell getOidProvider() {
        return ValueCombiner.combine(super.getOidProvider(), getParentColumn().getOidProvider());
    }

    public Cell getValueProvider() {
        return ValueCombiner.combine(super.getValueProvider(), getParentColumn().getValueProvider());
    }

    public NamedProperty getParentColumn() {
        // The attribute is found by name in the same group, and the cast fails if it is not a
        // NamedProperty.
        return (NamedProperty) getGroup().getAttribute(SwitchStrings.spanningTreeStatus);
    }
}
