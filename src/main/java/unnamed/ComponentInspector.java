package unnamed;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * The component inspector of the window, one for the program. Listeners registered here are the
 * ones told which component the user clicked while inspecting (FieldEditor logs the row behind a
 * clicked field).
 */
public class ComponentInspector {

    /**
     * Told of the component clicked and where, in the component's coordinates.
     */
    public interface ClickListener {
        void componentClicked(Component clicked, Point location);
    }

    public static ComponentInspector instance = null;

    public Vector clickListeners = new Vector();

    public static synchronized ComponentInspector getInstance() {
        // The inspector is created on first use; the method is synchronized so two threads get the
        // same instance.
        if(instance == null)
            instance = new ComponentInspector();
        return instance;
    }

    public void addClickListener(ClickListener listener) {
        clickListeners.add(listener);
    }

    /**
     * Starts inspecting within the root: the next mouse press on it is reported to the click
     * listeners with the deepest component under the pointer, then inspecting ends.
     */
    public void inspect(final Component root) {
        // Each call adds its own listener, so calling twice before a press reports that press
        // twice.
        Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
            public void eventDispatched(AWTEvent event) {
                // The mask passes only mouse events, so the cast holds.
                MouseEvent e = (MouseEvent)event;
                if(e.getID() != MouseEvent.MOUSE_PRESSED)
                    return;
                // The listener is removed on the first press, so one inspect reports at most one
                // click. A press that hits nothing still ends inspecting.
                Toolkit.getDefaultToolkit().removeAWTEventListener(this);
                // The event's point is in its source's coordinates; converting it to the root's
                // finds the deepest component there.
                Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), root);
                Component clicked = SwingUtilities.getDeepestComponentAt(root, p.x, p.y);
                if(clicked == null)
                    return;
                Point location = SwingUtilities.convertPoint(root, p, clicked);
                for(int i = 0; i < clickListeners.size(); i++)
                    ((ClickListener)clickListeners.elementAt(i)).componentClicked(clicked, location);
            }
        }, AWTEvent.MOUSE_EVENT_MASK);
    }
}
