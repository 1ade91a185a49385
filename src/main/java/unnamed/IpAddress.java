package unnamed;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.StringTokenizer;

/**
 * Represents an IP Address such as 10.1.3.4 or 255.255.255.0
 */
public class IpAddress implements Comparable, Serializable {
    public String address = null;
    public byte[] octets = null;
    public static int octetCount = 4;
    public static String illegalFormatMessage = " : Illegal IP Address Format";
    /**
     * Copied from octetCount when the class loads, so later changes to octetCount do not reach
     * this constant.
     */
    public final static int OCTET_COUNT = octetCount;
    public final static byte[] MASK_BITS = {
        (byte) 0x80, (byte) 0xC0, (byte) 0xE0, (byte) 0xF0, (byte) 0xF8,
        (byte) 0xFC, (byte) 0xFE, (byte) 0xFF
    };
    public final static byte[] CLASS_A_MASK = {(byte) 0x80, 0x0, 0x0, 0x0};
    public final static byte[] CLASS_B_MASK = {(byte) 0x40, 0x0, 0x0, 0x0};
    public final static byte[] CLASS_C_MASK = {(byte) 0x20, 0x0, 0x0, 0x0};
    public final static byte[] INVERSE_MASK_BITS = {
        0x0, (byte) 0x80, (byte) 0xC0, (byte) 0xE0, (byte) 0xF0, (byte) 0xF8,
        (byte) 0xFC, (byte) 0xFE, (byte) 0xFF
    };
    /**
     * Entries run 255 then halve to 2, ending in 0; the slot where 1 would fall holds 0.
     */
    public final static int[] MASK_VALUES = {255, 128, 64, 32, 16, 8, 4, 2, 0};
    public final static byte[] INDEX_VALUES = {0, 1, 2, 3, 4, 5, 6, 7, 8};
    public final static byte[] MASK_8 = {(byte) 0xFF, 0x0, 0x0, 0x0};
    public final static byte[] MASK_16 = {(byte) 0xFF, (byte) 0xFF, 0x0, 0x0};
    public final static byte[] MASK_24 = {
        (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x0
    };
    public final static byte[] MASK_32 = {
        (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF
    };
    /**
     * These constants use the byte[] constructor, which builds the string but does not call
     * validate.
     */
    public final static IpAddress MASK_8_IP = new IpAddress(MASK_8);
    public final static IpAddress MASK_16_IP = new IpAddress(MASK_16);
    public final static IpAddress MASK_24_IP = new IpAddress(MASK_24);
    public final static IpAddress MASK_32_IP = new IpAddress(MASK_32);
    
    public final static IpAddress[] MASKS = new IpAddress[]{
        new IpAddress("0.0.0.0"),
        new IpAddress("128.0.0.0"),
        new IpAddress("192.0.0.0"),
        new IpAddress("224.0.0.0"),
        new IpAddress("240.0.0.0"),
        new IpAddress("248.0.0.0"),
        new IpAddress("252.0.0.0"),
        new IpAddress("254.0.0.0"),
        new IpAddress("255.0.0.0"),
        new IpAddress("255.128.0.0"),
        new IpAddress("255.192.0.0"),
        new IpAddress("255.224.0.0"),
        new IpAddress("255.240.0.0"),
        new IpAddress("255.248.0.0"),
        new IpAddress("255.252.0.0"),
        new IpAddress("255.254.0.0"),
        new IpAddress("255.255.0.0"),
        new IpAddress("255.255.128.0"),
        new IpAddress("255.255.192.0"),
        new IpAddress("255.255.224.0"),
        new IpAddress("255.255.240.0"),
        new IpAddress("255.255.248.0"),
        new IpAddress("255.255.252.0"),
        new IpAddress("255.255.254.0"),
        new IpAddress("255.255.255.0"),
        new IpAddress("255.255.255.128"),
        new IpAddress("255.255.255.192"),
        new IpAddress("255.255.255.224"),
        new IpAddress("255.255.255.240"),
        new IpAddress("255.255.255.248"),
        new IpAddress("255.255.255.252"),
        new IpAddress("255.255.255.254"),
        new IpAddress("255.255.255.255")
    };
    
    public final static IpAddress ANY_ADDRESS = new IpAddress("0.0.0.0");

    /**
     * Create an IPAddress object from a valid address String.
     *
     * @param ipaddr    String representing the IP address i.e. 10.1.3.4
     */
    public IpAddress(String ipaddr) throws IllegalArgumentException {
        this.address = ipaddr;
        this.validate();
    }

    /**
     * Create an IPAddress object from an InetAddress.
     *
     * @param addr  InetAddress object to wrap
     */
    public IpAddress(InetAddress addr) throws IllegalArgumentException {
        this.address = addr.getHostAddress();
        this.validate();
    }

    /**
     * Create an IPAddress object from an array of bytes.
     *
     * @param addr  byte array representing an IP address
     */
    public IpAddress(byte[] addr) throws IllegalArgumentException {
        // Skips validate, but toAddressString itself throws when the bytes do not form four
        // octets.
        this.address = IpAddress.toAddressString(addr);
    }

    /**
     * Static method to convert an array of bytes to its IP address String
     * representation.
     *
     * @param addr  byte array representing the IP address
     */
    public static String toAddressString(byte[] addr) throws IllegalArgumentException {
        StringBuffer buf = new StringBuffer();

        for(int i = 0, n = addr.length; i < n; ++i) {
            int octet = addr[i];

            // Java bytes are signed, so negatives are shifted into 0..255: (byte)0xFF is -1, and
            // 256 + -1 gives 255.
            if(octet < 0)
                octet = (256 + octet);

            buf.append(octet);

            if(i != (addr.length - 1))
                buf.append('.');
        }

        String retval = buf.toString();

        if(!IpAddress.isValidFormat(retval))
            throw new IllegalArgumentException();

        return retval;
    }

    /**
     * Returns the IP address String representation.
     *
     * @return  String representation of this IP address
     */
    public String toString() {
        return address;
    }

    /** Test for equality */
    public boolean equals(Object value) {
        if(value == null)
            return false;

        if(value == this)
            return true;

        if(!(value instanceof IpAddress))
            return false;

        return toString().equals(value.toString());
    }

    /**
     * Returns hashCode of this IP address String.
     *
     * @return  value of the hashcode.
     */
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * Parse a legal IP address String and return the octets in an array.
     */
    public static int[] parseOctets(String addr) {
        // Validating first guarantees exactly four tokens, so nextToken below cannot run out.
        if(!IpAddress.isValidFormat(addr))
            throw new IllegalArgumentException(addr + IpAddress.illegalFormatMessage);

        int[] retval = new int[IpAddress.octetCount];
        StringTokenizer st = new StringTokenizer(addr, ".");

        for(int i = 0; i < IpAddress.octetCount;i++)
            retval[i] = Integer.parseInt(st.nextToken());

        return retval;
    }

    /**
     * Break a valid IP address String into its octets and return
     * them in an array.
     */
    public int[] toOctets() {
        return IpAddress.parseOctets(this.toString());
    }

    /**
     * Implementation of comparison method of comparable...
     *
     * @param obj   IpAddress object to compare to
     * @return      -1 (less than), 0 (equals), or 1 (greater than)
     */
    public int compareTo(Object obj) {
        // Throws ClassCastException when obj is not an IpAddress.
        return this.compareAddress((IpAddress)obj);
    }

    /**
     * Compare IpAddress with this one and return increasing or decreasing
     * value.
     *
     * @param ipaddr   IpAddress to compare with
     * @return      -1 (this < ipaddr), 0 (this = ipaddr), 1 (this > ipaddr)
     */
    public int compareAddress(IpAddress ipaddr) {
        int[] localOctets = this.toOctets();
        int[] refOctets = ipaddr.toOctets();

        for(int i = 0; i < IpAddress.octetCount; i++) {
            if(localOctets[i] < refOctets[i])
                return -1;

            if(localOctets[i] > refOctets[i])
                return 1;
        }

        return 0;
    }

    /**
     * Check if IP address is valid.
     */
    public void validate() throws IllegalArgumentException {
        String ipAddr = this.toString();

        if(!IpAddress.isValidFormat(ipAddr))
            throw new IllegalArgumentException(ipAddr + IpAddress.illegalFormatMessage);
    }

    /**
     * Check if IP address is valid.
     */
    public static boolean isValidFormat(String addr) {
        if(addr == null)
            return false;

        int dotCount = 0;

        for(int i = 0; i < addr.length(); i++)
            if(addr.charAt(i) == '.')
                ++dotCount;

        // Counting dots rejects empty octets: StringTokenizer collapses "1..2.3" into three tokens
        // but the four dots already fail here.
        if(dotCount != (IpAddress.octetCount - 1))
            return false;

        StringTokenizer st = new StringTokenizer(addr, ".");

        if(st.countTokens() != IpAddress.octetCount)
            return false;

        while(st.hasMoreTokens()) {
            int intVal = -1;

            try {
                // Any unparsable token, such as a letter, makes the whole address invalid.
                intVal = Integer.parseInt(st.nextToken());
            } catch(Exception ex) {
                return false;
            }

            if((intVal < 0) || (intVal > 255))
                return false;
        }

        return true;
    }
}
