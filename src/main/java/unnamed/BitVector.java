package unnamed;

/**
 * The class BitVector enhances byte array to manage bits easily.<br/>
 * Not thread-safe!
 */
public class BitVector implements Cloneable {
    /**
     * Lookup strings for single binary digits, indexed by digit value, so '1' maps to
     * BIT_DIGITS[1].
     */
    private static final String[] BIT_DIGITS = {"0","1"};

    /**
     * Four-bit binary strings indexed by nibble value, MSB first: NIBBLES[10] is "1010" for hex
     * 'A'.
     */
    private static final String[] NIBBLES = {"0000","0001","0010","0011","0100","0101","0110","0111",
            "1000","1001","1010","1011","1100","1101","1110","1111"};

    /**
     * POWERS_OF_TWO[b] is the weight of bit position b; entry 31 is Integer.MIN_VALUE, the
     * two's complement weight of the sign bit.
     */
    private static final int[] POWERS_OF_TWO = {
            (int)Math.pow(2,0),(int)Math.pow(2,1),(int)Math.pow(2,2),(int)Math.pow(2,3),
            (int)Math.pow(2,4),(int)Math.pow(2,5),(int)Math.pow(2,6),(int)Math.pow(2,7),
            (int)Math.pow(2,8),(int)Math.pow(2,9),(int)Math.pow(2,10),(int)Math.pow(2,11),
            (int)Math.pow(2,12),(int)Math.pow(2,13),(int)Math.pow(2,14),(int)Math.pow(2,15),
            (int)Math.pow(2,16),(int)Math.pow(2,17),(int)Math.pow(2,18),(int)Math.pow(2,19),
            (int)Math.pow(2,20),(int)Math.pow(2,21),(int)Math.pow(2,22),(int)Math.pow(2,23),
            (int)Math.pow(2,24),(int)Math.pow(2,25),(int)Math.pow(2,26),(int)Math.pow(2,27),
            (int)Math.pow(2,28),(int)Math.pow(2,29),(int)Math.pow(2,30),Integer.MIN_VALUE};

    /**
     * Bit 0 is the most significant bit of bits[0]; the array may hold up to 7 bits of padding
     * beyond length.
     */
    private byte[] bits=null;

    /**
     * Count of meaningful bits; always <= bits.length * 8 when set by a constructor.
     */
    private int length = 0;

    // ======================================================================
    // Construction
    // ======================================================================

    /**
     * Creates a sequence of bits of <code>bitCount</code> length
     * (length must be positive).
     * @param bitCount bitCount
     */
    public BitVector(int bitCount) {
        allocate(bitCount);
    }

    /**
     * Converts Integer to a bit sequence of 32 length.
     * @param i Integer
     */
    public BitVector(Integer i) {
        // Position b gets weight 2^b, so bit 0 is the value's least significant bit even though it
        // is stored as the MSB of byte 0.
        allocate(32);
        int i_=i.intValue();
        // Each position takes the matching bit of the value; for 5 only positions 2 and 0 are set.
        // Negative values set position 31 as the sign bit.
        for(int b=31; b>=0; b--) {
            setBit(b,(i_ & POWERS_OF_TWO[b])!=0);
        }
    }

    /**
     * Creates a byte sequence with the length of
     * <code>bits</code> * 8 bit.
     * <b>Caution:</b> <code>bits</code> is taken by reference!
     * @param bits bit sequence
     */
    public BitVector(byte[] bits) {
        // A null array fails here with a NullPointerException.
        this(bits, bits.length * 8);
    }

    /**
     * Creates a byte sequence of <code>bits</code> wit a length
     * of <code>bitCount</code>.<br/>
     * <b>Caution:</b> <code>bits</code> is taken by reference!
     *
     * @param bits bit sequence
     * @param bitCount
     */
    public BitVector(byte[] bits, int bitCount) {
        // Rejects a count that would reach past the array; a count shorter than the array is
        // allowed and leaves trailing bits unused.
        if(bitCount > bits.length * 8) {
            throw new IllegalArgumentException(bitCount+" > ("+bits.length+" * 8) !");
        }
        this.length=bitCount;
        // The array is shared, not copied, so later writes by the caller show through this vector
        // and vice versa.
        this.bits=bits;
    }

