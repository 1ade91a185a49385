package unnamed;

/**
 * What a press on the device picture does.
 */
public class SelectionAction {

    /** A press selects the element under the pointer. */
    public static final SelectionAction SELECT = new SelectionAction();
}
