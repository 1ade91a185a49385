package unnamed;

/**
 * Gives the edit state of a row: 1 unchanged, 2 modified, 3 new, 4 to be deleted.
 */
public interface RowStateSource {

    int getRowState(Object row);
}
