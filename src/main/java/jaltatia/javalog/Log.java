package jaltatia.javalog;

/**
 * A named log with the usual levels; LogManager hands them out.
 */
public interface Log {

    void debug(Object message);

    void debug(Object message, Throwable t);

    void info(Object message);

    void info(Object message, Throwable t);

    void warn(Object message);

    void warn(Object message, Throwable t);

    void error(Object message);

    void error(Object message, Throwable t);

    void fatal(Object message);

    void fatal(Object message, Throwable t);

    /**
     * Lets callers skip building a costly message that would not be written.
     */
    boolean isDebugEnabled();

    boolean isInfoEnabled();

    String getName();
}
