package unnamed;

import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The elements selected in the window, shared by the element tree and the device picture; its
 * listeners are told of each change and of each refresh of the window's view.
 */
public class SelectionModel {

    private Vector items = new Vector();
    private final Vector listeners = new Vector();

    public Vector getItems() {
        // A copy, so callers cannot change the selection without going through setItems and its
        // refresh.
        return new Vector(items);
    }

    public void setItems(Vector items) {
        // Copied so later changes to the caller's vector do not reach the selection; listeners are
        // told even when nothing changed.
        this.items = new Vector(items);
        refresh();
    }

    public void clear() {
        setItems(new Vector());
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }

    /** Tells the listeners to show the selection and the elements anew. */
    public void refresh() {
        ChangeEvent event = new ChangeEvent(this);
        // A snapshot, so a listener added during this round is not called in it and the loop never
        // sees the vector change.
        Object[] all = listeners.toArray();
        for (int i = 0; i < all.length; i++)
            ((ChangeListener) all[i]).stateChanged(event);
    }
}
