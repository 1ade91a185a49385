package jaltatia.log;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * The process log: lines go to the console and, once createLog has named a file, to that file,
 * which rolls over at the given size keeping the given number of backups.
 */
public class Log {

    /**
     * With parent handlers off, fileLog writes only to handlers that createLog adds; console lines
     * come from println itself.
     */
    private static final Logger fileLog = Logger.getAnonymousLogger();

    private static boolean debug;

    static {
        fileLog.setUseParentHandlers(false);
    }

    public static synchronized void createLog(int maxFileSize, int maxBackupIndex, String fileName,
            String title) throws IOException {
        // No file name: the log stays console-only, without error.
        if (fileName == null) {
            return;
        }
        // Appends to an existing file; at least one file, since FileHandler rejects a count below
        // 1.
        FileHandler handler = new FileHandler(fileName, maxFileSize, Math.max(1, maxBackupIndex), true);
        handler.setFormatter(new Formatter() {
            public String format(LogRecord record) {
                // A file line holds the message alone, with no time or level.
                return record.getMessage() + System.lineSeparator();
            }
        });
        fileLog.addHandler(handler);
        // Each opening writes a header of the title and the current time.
        fileLog.info(title + " " + new java.util.Date());
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void debug(String message) {
        // Debug lines are dropped unless setDebug(true) has run.
        if (debug) {
            println(message, false);
        }
    }

    public static void debug(Exception e) {
        if (debug) {
            println(e);
        }
    }

    /** An error line also goes to the console's error stream. */
    public static void println(String message, boolean error) {
        (error ? System.err : System.out).println(message);
        // Every line goes to the file at INFO, error lines included.
        fileLog.log(Level.INFO, message);
    }

    public static void println(Exception e) {
        java.io.StringWriter trace = new java.io.StringWriter();
        e.printStackTrace(new java.io.PrintWriter(trace));
        // A stack trace is written as an error line.
        println(trace.toString(), true);
    }
}
