package unnamed;

import java.util.HashSet;

/**
 * One link of a chain of OID sets. A row hands out two chains: the OIDs it reads
 * (NamedProperty.getOidProvider) and the VarBinds, values included, it writes
 * (NamedProperty.getValueProvider). The sets may depend on values already read, so a chain is
 * asked again after each read until it asks for nothing new.
 */
public abstract class Cell {

    /**
     * The VarBinds of this link; null when it has none (yet).
     */
    public abstract HashSet getDependencies();

    /**
     * The next link of the chain, or null at its end.
     */
    public abstract Cell getNextCell();

    /**
     * A link holding one VarBind, followed by next.
     */
    public static Cell create(VarBind varBind, Cell next) {
        // A fresh one-element set, so the VarBind is never shared with another link's set.
        HashSet set = new HashSet();
        set.add(varBind);
        return create(set, next);
    }

    /**
     * A link holding the given set, followed by next.
     */
    public static Cell create(final HashSet set, final Cell next) {
        // set and next are kept as given, not copied. Later changes to the set show in the chain.
        return new Cell() {
            public HashSet getDependencies() {
                return set;
            }

            public Cell getNextCell() {
                return next;
            }
        };
    }

    /**
     * Adds every VarBind of the chain starting at cell to the collection; a null cell adds nothing.
     */
    public static void gather(Cell cell, java.util.Collection into) {
        // A chain is walked link by link; a ValueCombiner gathers its own members.
        while(cell != null) {
            // A link with no set is skipped, but the walk still goes on to its next link. A chain
            // whose links form a loop never ends.
            HashSet set = cell.getDependencies();
            if(set != null)
                into.addAll(set);
            cell = cell.getNextCell();
        }
    }
}
