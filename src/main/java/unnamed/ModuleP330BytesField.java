/*
 * Reports fatalLabel when the fault mask intersects the three-byte pattern, and okLabel otherwise.
 */
package unnamed;

public class ModuleP330BytesField extends BytesValueField
{
	public Object decode(byte faultMask[])
	{
		if(BitVector.intersects(pattern, faultMask))
			return StatusLabels.fatalLabel;
		else
			return StatusLabels.okLabel;
	}

	public static final byte pattern[] = (new BitVector("0000_0001 1000_0111 1000_0000", (byte) 0x00)).getBytes();
}
