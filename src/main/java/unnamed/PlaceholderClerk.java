package unnamed;

/**
 * The clerk of a binding whose result nobody waits for, such as an inform's sysUpTime.
 */
public class PlaceholderClerk implements SnmpClerk {

    /**
     * Results and errors are dropped because nobody waits for them.
     */
    public void setResult(Element element) {
    }

    public void setError(int status) {
    }
}
