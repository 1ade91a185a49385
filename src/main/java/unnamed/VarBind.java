/*
 * Represents one variable binding: an identifier, a value with a numeric type tag, a status code,
 * optional raw bytes and a link to the next binding. Values enter through setValue, setTyped or
 * loadFrom from an Element, and leave through getValue or encodeValue, which converts them by tag
 * to BigInteger, String, bytes or Long.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Arrays;

public class VarBind implements Serializable {
  public long ticks = 0;
  public Oid oid = null;
  public Object value = null;
  /**
   * Starts as the tag typeOf gives for null, matching the null value.
   */
  public byte type = 5;
  public int status = 0;
  public byte[] rawBytes = null;
  public VarBind next = null;

  public VarBind(Oid oid_) {
    this.oid = oid_;
  }

  public VarBind(Oid oid_, Object value_) {
    this(oid_);
    setValue(value_);
  }


  public VarBind() {
    status = 999;
  }


  public VarBind(String oid_) {
    this.oid = new Oid(oid_);
  }


  public Oid getOid() {
    return this.oid;
  }


  /**
   * A null element clears identifier, value and raw bytes but still records rc; otherwise
   * conversion failures are printed and the previous field value is kept. For tag 4 the value
   * stays null and the bytes are held in rawBytes for getValue to turn into text.
   */
  public void loadFrom(Element varBind_, int rc) {
    status = rc;
    if (varBind_ == null) {
      value = null;
      oid = null;
      rawBytes = null;
      return;
    }
    type = varBind_.getType();
    try {
      value = valueFrom(varBind_, type);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      oid = new Oid(varBind_.getOid());
    }
    catch (Exception ex1) {
      ex1.printStackTrace();
    }
    if (type == 4) {
      try {
        rawBytes = (byte[])varBind_.getValue();
      }
      catch (Exception ex2) {
        ex2.printStackTrace();
      }
    }
  }


  /**
   * Follows the next chain, e.g. two bindings give "(.1.3 : 5) <--- (.1.4 : null)".
   */
  public String toString() {
    Object value = this.getValue();
    String string = oid == null ? null : oid.toString();
    String next_ = next != null ? (" <--- " + next.toString()) : "";
    return "(" + string + " : " + value + ")" + next_;
  }


  /**
   * Equality looks at the identifier only; a binding without one equals only itself, matching
   * hashCode's fallback to the identity hash.
   */
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (oid == null) {
      return (obj == this);
    }
    if (!(obj instanceof VarBind)) {
      return false;
    }
    return valuesEqual(this.oid, ( (VarBind) obj).oid);
  }


  public int hashCode() {
    if (oid == null) {
      return super.hashCode();
    }
    return oid.hashCode();
  }


  public byte[] getRawBytes() {
    return rawBytes;
  }

  // maps a Java value to its SNMP type tag
  public byte typeOf(Object value) {
    if (value == null) {
      return 5;
    }
    if (value instanceof byte[]) {
      return 4;
    }
    if (value instanceof String) {
      return 4;
    }
    if (value instanceof Long) {
      return 66;
    }
    if (value instanceof BigInteger) {
      return 70;
    }
    if (value instanceof Integer) {
      return 2;
    }
    if (value instanceof IpAddress) {
      return 64;
    }
    if (value instanceof Oid) {
      return 6;
    }
    return 5;
  }


  /**
   * Tag 4 text is built from rawBytes with the platform default charset on first read and cached
   * in value.
   */
  public Object getValue() {
    if ( (value == null) && (type == 4) && (getRawBytes() != null)) {
      value = new String(getRawBytes());
    }
    return value;
  }

  public void setValue(Object obj) {
    this.setTyped(obj, typeOf(obj));
  }


  /**
   * Setting a value drops any raw bytes and resets status to 0, so encodeValue then uses the new
   * value.
   */
  public void setTyped(Object obj_, byte type_) {
    this.value = obj_;
    this.type = type_;
    this.rawBytes = null;
    this.status = 0;
  }


  public byte getType() {
    return this.type;
  }


  public Object toLong(Object obj) {
    if (obj instanceof Long) {
      return obj;
    }
    return new Long(obj.toString());
  }


  public Object toBigInteger(Object obj) {
    if (obj instanceof BigInteger) {
      return obj;
    }
    return new BigInteger(obj.toString());

  }


  public Object toBytes(Object obj) {
    if (obj instanceof byte[]) {
      return obj;
    }
    return obj.toString().getBytes();
  }


  public Object encodeValue() { // converts the value to the form used for encoding
    Object object = (rawBytes != null) ? rawBytes : value;
    return coerce(object, type);
  }


  /**
   * Null values and tag 5 give null; tags 2 and 70 become BigInteger, 64 and 6 strings, 4 and 68
   * byte arrays, and any other tag a Long parsed from toString, e.g. Integer 7 with tag 2 becomes
   * BigInteger 7.
   */
  public Object coerce(Object value, byte type) {

    if (value == null || type == 5) {
      return null;
    }

    switch (type) {

      case 2:
      case 70:
        return toBigInteger(value);

      case 64:
      case 6:
        return value.toString();

      case 4:
      case 68:
        return toBytes(value);
    }

    return toLong(value);
  }


  /**
   * For tag 2 the element's value is taken as a BigInteger and narrowed with intValue, which keeps
   * only the low 32 bits.
   */
  public Object valueFrom(Element snmpVarBind, byte type) {
    Object object = snmpVarBind.getValue();

    if (type == 64) {
      object = new IpAddress( (String) object);
    }

    if (type == 4) {
      object = null; // raw bytes are read separately
    }

    if (type == 6) {
      object = new Oid(snmpVarBind.getOidValue());
    }

    if (type == 2 || type == 2) {
      object = new Integer( ( (BigInteger) object).intValue());
    }

    return object;
  }


  public static boolean valuesEqual(Object object1, Object object2) {
    if (object1 == object2) {
      return true;
    }
    if (object1 == null) {
      return false;
    }
    if (object1 instanceof byte[]) {
      return Arrays.equals( (byte[]) object1, (byte[]) object2);
    }
    return object1.equals(object2);
  }


  public static String toHex(byte bytes[]) {
    return toHex(bytes, " ");
  }

  /**
   * Each byte becomes two lowercase hex digits followed by the separator, negatives shifted by
   * 256, e.g. {10, -1} gives "0a ff ".
   */
  public static String toHex(byte bytes[], String indentChar) {
    if (bytes == null) {
      return null;
    }
    else {
      StringBuffer stringbuffer = new StringBuffer();

      for (int i = 0; i < bytes.length; i++) {
        String s = null;
        if (bytes[i] >= 0) {
           s = Integer.toString(bytes[i], 16);
        }else{
          s = Integer.toString(256 + bytes[i], 16);
        }
        if (s.length() == 1) {
          stringbuffer.append(0);
        }
        stringbuffer.append(s).append(indentChar);
      }
      return new String(stringbuffer);
    }
  }

}
