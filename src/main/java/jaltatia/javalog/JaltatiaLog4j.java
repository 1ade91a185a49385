/*
 * Implements Log on top of the static jaltatia.log.Log, so every instance writes to the one log
 * that the constructor sets up from the given maximum file size, backup count and file name. A
 * null message is written as the bare level prefix. isInfoEnabled follows the debug flag because
 * info goes to the debug output. The static asString helpers join arrays into text, optionally
 * turning each element into XML through one shared ObjectDumper.
 */
package jaltatia.javalog;

import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

/**
 * Log adapter that prefixes each message with its level and forwards it to jaltatia.log.Log. Only
 * error and fatal use println; debug, info and warn all go to the debug output.
 */
public class JaltatiaLog4j implements Log {

    private final static String DEBUG = "DEBUG : >";

    private final static String INFO = "INFO : >";

    private final static String WARN = "WARN : >";

    private final static String ERROR = "ERROR : >";

    private final static String FATAL = "FATAL : >";

    private final static ObjectDumper sReflectObject = new ObjectDumper();

    public JaltatiaLog4j(final int iMaxFileSize, final int iMaxBackupIndex,
            final String sLogFileName) throws IOException {
        jaltatia.log.Log.createLog(iMaxFileSize, iMaxBackupIndex, sLogFileName,
                "Default Application Log");
    }

    public void debug(final Object message) {
        jaltatia.log.Log.debug(DEBUG + (message != null ? message.toString() : ""));
    }

    public void debug(final Object message, final Throwable t) {
        jaltatia.log.Log.debug(DEBUG + (message != null ? message.toString() : ""));
        // The cast needs an Exception, so an Error or any other non-Exception throwable fails it
        // with ClassCastException, and then only its message is written.
        try {
            jaltatia.log.Log.debug((Exception) t);
        } catch (Exception e) {
            jaltatia.log.Log.debug(t.getMessage());
        }
    }

    public void error(final Object message) {
        jaltatia.log.Log.println(ERROR + (message != null ? message.toString()
                : ""), true);
    }

    public void error(final Object message, final Throwable t) {
        jaltatia.log.Log.println(ERROR + (message != null ? message.toString()
                : ""), true);
        try {
            // Same cast fallback as in debug: a throwable that is not an Exception is written only
            // by its message, through println.
            jaltatia.log.Log.println((Exception) t);
        } catch (Exception e) {
            jaltatia.log.Log.println(t.getMessage(), true);
        }
    }

    public void fatal(final Object message) {
        jaltatia.log.Log.println(FATAL + (message != null ? message.toString()
                : ""), true);
    }

    public void fatal(final Object message, final Throwable t) {
        jaltatia.log.Log.println(FATAL + (message != null ? message.toString()
                : ""), true);
        try {
            jaltatia.log.Log.println((Exception) t);
        } catch (Exception e) {
            jaltatia.log.Log.println(t.getMessage(), true);
        }
    }

    public String getName() {
        // The same fixed name for every instance, whatever log file was given.
        return "Default_Log";
    }

    public void info(final Object message) {
        jaltatia.log.Log.debug(INFO + (message != null ? message.toString() : ""));
    }

    public void info(final Object message, final Throwable t) {
        jaltatia.log.Log.debug(INFO + (message != null ? message.toString() : ""));
        try {
            jaltatia.log.Log.debug((Exception) t);
        } catch (Exception e) {
            jaltatia.log.Log.debug(t.getMessage());
        }
    }

    public boolean isDebugEnabled() {
        return jaltatia.log.Log.isDebug();
    }

    public boolean isInfoEnabled() {
        return jaltatia.log.Log.isDebug();
    }

    public void warn(final Object message) {
        jaltatia.log.Log.debug(WARN + (message != null ? message.toString() : ""));
    }

    public void warn(final Object message, final Throwable t) {
        jaltatia.log.Log.debug(WARN + (message != null ? message.toString() : ""));
        try {
            jaltatia.log.Log.debug((Exception) t);
        } catch (Exception e) {
            jaltatia.log.Log.debug(t.getMessage());
        }
    }

    public static final String asString(Object[] array) {
        return asString(array, "\n", false);
    }

    public static final String asString(Object[] array, boolean dump) {
        return asString(array, "\n", dump);
    }

    public static final String asString(Object[] array, String SEP_STR,
            boolean dump) {
        if (array == null) {
            // A null array gives the text null.
            return String.valueOf(array);
        }
        // A null or empty separator falls back to the Vector form, so the elements a and b give
        // [a, b].
        if (SEP_STR == null || SEP_STR.length() == 0) {
            // use default string converting for the Vector class.
            return new Vector(Arrays.asList(array)).toString();
        }
        StringBuffer sb = new StringBuffer("");
        // The separator follows every element, the last one included: a and b with a newline
        // separator give a, newline, b, newline, and an array with no elements gives no text.
        for (int i = 0; i < array.length; i++) {
            if (dump) {
                // With dump set, each element is written as the XML from dumpAsXML instead of its
                // toString form.
                sb.append(dumpAsXML(array[i]));
            } else {
                sb.append(array[i]);
            }
            sb.append(SEP_STR);
        }
        return sb.toString();
    }

    public static final String dumpAsXML(Object subject) {
        return sReflectObject.dumpAsXML(subject);
    }

}
