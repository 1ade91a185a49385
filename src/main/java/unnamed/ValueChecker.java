/*
 * Static checks on values passed as objects. Each check converts the value with toString and
 * returns false instead of throwing on null or unparsable input. It covers integer and long
 * ranges, string length ranges and the dotted four-part IPv4 address form.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.StringTokenizer;

public class ValueChecker
{

  private static final Log logger = LogManager.getLogger("jaltatia.util.ValueChecker");

  private static final char[] INVALID_FILENAME_CHARS = new char[]{'\\', '/', ':', '*', '?', '\"', '<', '>', '|'};

  public static boolean isWithinIntRange(Object obj, int min, int max)
  {
    if (obj == null)
    {
      return false;
    }
    try
    {
      int num = Integer.parseInt(obj.toString());
      // Both bounds are inclusive.
      return (num >= min) && (num <= max);
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }

  public static boolean isWithinLongRange(Object obj, long min, long max)
  {
    if (obj == null)
    {
      return false;
    }
    try
    {
      long num = Long.parseLong(obj.toString());
      return (num >= min) && (num <= max);
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }

  public static boolean isWithinRangeViaLong(Object obj, int min, int max)
  {
    // Widens the int bounds and checks the value with the long parser.
    return isWithinLongRange(obj, min, max);
  }

  public static boolean hasLengthInRange(Object obj, int min, int max)
  {
    if (obj == null)
    {
      return false;
    }
    // Length is taken from toString, so a number is checked by its digit count.
    int len = obj.toString().length();
    return (len >= min) && (len <= max);
  }

  public static boolean isValidIpAddress(Object obj)
  {
    if (obj == null)
    {
      return false;
    }
    String value = obj.toString();
    if (value == null)
    {
      return false;
    }
    int counter = 0;

    for (int i = 0; i < value.length(); i++)
    {
      if (value.charAt(i) == '.')
      {
        counter++;
      }

    }

    // The dot count is needed because StringTokenizer skips empty tokens: "1..2.3" has three dots
    // but only three tokens, and fails the next check.
    if (counter != 3)
    {
      return false;
    }

    StringTokenizer st = new StringTokenizer(value, ".");

    if (st.countTokens() != 4)
    {
      return false;
    }
    int num = -1;

    while (st.hasMoreTokens())
    {
      String token = st.nextToken();
      try
      {
        // A token that is not an integer rejects the whole address.
        num = Integer.parseInt(token);
      }
      catch (Exception e)
      {
        return false;
      }
      if ((num < 0) || (num > 255))
      {
        return false;
      }

      // leading zeros are rejected
      if ((token.length() > 1) && (token.charAt(0) == '0'))
      {
        return false;
      }
    }

    return true;
  }

}
