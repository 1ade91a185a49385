/*
 * Port identity that also exposes a slot number, which AtmFaultMaskField appends to its OID.
 */
package unnamed;

public interface SlotNumbered extends PortIdentity {
	public int getSlot();
}  // SlotNumbered
