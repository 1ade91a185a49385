/*
 * A row for the module serial number that shows the raw bytes at its OID as uppercase hexadecimal
 * text.
 */
package unnamed;

public class MacAddressField extends MappedRow
{
	public MacAddressField(IndexProvider portIndex)
	{
		super(ModuleStrings.moduleSerialNumber, ".1.3.6.1.4.1.494.12.1.1.1.4."+portIndex.getIndex(), null, true, true);
	}

    public Object mapToDisplay(Object value)
    {
        if(value == null)
            return null;

        // The passed value only gates the null case; the text itself is built from the bytes that
        // the lookup holds for this OID.
        byte bytes[] = getContext().getLookup().getBytes(getOid());

        return toHexString(bytes);
    }

    public static String toHexString(byte[] block)
    {
        StringBuffer buf = new StringBuffer();

        for(int i = 0; i < block.length; i++)
        {
            // Masking with 0xF0 before the shift removes sign extension, so (byte)0xFF gives high
            // 15 and low 15, written "FF"; an empty array gives an empty string.
            int high = (int)((block[i] & 0xF0) >> 4);
            int low = (int)(block[i] & 0x0F);

            // Each byte gives two digits, so 0x0A gives "0A" and 0x1A gives "1A".
            buf.append(Character.toUpperCase(Character.forDigit(high, 16)));
            buf.append(Character.toUpperCase(Character.forDigit(low, 16)));

        }
        return buf.toString();
    }
}
