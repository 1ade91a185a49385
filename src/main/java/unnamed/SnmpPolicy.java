package unnamed;

import java.util.Vector;

/**
 * How an SnmpPolicyTableModel writes its rows: the RowStatus column of a row and the values that
 * create and destroy it, the index a new row takes, and whether the changes can be written row by
 * row or the rows must be created anew.
 */
public interface SnmpPolicy {

    /**
     * True when changes must be written by deleting the rows and creating them anew, not row by
     * row.
     */
    boolean useRecreate();

    /**
     * Whether these rows of the model can be written row by row in place.
     */
    boolean canUpdateInPlace(SnmpTableModel model, Vector rows);

    /** The index of the first row. */
    String getIndexPrefix(SnmpTableModel model);

    /** The index of the row at index, after the row prev. */
    String getIndexPrefix(Object prev, int index, SnmpTableModel model);

    /** The RowStatus column of the row; of the model's first table when row is null. */
    AttributeAccessor getRowAccessor(SnmpTableModel model, Object row);

    /**
     * The RowStatus value written to create the row.
     */
    Object getCreateValue(Object row, SnmpTableModel model);

    /**
     * The RowStatus value written to destroy the row.
     */
    Object getDeleteValue(Object row, SnmpTableModel model);
}
