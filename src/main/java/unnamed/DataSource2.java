package unnamed;

/**
 * A view model for the whole picture, which also knows whether an element is selected.
 */
public interface DataSource2 extends ViewModel {

    /**
     * True when the element is shown selected on the picture.
     */
    boolean isSelected(ModelSource source);
}
