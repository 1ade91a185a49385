package unnamed;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * How an element appears on the device picture: its image, place, size, visibility and label.
 */
public interface ViewModel {

    /**
     * Each query takes the element, so one ViewModel can serve many elements.
     */
    Image getImage(ModelSource source);

    boolean isShown(ModelSource source);

    Rectangle getBounds(ModelSource source);

    Point getLocation(ModelSource source);

    boolean isVisible(ModelSource source);

    String getLabel(ModelSource source);
}
