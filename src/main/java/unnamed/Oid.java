/*
 * Holds an object identifier as a dot-led string of decimal components, with its parsed components
 * and hash cached after first use. Constructors go through setOid, which validates the characters
 * and adds a leading dot. Equality uses the string, while ordering and prefix tests use the parsed
 * components compared as unsigned 32-bit values.
 */
package unnamed;

import java.io.Serializable;
import java.util.StringTokenizer;

public class Oid implements Cloneable, Serializable, Comparable
{
  public String value = "";
  public int    hash  = -1;
  public int[]  components = null;

  public Oid(String oid)
  {
    setOid(oid);
  }

  /**
   * Joins a base and a suffix with exactly one dot between them, e.g. base ".1.3" with suffix "6"
   * or ".6" both give ".1.3.6"; if both are null the value stays as initialised.
   */
  public Oid(Oid oid1, String oid2)
  {
    if (oid1 == null && oid2 == null)
    {
    }
    else if (oid2 == null)
    {
      setOid(oid1.toString());
    }
    else if (oid1 == null)
    {
      setOid(oid2);
    }
    else
    {
      setOid(oid1.toString() + (oid2.charAt(0) == '.' ? oid2 : "."+oid2));
    }
  }

  public void setOid(String oid)
  {
    validate(oid);

    value = oid;

    if (value.charAt(0) != '.')
       value = "." + value;
  }

  /**
   * Only dots and ASCII digits pass, so "1.3.a" is rejected; the string's structure, such as
   * doubled dots, is not checked here.
   */
  public static void validate(String oid)
    throws IllegalArgumentException
  {
    if (oid == null)
      throw new IllegalArgumentException("Illegal OID: null");

    for (int i=0; i<oid.length(); i++)
    {
      char nextChar = oid.charAt(i);
      //dot or digit
      if ((nextChar != '.') && (nextChar<'0' || nextChar>'9'))
        throw new IllegalArgumentException("Illegal OID string: "+oid);
    }
  }


  public boolean equals(Object obj)
  {
    if (obj == null)
      return false;
    if (! (obj instanceof Oid))
      return false;

    String oid1 = this.toString();
    String oid2 = obj.toString();
    return oid1.equals(oid2);
  }

  /**
   * -1 marks the hash as not yet computed; only the last 15 characters are hashed, so identifiers
   * sharing that tail collide and equals tells them apart.
   */
  public int hashCode()
  {
    if (hash != -1)
      return hash;

    String str = this.toString();
    // only the last 15 chars are hashed
    int len = str.length();
    if (len >= 15) str = str.substring(len - 15, len);
    hash = str.hashCode();
    return hash;
  }

  public String toString()
  {
    return value;
  }

  /**
   * True when every component of the given identifier matches this one's at the same position, so
   * ".1.3.6" starts with ".1.3" and with itself.
   */
  public boolean startsWith(Oid oid)
  {
    if (oid == null)
      return false;

    int[] comps1 = oid.getComponents();
    int[] comps2 = this.getComponents();
    if (comps1.length > comps2.length)
      return false;

    for (int i=0; i<comps1.length; i++)
      if (comps1[i] != comps2[i])
        return false;
    return true;
  }

  public int[] getComponents()
  {
    if (components != null)
      return components;

    // Empty tokens from repeated dots are skipped by the tokenizer. Components are held as unsigned
    // 32-bit values; a component too large for that makes this return null.
    StringTokenizer tokens = new StringTokenizer(this.toString(), ".");
    int[] ints = new int[tokens.countTokens()];
    int index = 0;
    while (tokens.hasMoreTokens())
    {
      try
      {
        long next = Long.parseLong(tokens.nextToken());
        if (next > 0xFFFFFFFFL)
          throw new NumberFormatException("OID component out of range: " + next);
        ints[index++] = (int) next;
      }
      catch (Exception e)
      {
        e.printStackTrace();
        return null;
      }
    }
    components = ints;
    return components;
  }

  public static Oid append2(Oid oid1, String oid2)
  {
    if (oid2 == null)
      return oid1;
    else
      return new Oid(oid1,oid2);
  }


  private static final long serialVersionUID = 7697156632855402362L;


  public Object clone()
  {
    return new Oid(this.toString());
  }

  /**
   * Components are compared as unsigned values, so 4294967295, stored as int -1, sorts after 5;
   * when one list is a prefix of the other, the shorter sorts first, e.g. ".1.3" before ".1.3.6".
   */
  public int compareTo(Object o) throws ClassCastException
  {
    if (! (o instanceof Oid))
      throw new ClassCastException();

    int[] comps1 = this.getComponents();
    int[] comps2 = ((Oid)o).getComponents();

    int diff=0;
    for (int i=0; i<comps1.length; i++)
    {
      if (i > comps2.length-1)
         { diff = 1; break; }

      diff = (int) Long.signum((comps1[i] & 0xFFFFFFFFL) - (comps2[i] & 0xFFFFFFFFL));
      if (diff != 0)
        break;
    }
    // if all above is equal, compare lengths
    if (diff == 0)
      if (comps2.length > comps1.length)
        diff = -1;

    return diff;
  }

}
