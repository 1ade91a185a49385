package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The edit states of rows, kept while enabled; a row with no state is unchanged (1).
 */
public class RowStateMap implements RowStateSource {

    /**
     * States are keyed by identity, so two rows equal by equals still keep separate states.
     */
    public Map states = new IdentityHashMap();
    public boolean enabled = false;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Disabling drops all states, so every row reads as unchanged again.
        if (!enabled)
            states.clear();
    }

    public int getState(Object row) {
        Integer state = (Integer) states.get(row);
        return state == null ? 1 : state.intValue();
    }

    public void setState(Object row, int state) {
        // While disabled, states are not kept and the row reads as unchanged (1).
        if (enabled)
            states.put(row, new Integer(state));
    }

    public int getRowState(Object row) {
        return getState(row);
    }
}
