package unnamed;

/**
 * An element of the device tree: titled, and owned through an OwnerRef that reaches its agent.
 */
public abstract class AbstractNode implements Titled {

    /**
     * Null until setOwner; AbstractRegistry then gives the node's configuration no session.
     */
    public OwnerRef owner = null;

    /**
     * A node without a subtitle of its own shows its title again.
     */
    public String getSubtitle() {
        return getTitle();
    }

    public OwnerRef getOwner() {
        return owner;
    }

    public void setOwner(OwnerRef owner) {
        this.owner = owner;
    }
}
