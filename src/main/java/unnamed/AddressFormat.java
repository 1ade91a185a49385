package unnamed;

import java.net.InetAddress;

/**
 * byte[] dotted-notation formatter.
 */
public class AddressFormat {

  /**
   * Returns null for null input; an empty array throws, because the last byte is read
   * unconditionally.
   */
  public static String toDottedString(byte[] binary)
  {
    if (binary == null) {
      return null;
    } else {
      StringBuffer sb = new StringBuffer();
      
      for(int i = 0; i < binary.length - 1; i++) {
        // Masking with 0xFF prints bytes as 0 to 255 rather than signed values, so {10, -1} gives
        // "10.255".
        sb.append(binary[i] & 0xFF);
        sb.append('.');
      }
      
      sb.append(binary[binary.length - 1] & 0xFF);
      return sb.toString();
    }
  }
  
  /** Converts the bytes of an InetAddress into a dotted ASCII address */
  public static String toDottedString(InetAddress adr)
  {
    if (adr == null) {
      return null;
    } else {
      return toDottedString(adr.getAddress());
    }
  }
  
  /** Converts a byte[] to an ASCII hex string with each byte separated by ' ' */
  public static String toHexString(byte[] binary)
  {
    // Null input gives an empty string rather than null.
    StringBuffer sb = new StringBuffer("");
    
    if (binary != null) {
      for(int i = 0; i < binary.length; i++) {
        if (i > 0) {
          sb.append(" ");
        }
        // Two digits per byte, high nibble first, so -1 gives "ff" and 10 gives "0a".
        sb.append(Integer.toHexString((0x0F & (binary[i] >> 4))));
        sb.append(Integer.toHexString(0x0F & binary[i]));
      }
    }
    
    return sb.toString();
  }
}
