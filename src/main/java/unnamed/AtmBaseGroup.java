/*
 * Builds status properties on demand for a slot-numbered port. A few labels get custom decoders
 * that turn status bytes into a single status label or a list of fault messages. Every other name
 * goes to PropertyGroup.
 */
package unnamed;

import java.util.Vector;

public class AtmBaseGroup extends PropertyGroup {
	public AtmBaseGroup(SlotNumbered occurreceOf) {
		super(occurreceOf);
	}

	/**
	 * Tests the name against four labels in turn. The unsupported label yields null, and a name
	 * matching none of them falls through to the parent group.
	 */
	public Attribute createProperty(String name) {
		if (Attr.unsupportedLabel.equals(name)) {
			return null;
		}
		else if (StatusLabels.faultMaskLabel.equals(name)) {
			return new AtmFaultMaskField((SlotNumbered) port);
		}
		else if (StatusLabels.operationalStatusLabel.equals(name)) {

			return new StructuredLabel() {

				private final byte[] regularBits = new BitVector("0111_0000", (byte) 0).getBytes();
				private final byte[] otherBits = new BitVector("0111_0000", (byte) 0).getBytes();

				public Object decode(byte[] octet) {
					// The primary row's classification picks which pattern applies. A regular port
					// reports a warning when any set bit overlaps its pattern, any other port
					// reports fatal on overlap, and no overlap gives ok.
					if (PortConfigStrings.classificationRegular.equals(getPrimaryRow().getValue())) {
						if (BitVector.intersects(regularBits, octet)) {
							return StatusLabels.warningLabel;
						}
					} else if (BitVector.intersects(otherBits, octet)) {
						return StatusLabels.fatalLabel;
					}

					return StatusLabels.okLabel;
				}
			};
		}
		else if (StatusLabels.faultMessagesLabel.equals(name)) {

			return new BytesListField() {
				public Vector decodeBits(byte[] octet) {
					Vector bits = new Vector();

					// Each set bit at indices 1 to 3 adds one message, in index order. With bits 1
					// and 3 set, the vector holds two entries.
					if (BitVector.getBit(octet, 1)) {
						bits.add(PortConfigStrings.faultLagConnectionLost);
					}

					if (BitVector.getBit(octet, 2)) {
						bits.add(PortConfigStrings.faultLagPartialConnection);
					}

					if (BitVector.getBit(octet, 3)) {
						bits.add(PortConfigStrings.faultAutoNegInconsistent);
					}

					return bits;
				}
			};
		}

		return super.createProperty(name);
	}

	public boolean isEnabled() {
		return false;
	}
} // AtmBaseGroup
