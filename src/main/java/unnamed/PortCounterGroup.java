/*
 * Builds a configuration group of power-supply rows for one indexed unit, each reading an OID that
 * ends in the unit's index suffix. Two rows hold the backup supply's presence and activation. A
 * derived external-status property shows them together, and the allocated-power row uses that
 * property as its parent. A byte decoder reduces a status pattern to fatal or ok, and a
 * fault-messages field extends the inherited messages with one more bit.
 */
package unnamed;

import java.util.Vector;

public class PortCounterGroup extends ModuleP330Configuration {
	public PortCounterGroup(IndexProvider occurreceOf) {
		super(occurreceOf);

		addAttribute(new MappedRow(DeviceStrings.powerConsumption,
		                  ".1.3.6.1.2.1.10.7.20.1.3.1.1.4" + OidSuffixes.oidSuffix(occurreceOf), null, true, true));

		// This OID takes a trailing ".1" after the index suffix, unlike the others. For index 2 it
		// ends in ".5.2.1".
		addAttribute(new MappedRow(DeviceStrings.powerFeedingPairs,
		                  ".1.3.6.1.2.1.10.7.20.1.1.1.5" + OidSuffixes.oidSuffix(occurreceOf) + ".1",
		                  new ValuePair[]{
			                  new ValuePair(DeviceStrings.feedingSignal, StatusCodes.code1_5),
			                  new ValuePair(DeviceStrings.feedingSpare, StatusCodes.code2_5),
			                  new ValuePair(DeviceStrings.feedingBoth, StatusCodes.code3_3)
		                  },
		                  true, true));

		// PortStateRow finds extPsStatus by label inside its methods, not its constructor, so that
		// property only needs to be present by the time those methods run.
		addAttribute(new PortStateRow(occurreceOf));
		addAttribute(new MappedRow(
				DeviceStrings.pseBackupPresentLabel,
				".1.3.6.1.2.1.10.7.20.1.3.1.1.5" + OidSuffixes.oidSuffix(occurreceOf),
				new ValuePair[]{
					new ValuePair(DeviceStrings.pseBackupPresent, StatusCodes.code1_6),
					new ValuePair(DeviceStrings.pseBackupAbsent, StatusCodes.code2_6),
					new ValuePair(DeviceStrings.pseBackupFaulty, StatusCodes.code3_4)
				},
				true, true));

		addAttribute(new MappedRow(
				DeviceStrings.pseBackupActivated,
				".1.3.6.1.2.1.10.7.20.1.3.1.1.6" + OidSuffixes.oidSuffix(occurreceOf),
				new ValuePair[]{
					new ValuePair(DeviceStrings.pseBackupStateActivated, StatusCodes.code0),
					new ValuePair(DeviceStrings.pseBackupStateNotActivated, StatusCodes.code1_7)
				},
				true, true));

		addAttribute(new NamedProperty() {
			public String getLabel() {
				return DeviceStrings.extPsStatus;
			}

			// Shows the presence value itself when the backup is absent or faulty. Otherwise it
			// shows the activation row's value, so a present backup reads as activated or not
			// activated.
			public Object getDisplayValue() {
				Object n = getPrimaryRow().getValue();
				if (DeviceStrings.pseBackupAbsent.equals(n)) return n;
				if (DeviceStrings.pseBackupFaulty.equals(n)) return n;
				return getSecondaryRow().getValue();
			}

			public Cell getOidProvider() {
				return ValueCombiner.combine(getPrimaryRow().getOidProvider(), getSecondaryRow().getOidProvider());
			}

			// Has no value provider and ignores setValue, so this property is only ever displayed.
			public Cell getValueProvider() {
				return null;
			}

			public NamedProperty getPrimaryRow() {
				return ((NamedProperty) getGroup().getAttribute(DeviceStrings.pseBackupPresentLabel));
			}

			public NamedProperty getSecondaryRow() {
				return ((NamedProperty) getGroup().getAttribute(DeviceStrings.pseBackupActivated));
			}

			public void setValue(Object object) {
			}

			public boolean isEnabled() {
				return true;
			}

			public Object[] getMappedValues() {
				return null;
			}
		});

		addAttribute(new MappedRow(DeviceStrings.internalPsPwr,
		                  ".1.3.6.1.2.1.10.7.20.1.3.1.1.2" + OidSuffixes.oidSuffix(occurreceOf), null, true, true));

		addAttribute(new MappedRow(
				DeviceStrings.internalPsStatus,
				".1.3.6.1.2.1.10.7.20.1.3.1.1.3" + OidSuffixes.oidSuffix(occurreceOf),
				new ValuePair[]{
					new ValuePair(DeviceStrings.psOn, StatusCodes.code1_8),
					new ValuePair(DeviceStrings.psOff, StatusCodes.code2_7),
					new ValuePair(DeviceStrings.psFaulty, StatusCodes.code3_5)
				},
				true, true));

		addAttribute(new BytesValueField() {
			public final byte[] pattern = new BitVector("0000_0001 1000_0111 1000_1000", (byte) 0).getBytes();

			public Object decode(byte[] octet) {
				// Decodes to fatal when any bit set in the pattern is also set in the octets, and
				// to ok otherwise.
				if (BitVector.intersects(pattern, octet)) {
					return StatusLabels.fatalLabel;
				}

				return StatusLabels.okLabel;
			}
		});

		addAttribute(new ModuleP330FaultMessagesField() {
			public Vector decodeBits(byte[] octet) {
				Vector bits = super.decodeBits(octet);
				// Keeps every inherited message and appends one more when bit index 20 is set.
				if (BitVector.getBit(octet, 20)) {
					bits.add(DeviceStrings.poeSoftwareDownloadFailed);
				}

				return bits;
			}
		});

	}
}
