package unnamed;

/**
 * One choice offered for a set of VLAN bindings: how many bindings there are (total), how many
 * groups they belong to (sourceCount), how many of these offer the choice (supportCount), how many
 * bindings use it (count), and whether it is locked.
 */
public class SelectableEntry implements Comparable {
    public Object key = null;
    public int total = 0;
    public int sourceCount = 0;
    public int supportCount = 0;
    public int count = 0;
    public boolean locked = false;

    public SelectableEntry(Object key) {
        this.key = key;
    }

    public Object getKey() {
        return key;
    }

    public boolean isUnused() {
        return count == 0;
    }

    /**
     * With total 0 an entry is both unused and used by all, since count is also 0.
     */
    public boolean isUsedByAll() {
        return count == total;
    }

    /** Offered by every group of the bindings. */
    public boolean isEnabled() {
        // With no groups (sourceCount 0) nothing offers the choice, yet it still counts as
        // enabled.
        return supportCount == sourceCount;
    }

    /**
     * Both keys must be Comparable and o a SelectableEntry, or this throws ClassCastException; a
     * null key throws NullPointerException.
     */
    public int compareTo(Object o) {
        return ((Comparable) key).compareTo(((SelectableEntry) o).key);
    }

    public String toString() {
        return key.toString();
    }
}