    /**
     * Creates a bit sequence from a string.<br/>
     * format: 0 => binary digit; 1 => hex digit.
     *
     * @param s String
     * @param format byte
     */
    public BitVector(String s, byte format) {
        // Only 0 (binary digits) and 1 (hex digits) are accepted.
        if(format!=0 && format!=1) {
            throw new IllegalArgumentException("Wrong string format: "+format+" !");
        }

        // Characters that are not valid digits for the format contribute nothing, so "1x0" in
        // binary format yields a 2-bit vector.
        StringBuffer bin = new StringBuffer();
        if(format==1) {
            for(int i=0; i<s.length(); i++) {
                bin.append(hexToBinary(s.charAt(i)));
            }
        } else if(format==0) {
            for(int i=0; i<s.length(); i++) {
                bin.append(binaryDigit(s.charAt(i)));
            }
        }
        // The bit count equals the number of accepted digits times 1 or 4; an empty or all-invalid
        // string gives a zero-length vector.
        allocate(bin.length());
        for(int i=0; i<bin.length(); i++) {
            // The fresh array starts all zero, so only ones need writing.
            if(bin.charAt(i)=='1') {
                setBit(i,true);
            }
        }
    }

    /**
     * Returns the string of a binary digit ('0' or '1'),
     * or an empty string for any other character.
     */
    private static String binaryDigit(char c) {
        if(c=='0') {
            return BIT_DIGITS[0];
        } else if(c=='1') {
            return BIT_DIGITS[1];
        }
        return "";
    }

    /**
     * Returns a string representing the binary value of a hexadecimal
     * digit (e.g. 'A' returns "1010").
     */
    private static String hexToBinary(char c) {
        if(c=='0') {
            return NIBBLES[0];
        } else if(c=='1') {
            return NIBBLES[1];
        } else if(c=='2') {
            return NIBBLES[2];
        } else if(c=='3') {
            return NIBBLES[3];
        } else if(c=='4') {
            return NIBBLES[4];
        } else if(c=='5') {
            return NIBBLES[5];
        } else if(c=='6') {
            return NIBBLES[6];
        } else if(c=='7') {
            return NIBBLES[7];
        } else if(c=='8') {
            return NIBBLES[8];
        } else if(c=='9') {
            return NIBBLES[9];
        } else if(c=='a' || c=='A') {
            return NIBBLES[10];
        } else if(c=='b' || c=='B') {
            return NIBBLES[11];
        } else if(c=='c' || c=='C') {
            return NIBBLES[12];
        } else if(c=='d' || c=='D') {
            return NIBBLES[13];
        } else if(c=='e' || c=='E') {
            return NIBBLES[14];
        } else if(c=='f' || c=='F') {
            return NIBBLES[15];
        }
        return "";
    }

    /**
     * Allocates the byte array based on the bit count.<br/>
     * <b>Note:</b>Any previously allocated byte array will be lost!
     *
     * @param bitCount bit counts
     */
    private void allocate(int bitCount) {
        this.length=bitCount;
        // Rounds up to whole bytes: 9 bits need 2 bytes.
        int l=bitCount/8;
        if((bitCount%8) != 0) {
            l++;
        }
        bits=new byte[l];
    }

    // ======================================================================
    // Public BitVector operations
    // ======================================================================

    /**
     * sets the bit at the specified position to 1 or 0
     *
     * @param pos bit position
     * @param bitValue the value to be set
     */
    public void setBit(int pos, boolean bitValue) {
        setBit(bits,pos,bitValue);
    }

    /**
     * sets the bit at the specified position to 1 or 0
     *
     * @param bitstr a byte array representing the bit string
     * @param pos bit position
     * @param bitValue the value to be set
     */
    public static void setBit(byte[] bitstr, int pos, boolean bitValue) {
        // Positions beyond the array throw ArrayIndexOutOfBoundsException; the position is not
        // checked against length.
        final int block = pos / 8;
        // MSB is the first Bit of the first Byte ... 
        final int bit = 7 - (pos % 8);

        if(bitValue) {
            // The shift is done in int and narrowed back by the compound assignment, so bit 7
            // (0x80) stores correctly as a negative byte.
            bitstr[block] |= 1 << bit;
        } else {
            bitstr[block] &= ~(1 << bit);
        }
    }

