package unnamed;

/**
 * Holds the one selected node of a group of menu and toolbar nodes.
 */
public interface ParentNode {

    String getSelectedName();

    /**
     * After this call, only the given node of the group is selected.
     */
    void select(AbstractNode2 node);
}
