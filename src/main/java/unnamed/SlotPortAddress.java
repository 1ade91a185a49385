/*
 * Port identity with a slot, a name and a value; the slot rows read all three.
 */
package unnamed;

public interface SlotPortAddress extends PortIdentity {
	public int getSlot();

	public String getName();

	public Object getValue();
} // SlotPortAddress