    /**
     * Returns the value of the bit at the specified position
     *
     * @param pos bit position
     * @return the value of the bit
     */
    public boolean getBit(int pos) {
        return getBit(bits,pos);
    }

    /**
     * Returns the value of the bit at the specified position
     *
     * @param bitstr a byte array representing the bit string
     * @param pos bit position
     * @return the value of the bit
     */
    public static boolean getBit(byte[] bitstr, int pos) {
        final int block = pos / 8;
        // MSB is the first Bit of the first Byte ...
        final int bit = 7 - (pos % 8);
        // Reading past the array returns false instead of throwing; padding bits inside the last
        // byte are still read as stored.
        if(block < bitstr.length) {
            return (bitstr[block] & (1 << bit)) != 0;
        } else {
            return false;
        }
    }

    /**
     * Returns a copy of this vector's byte array.
     *
     * @return byte array
     */
    public byte[] getBytes() {
        // A copy, so callers cannot alter this vector through the result.
        return (byte[])this.bits.clone();
    }

    /**
     * Returns whether the two vectors have the same value.
     *
     * @return is the same value
     */
    public boolean equals( Object object ) {

        if ( object == null) { return false; }

        if ( object instanceof BitVector ) {
            // Compares whole bytes, so two vectors of equal length but different padding bits are
            // unequal. hashCode hashes the same bytes to match.
            return this.length == ((BitVector) object).length
                    && equalBytes(this.bits,((BitVector)object).bits);
        }
        return false;

    }

    /**
     * Returns a hash code consistent with <code>equals</code>.
     *
     * @return hash code
     */
    public int hashCode() {
        return 31 * length + java.util.Arrays.hashCode(bits);
    }

    /**
     * Returns whether the two byte arrays have the same value.<br/>
     *
     * @return is the same value
     */
    public static boolean equalBytes(byte[] b1,byte[] b2) {

        if(b1==null) return b2==null;
        if(b2==null)  return false;

        // Arrays of different lengths are never equal, even if the extra bytes are zero.
        if(b1.length!=b2.length) return false;
        for(int i=0; i < b1.length; i++)
            if(b1[i]!=b2[i]) return false;

        return true;
    }

    /**
     * Decides whether b1 has common set bits with b2.
     *
     * @return true if there are common set bits
     */
    public static boolean intersects(byte[] b1,byte[] b2) {
        // Walks b1's length; b2 must be at least as long or an ArrayIndexOutOfBoundsException is
        // thrown.
        for(int i=0; i < b1.length; i++) {
            if((b1[i] & b2[i])!=0) {
                return true;
            }
        }
        return false;
    }

    // ======================================================================
    // Implementation of java.lang.Object
    // ======================================================================

    /**
     * Returns the string of this vector.
     * <b>Note:</b> This is the same as <code>toBinaryString()</code>!
     *
     * @return bit string
     */
    public String toString() {
        // Despite the name, the result is hexadecimal via toBinaryString().
        return toBinaryString();
    }

    /**
     * Creates a clone of this bit string
     *
     * return Object
     */
    public Object clone(){
        // Copies the array so the clone does not share storage with this vector.
        return new BitVector(getBytes(),length);
    }

    // ======================================================================
    // Static BitVector operations
    // ======================================================================
    /**
     * Returns the binary string of <code>bits</code>(<code>bits</code>.length * 8 chars).
     *
     * @param bits bit sequence
     * @return binary string
     */
    public static String toBinaryString(byte[] bits) {
        return toBinaryString(bits,bits.length * 8);
    }

