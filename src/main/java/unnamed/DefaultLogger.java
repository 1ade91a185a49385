package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

/**
 * The SNMP classes' log, written to the process log. Level 1 is errors and 4 debugging.
 */
public class DefaultLogger implements Logger {

    private Log log() {
        return LogManager.getDefaultLog();
    }

    public boolean isLevelEnabled(int level) {
        // Levels 1 and below are always enabled. Higher levels, such as 4, are enabled only when
        // the log has debugging on.
        return level <= 1 || log().isDebugEnabled();
    }

    public void logInfo(Object msg) {
        log().info(msg);
    }

    public void logError(Object msg) {
        log().error(msg);
    }

    public void logWarning(Object msg) {
        log().warn(msg);
    }

    /**
     * Notices are written at info level.
     */
    public void logNotice(Object msg) {
        log().info(msg);
    }

    public void logDebug(Object msg) {
        log().debug(msg);
    }
}
