package unnamed;

import java.util.Vector;

/**
 * The policy of tables indexed by row number, one RowStatus column for each of the model's two
 * tables. A row is created with createAndGo (4) and destroyed with destroy (6). Edits are written
 * in place; a new row takes its number from its place among the rows of its table, so when there
 * is one the rows are created anew, numbered from 1.
 */
public class RowLimitPolicy implements SnmpPolicy {

    public static final Integer CREATE_AND_GO = new Integer(4);
    public static final Integer DESTROY = new Integer(6);

    public AttributeAccessor firstStatus = null;
    public AttributeAccessor secondStatus = null;
    /** No limit of the device's is known, so the rows are not limited. */
    public int rowLimit = Integer.MAX_VALUE;

    public RowLimitPolicy(AttributeAccessor firstStatus, AttributeAccessor secondStatus) {
        this.firstStatus = firstStatus;
        this.secondStatus = secondStatus;
    }

    public int getRowLimit() {
        return rowLimit;
    }

    public boolean useRecreate() {
        return false;
    }

    /**
     * One new row (state 3) forces recreation, because numbers follow position. An empty list, or
     * one with only edits, is written in place.
     */
    public boolean canUpdateInPlace(SnmpTableModel model, Vector rows) {
        for (int i = 0; i < rows.size(); i++)
            if (model.getRowState(rows.get(i)) == 3)
                return false;
        return true;
    }

    public String getIndexPrefix(SnmpTableModel model) {
        return "1";
    }

    /** One more than the number of rows of the same table before it. */
    public String getIndexPrefix(Object prev, int index, SnmpTableModel model) {
        // Rows belong to the same table when their accessors are the same object. For rows A
        // first, B second, C first, index 2 gives 2.
        AttributeAccessor status = getRowAccessor(model, model.getRow(index));
        int number = 1;
        for (int i = 0; i < index; i++)
            if (getRowAccessor(model, model.getRow(i)) == status)
                number++;
        return String.valueOf(number);
    }

    public AttributeAccessor getRowAccessor(SnmpTableModel model, Object row) {
        // A row whose columns include secondStatus belongs to the second table. Every other row,
        // null included, belongs to the first.
        if (row != null && model.getColumnSet(row).getAccessors().contains(secondStatus))
            return secondStatus;
        return firstStatus;
    }

    public Object getCreateValue(Object row, SnmpTableModel model) {
        return CREATE_AND_GO;
    }

    public Object getDeleteValue(Object row, SnmpTableModel model) {
        return DESTROY;
    }
}
