package unnamed;

/**
 * RowStatus values a row's status column is written with: a new row is created waiting
 * (createAndWait) and then made active.
 */
public class Policy {
    /**
     * In RowStatus, 1 is active and 5 is createAndWait.
     */
    public static final Integer DEFAULT = new Integer(1);
    public static final Integer ENABLED = new Integer(5);
}
