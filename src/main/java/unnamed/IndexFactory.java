package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Ties each row of an SNMP table model to its NodeNameTable: the row's index in the table and its
 * value of each column.
 */
public class IndexFactory {

    /**
     * IdentityHashMap keys by reference, so two equal but distinct row objects get separate
     * indexes.
     */
    public Map indexes = new IdentityHashMap();

    public NodeNameTable newIndex() {
        return new NodeNameTable();
    }

    /** The row's index; a row that has none yet (a new row) gets a new, empty one. */
    public NodeNameTable indexOf(Object row) {
        NodeNameTable index = (NodeNameTable) indexes.get(row);
        // A null row gets null back, and nothing is stored for it.
        if (index == null && row != null) {
            index = newIndex();
            indexes.put(row, index);
        }
        return index;
    }

    /** Ties the index to the row; a null index unties the row. */
    public void putIndex(Object row, NodeNameTable index) {
        // A null index removes the row's entry, so the next indexOf call creates a new, empty
        // index.
        if (index == null)
            indexes.remove(row);
        else
            indexes.put(row, index);
    }
}
