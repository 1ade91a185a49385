package unnamed;

/**
 * Takes the result of one variable binding: the element received, or an error status.
 */
public interface SnmpClerk {

    /** The threads of each clerk pool. */
    int MAX_THREADS = 4;

    void setResult(Element element);

    /**
     * Takes a status code in place of an element; SnmpErrorNames.getName gives its text.
     */
    void setError(int status);
}
