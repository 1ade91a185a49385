package unnamed;

/**
 * What a menu item or toolbar button does, and whether it is enabled and selected.
 */
public interface ActionBase {

    String getName();

    boolean isEnabled();

    /**
     * Whether the item shows as checked, such as the one selected node of a group.
     */
    boolean isSelected();

    void perform();

    /** The group whose one selected node this is, or null. */
    ParentNode getParent();
}
