/*
 * Prints an object's text to standard output when its level does not exceed the static level,
 * which defaults to 1.
 */
package unnamed;

public class DebugLog
{

    public static int level = 1;

    public static void log(int level, Object object)
    {

        if (DebugLog.level >= level)
        {
            System.out.println(object.toString());
        }
    }

    public static void log(Object object)
    {
        log(1, object);
    }

}
