package unnamed;

import javax.swing.JComponent;

/**
 * Holds a component's repaints while it is changed, and shows it once afterwards.
 */
public class PaintUtil {

    public static void beginUpdate(JComponent component) {
        // Pair this with endUpdate, or repaints stay ignored.
        component.setIgnoreRepaint(true);
    }

    public static void endUpdate(JComponent component) {
        // Revalidate before repainting so that the changes made meanwhile show in a single paint.
        component.setIgnoreRepaint(false);
        component.revalidate();
        component.repaint();
    }
}
