package unnamed;

/**
 * A table model whose row states are kept in a map its subclass owns.
 */
public class BaseTableModel extends EditableTableModel {

    public BaseTableModel(RowStore store) {
        super(store);
    }

    /**
     * Keeps the map given, not a copy; earlier states are dropped.
     */
    public void setRowStates(RowStateMap states) {
        rowStates = states;
    }
}
