package unnamed;

/**
 * Makes the rows of a table model, each from a seed row.
 */
public interface RowSource {

    Object createRow(Object seed);
}
