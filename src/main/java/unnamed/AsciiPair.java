/*
 * Keeps private copies of two byte arrays and shows them as one colon-separated text pair. It
 * reports a fixed type code through the Encodable contract.
 */
package unnamed;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public class AsciiPair
    implements Encodable, Serializable
{
    private byte first[];
    private byte second[];

    /**
     * Both arrays are copied, so later changes to the caller's arrays leave this pair unchanged. A
     * null argument throws NullPointerException in copyBytes.
     */
    private void setBytes(byte firstBytes[], byte secondBytes[])
    {
        first = copyBytes(firstBytes);
        second = copyBytes(secondBytes);
    }

    private byte[] copyBytes(byte source[])
    {
        int i = source.length;
        byte copy[] = new byte[i];
        for(int j = 0; j < i; j++)
            copy[j] = source[j];

        return copy;
    }

    public AsciiPair(byte firstBytes[], byte secondBytes[])
    {
        setBytes(firstBytes, secondBytes);
    }

    public String toString2()
    {
        try
        {
            // Each side is decoded as ASCII, so the bytes of "ab" and "cd" give "ab:cd". If ASCII
            // is unsupported, the fallback uses the platform default charset.
            return new StringBuffer().append(new String(first, "ASCII")).append(':').append(new String(second, "ASCII")).toString();
        }
        catch(UnsupportedEncodingException e)
        {
            return new StringBuffer().append(new String(first)).append(':').append(new String(second)).toString();
        }
    }

    public int getTypeCode()
    {
        return 484;
    }
}
