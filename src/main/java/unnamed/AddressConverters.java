package unnamed;

import java.nio.charset.StandardCharsets;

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
      // The 6 decoded bytes are stored as a String, one char a byte (ISO-8859-1), so format's
      // getBytes gives the same bytes back.
      return new String(bitvector.getBytes(), StandardCharsets.ISO_8859_1);
    }

    public Object format(Object obj) {
      BitVector bitvector = new BitVector(((String) obj).getBytes(StandardCharsets.ISO_8859_1));
      // For example, 6 bytes become "00:11:22:33:44:55".
      return bitvector.toHexString(":");
    }
  };
}
