/*
 * Logging contract: a level check plus one method per severity, each taking any object.
 */
package unnamed;

public interface Logger {
    public boolean isLevelEnabled(int level);
    public void logInfo(Object msg);
    public void logError(Object msg);
    public void logWarning(Object msg);
    public void logNotice(Object msg);
    public void logDebug(Object msg);
}
