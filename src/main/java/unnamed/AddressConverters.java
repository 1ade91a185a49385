package unnamed;

public class AddressConverters {
  /**
   * Parse accepts only a String and builds an IpAddress from it. Format works on any non-null
   * object through toString.
   */
  public static ValueConverter2 ipAddressConverter = new ValueConverter2() {
    public Object parse(Object obj) throws IllegalArgumentException {
      return new IpAddress((String)obj);
    }

    public Object format(Object obj) {
      return obj.toString();
    }
  };

  public static ValueConverter2 macAddressConverter = new ValueConverter2() {
    public Object parse(Object obj) throws IllegalArgumentException {
      // Accepts only the 17-character colon-separated form, for example "00:11:22:33:44:55", which
      // is six pairs plus five separators. Null fails with the same message.
      if (obj == null || obj.toString().length() != 0x11) {
        throw new IllegalArgumentException("Missing Characters");
      }
      BitVector bitvector = new BitVector((String) obj, (byte) 1);
      // The 6 decoded bytes are stored as a String. Format reverses this through getBytes, which
      // depends on the default charset round-tripping those byte values.
      return new String(bitvector.getBytes());
    }

    public Object format(Object obj) {
      BitVector bitvector = new BitVector(((String) obj).getBytes());
      // For example, 6 bytes become "00:11:22:33:44:55".
      return bitvector.toHexString(":");
    }
  };
}
