/*
 * Tree node wrapping a MemberPortGroup. Its title uses the group's name and its owner comes from
 * the group's basePort, so getOwner needs that base port to be set.
 */
package jaltatia.dm.lag;

import unnamed.AbstractNode;
import unnamed.OwnerRef;
import unnamed.MemberPortGroup;

public class LAG_Element extends AbstractNode {

    public MemberPortGroup lagGroup;

    public LAG_Element(MemberPortGroup lagGroup) {
        this.lagGroup = lagGroup;
    }

    public String getTitle() {
        return "LAG " + lagGroup.name;
    }

    public OwnerRef getOwner() {
        return lagGroup.basePort.getOwner();
    }

    public MemberPortGroup getLagGroup() {
        return lagGroup;
    }
}
