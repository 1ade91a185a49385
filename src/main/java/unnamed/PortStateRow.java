/*
 * Allocated-power row for an indexed unit. It accepts values that ValueChecker finds within 0 to
 * 500, and it is enabled only while the group's external supply status equals the backup-absent
 * value.
 */
package unnamed;

public class PortStateRow extends MappedRow {

	public PortStateRow(IndexProvider occurreceOf) {
		super(
				DeviceStrings.extPsAllocatedPwr,
				".1.3.6.1.2.1.10.7.20.1.3.1.1.8" + OidSuffixes.oidSuffix(occurreceOf),
				null, false, true);
	}

	public boolean isValid(Object value) {
		return ValueChecker.isWithinIntRange(value, 0, 500);
	}

	public boolean isEnabled() {
		// The parent's value must equal pseBackupAbsent exactly; any other value, including null,
		// disables the row.
		return DeviceStrings.pseBackupAbsent.equals(getParentRow().getValue());
	}

	public Cell getOidProvider() {
		return ValueCombiner.combine(super.getOidProvider(), getParentRow().getOidProvider());
	}

	public Cell getValueProvider() {
		return ValueCombiner.combine(super.getValueProvider(), getParentRow().getValueProvider());
	}

	/**
	 * The group must contain the external-status NamedProperty, or the cast fails.
	 */
	public NamedProperty getParentRow() {
		return ((NamedProperty) getGroup().getAttribute(DeviceStrings.extPsStatus));
	}
}
