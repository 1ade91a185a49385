package unnamed;

/**
 * A dialog the window opens for the elements or the device: the window shows its panel, draws the
 * picture with its view while it is the current one, tells it of each change, and resets it when
 * it is closed.
 */
public interface App {

    ConfigPanel2 getDialog();

    /** The dialog's view of the device picture, or null for the window's own. */
    ModelView getTab();

    /**
     * Called as the dialog is closed, to drop what it showed.
     */
    void reset();

    void onEvent(ValueHolder change);
}
