package unnamed;

/**
 * A single class group of byte utils.
 */
public class ByteUtils
{
    /**
     * Make a byte from a signed value be unsigned.
     */
    public static int toUnsigned(byte aByte)
    {
        // Masking with 0xff keeps the low eight bits, so byte -1 becomes 255.
        return (aByte & (0xff));
    }

    /**
     * Convert a byte array into an int, reading the bytes as an unsigned
     * big-endian number.  No validation of the bounds of the byte array
     * is done.  If an ArrayIndexOutOfBoundsException happens here consider
     * it a programmer error.
     */
    public static int readUnsigned(byte[] data, int offset, int numBytes)
    {
        int runningTotal = 0;
        for(int i = 0; i < numBytes; i++) {
            int currentUnsigned = toUnsigned(data[(offset + i)]);
            // Big-endian: bytes 0x01 0x02 give 1 * 256 + 2 = 258. Four or more bytes can overflow
            // int, since the sum is not widened.
            runningTotal *= 256;
            runningTotal += currentUnsigned;
        }

        return (runningTotal);
    }
    
    /**
     * Read a byte[] into a int array, where the length of the
     * array is based on byte[0].  Byte 2 holds the number of bytes
     * of each value, and the values follow from byte 3 on.  Values
     * that are missing from the bytes are left as 0.
     *
     * @param bytes The bytes to transform into a int[].
     *
     * @return The newly created int[].
     */
    public static int[] parseInts(byte[] bytes)
    {
        // The count and the width are read as unsigned bytes, so each lies between 0 and 255; a
        // width of 0 reads nothing, leaving every result 0.
        int vectorLength = toUnsigned(bytes[0]);
        int indexLength = toUnsigned(bytes[0x02]);
        int[] result = new int[vectorLength];
        int intIndex = 0;
        // Stops at the count or at the end of the bytes, whichever comes first. A final value cut
        // short by the end of the array throws.
        for(int byteIndex = 3; byteIndex < bytes.length && intIndex < vectorLength; intIndex++)
        {
            result[intIndex] = readUnsigned(bytes, byteIndex, indexLength);
            byteIndex += indexLength;
        }
        return(result);
    }
}
