/*
 * Two-way conversion between a stored attribute value and what an editor shows. parse turns editor
 * input into the stored form, and format does the reverse.
 */
package unnamed;

public abstract class ValueConverter2
{

    public static ValueConverter2 IDENTITY = new ValueConverter2()
    {
        public Object parse(Object value) throws IllegalArgumentException
        {
            return value;
        }

        public Object format(Object value)
        {
            return value;
        }
    };


    /**
     * Same instance as IDENTITY, so FormField.convertAll's identity check treats this and
     * PASSTHROUGH as IDENTITY.
     */
    public static ValueConverter2 DEFAULT = IDENTITY;

    public static ValueConverter2 INTEGER = new ValueConverter2()
    {
        public Object parse(Object value) throws IllegalArgumentException
        {
            // Input must be a String, or a ClassCastException is thrown. Integer.decode accepts
            // "42", "-7", "0x2A" and "#2A", and reads "052" as octal 42.
            return Integer.decode((String)value);
        }

        public Object format(Object value)
        {
            return value.toString();
        }
    };

    public static ValueConverter2 LONG = new ValueConverter2()
    {
        public Object parse(Object value) throws IllegalArgumentException
        {
            return Long.decode((String)value);
        }

        public Object format(Object value)
        {
            return value.toString();
        }
    };

    public static ValueConverter2 PASSTHROUGH = IDENTITY;

    public abstract Object parse(Object value) throws IllegalArgumentException;

    public abstract Object format(Object value);
}
