package unnamed;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * A view model that draws each element as the view model for it does; subclasses pick other
 * pictures for some elements.
 */
public class ImageRenderer implements DataSource2 {

    /** The view model for the source: the element's own, unless a subclass names another. */
    public ViewModel getViewModel(ModelSource source) {
        // Every other method calls this first, so overriding it redirects all of them. A null view
        // model makes them throw NullPointerException.
        return source.getModel();
    }

    public Image getImage(ModelSource source) {
        return getViewModel(source).getImage(source);
    }

    public boolean isShown(ModelSource source) {
        return getViewModel(source).isShown(source);
    }

    public Rectangle getBounds(ModelSource source) {
        return getViewModel(source).getBounds(source);
    }

    public Point getLocation(ModelSource source) {
        return getViewModel(source).getLocation(source);
    }

    public boolean isVisible(ModelSource source) {
        return getViewModel(source).isVisible(source);
    }

    public String getLabel(ModelSource source) {
        return getViewModel(source).getLabel(source);
    }

    /** Selected as the view model for the source says; a plain view model marks nothing. */
    public boolean isSelected(ModelSource source) {
        ViewModel model = getViewModel(source);
        // The instanceof check also gives false for a null model, where the other methods would
        // throw.
        return model instanceof DataSource2 && ((DataSource2) model).isSelected(source);
    }
}
