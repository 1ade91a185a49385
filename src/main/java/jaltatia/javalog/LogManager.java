package jaltatia.javalog;

import java.io.File;
import java.io.IOException;

/**
 * Hands out the process log. Until initAccordingProjectName runs, the log writes to the console
 * only; afterwards it also writes to the project's rolling log file in the temporary folder.
 */
public class LogManager {

    public static final int DEBUG = 0;

    public static final int INFO = 1;

    public static final int ERROR = 2;

    /**
     * 1024 * 1024 = 1,048,576 bytes per log file before it rolls over.
     */
    private static final int MAX_FILE_SIZE = 1024 * 1024;

    private static final int MAX_BACKUP_INDEX = 3;

    private static Log defaultLog;

    public static synchronized Log getDefaultLog() {
        if (defaultLog == null) {
            try {
                // A null file name gives the console-only log.
                defaultLog = new JaltatiaLog4j(MAX_FILE_SIZE, MAX_BACKUP_INDEX, null);
            } catch (IOException e) {
                // Turned into an unchecked exception, so callers of getLogger need no catch.
                throw new IllegalStateException(e.toString());
            }
        }
        return defaultLog;
    }

    /** Every name shares the process log: it has one output and one level. */
    public static Log getLogger(String name) {
        return getDefaultLog();
    }

    public static synchronized void initAccordingProjectName(String projectName, int level) {
        // Only DEBUG (0) turns debug on; INFO (1) and ERROR (2) both leave it off.
        jaltatia.log.Log.setDebug(level <= DEBUG);
        String fileName = new File(System.getProperty("java.io.tmpdir"), projectName + ".log").getPath();
        try {
            defaultLog = new JaltatiaLog4j(MAX_FILE_SIZE, MAX_BACKUP_INDEX, fileName);
        } catch (IOException e) {
            // On failure defaultLog keeps its previous value, and the error is written to that
            // log.
            getDefaultLog().error("Could not open the log file " + fileName, e);
        }
    }
}
