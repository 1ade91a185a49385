package unnamed;

/**
 * The window's application-toolbar node that is current, and what a press on the picture does.
 */
public class ViewState implements ParentNode {

    private AbstractNode2 current = null;
    /**
     * Presses select until another action is set.
     */
    private SelectionAction action = SelectionAction.SELECT;

    public AbstractNode2 getCurrent() {
        return current;
    }

    public void setCurrentNode(AbstractNode2 node) {
        current = node;
    }

    public SelectionAction getAction() {
        return action;
    }

    public void setAction(SelectionAction action) {
        this.action = action;
    }

    public String getSelectedName() {
        // Empty, not null, while no node is current.
        return current == null ? "" : current.getName();
    }

    /**
     * The same as setCurrentNode.
     */
    public void select(AbstractNode2 node) {
        setCurrentNode(node);
    }
}