    /**
     * Returns the binary string of <code>bits</code> with a length of
     * <code>bitCount</code> chars.
     *
     * @param bits bit sequence
     * @param bitCount cont of bits to convert
     * @return binary string
     */
    public static String toBinaryString(byte[] bits, int bitCount) {
        final StringBuffer bitStr = new StringBuffer();
        int lastBits = 0;
        // Never reads past the array even if bitCount is larger.
        final int bitCount_ = Math.min(bitCount,bits.length * 8);
        // Emits whole bytes, each followed by a space; the trailing surplus is cut off below.
        for(int i=0; i *8 < bitCount_; i++) {
            for(int bit=7; bit >= 0; bit--) {
                if((bits[i]& (1<<bit))!=0) {
                    bitStr.append("1");
                } else {
                    bitStr.append("0");
                }
            }
            bitStr.append(" ");

        }
        lastBits=bitCount_%8;
        if(lastBits!=0){
         lastBits=8-lastBits;
        }

        // Removes the last space plus the unused low-order bits of the final byte: 10 bits gives
        // "11111111 11". A zero count leaves an empty buffer and this throws
        // StringIndexOutOfBoundsException.
        bitStr.setLength(bitStr.length()-1-lastBits);
        return bitStr.toString();
    }

    /**
     * Returns the hexadecimal representation of this vector.
     * Bytes will be separated by a space.
     *
     * @return hexadecimal string
     */
    public String toBinaryString() {
        // Returns hex, not binary, with bytes separated by a space.
        return toHexString(" ");
    }

    /**
     * Returns the hexadecimal representation of this vector.
     * Bytes will be seperated by <code>sep</code>.
     *
     * @param sep separator
     * @return hexadecimal string
     */
    public String toHexString(String sep) {
        return toHexString(bits,sep,length);
    }

    /**
     * Returns the hexadecimal representation of the given
     * <code>bits</code>. Bytes will be seperated by <code>sep</code>.
     *
     * @param bits bit sequence
     * @param sep separator
     * @return hexadecimal string
     */
    public static String toHexString(byte[] bits, String sep) {
        return toHexString(bits,sep,bits.length * 8);
    }

    /**
     * Returns the hexadecimal representation of the given
     * <code>bits</code>. Bytes will be seperated by <code>sep</code>.
     *
     * @param bits bit sequence
     * @param sep separator
     * @param bitCount cont of bits to convert
     * @return hexadecimal string
     */
    public static String toHexString(byte[] bits, String sep, int bitCount) {
        StringBuffer s = new StringBuffer();
        final int bitCount_ = Math.min(bitCount,bits.length * 8);
        for(int i=0; i*8 < bitCount_; i++) {
            // Masking before the shift keeps sign extension of negative bytes from leaking into
            // the high nibble.
            final int first = (bits[i] & 0xf0) >> 4;
            final int last = bits[i] & 0xf;
            s.append(Character.toUpperCase(Character.forDigit(first,16)));
            s.append(Character.toUpperCase(Character.forDigit(last,16)));
            s.append(sep);
        }
        // Drops the separator after the last byte; an empty result is left as it is.
        if(s.length() > 0) {
            s.delete(s.length()-sep.length(),s.length());
        }
        // If only 1 to 4 bits of the last byte are used, its low nibble digit is dropped: 12 bits
        // gives "AB C" for bytes AB CD.
        if(((bitCount_)%8 > 0) && ((bitCount_)%8 < 5)) {
            // cut off 4 bits
            s.deleteCharAt(s.length()-1);
        }
        return  s.toString();
    }

    /**
     * Returns the Integer value of this  bit string with maximum length of 32.
     *
     * @return Integer value of the bit string
     */
    public Integer toInteger() {
        return toInteger(bits,length);
    }

    /**
     * Returns the Integer value of this  bit string with maximum length of 32.
     *
     * @param bits bit sequence
     * @param bitCount count of bits to convert
     * @return Integer value of the bit string
     */
    public static Integer toInteger(byte[] bits, int bitCount) {
        int i=0;
        // Bits past position 31 are ignored.
        int bitCount_ = Math.min(bitCount, 32);
        for(int b=0; b< bitCount_; b++) {
            // Bit b adds 2^b, the inverse of the Integer constructor; position 31 adds
            // Integer.MIN_VALUE, the sign bit's weight.
            if(getBit(bits,b)) {
                i+=POWERS_OF_TWO[b];
            }
        }
        // A new Integer is created on each call, so compare results with equals, not ==.
        return new Integer(i);
    }
}
