package unnamed;

import java.util.HashSet;
import java.util.Vector;

/**
 * A link that joins several chains into one, so rows that depend on each other are read or
 * written in the same request.
 */
public class ValueCombiner extends Cell {

    public Vector cells = new Vector();

    public ValueCombiner() {
    }

    /**
     * Adds a chain; a null chain is skipped.
     */
    public void add(Cell cell) {
        if(cell != null)
            cells.add(cell);
    }

    /**
     * The VarBinds of every added chain, asked afresh on each call.
     */
    public HashSet getDependencies() {
        // A fresh set on each call, so chains added later are included; a VarBind shared by two
        // chains appears once.
        HashSet set = new HashSet();
        for(int i = 0; i < cells.size(); i++)
            Cell.gather((Cell)cells.elementAt(i), set);
        return set;
    }

    /**
     * A combiner has no next link of its own.
     */
    public Cell getNextCell() {
        return null;
    }

    /**
     * Joins two chains; when one of them is null the other is returned as it is.
     */
    public static Cell combine(Cell first, Cell second) {
        if(first == null)
            return second;
        if(second == null)
            return first;
        // Reached only with two non-null chains.
        ValueCombiner combiner = new ValueCombiner();
        combiner.add(first);
        combiner.add(second);
        return combiner;
    }
}
