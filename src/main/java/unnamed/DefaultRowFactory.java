package unnamed;

/**
 * A row factory whose rows are the seeds themselves; a subclass makes rows of its own kind.
 */
public class DefaultRowFactory implements RowSource {

    /** Whether the model's new rows are to be set up by the factory; the models set it. */
    public boolean autoInit = false;

    public Object createRow(Object seed) {
        // The row is the very object passed as the seed.
        return seed;
    }

    public void setAutoInit(boolean autoInit) {
        this.autoInit = autoInit;
    }
}
