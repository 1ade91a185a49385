package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.util.Vector;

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
        if(instance == null)
            instance = new ComponentInspector();
        return instance;
    }

    public void addClickListener(ClickListener listener) {
        clickListeners.add(listener);
    }
}
