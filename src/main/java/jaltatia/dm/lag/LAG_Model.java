/*
 * Holds the link aggregation groups as a Vector of MemberPortGroup and offers linear lookups by
 * name, identifier, port or module, each returning the first match in Vector order or null.
 * Subclasses supply the device rules: which port may be a base port or join a group, and which
 * module a port maps to. They also wrap groups as tree elements and implement refresh, add, remove
 * and merge.
 */
package jaltatia.dm.lag;

import jaltatia.dm.element.Port;

import java.util.Iterator;
import java.util.Vector;

import unnamed.MemberPortGroup;

public abstract class LAG_Model {

    public Vector groups = new Vector();

    public Vector getGroups() {
        return this.groups;
    }

    public MemberPortGroup findGroupByName(String name) {
        return findGroupByName(name, groups);
    }

    public MemberPortGroup findGroupByName(String name, Vector groups) {
        for (Iterator iter = groups.iterator(); iter.hasNext();) {
            MemberPortGroup lagGroup = (MemberPortGroup) iter.next();
            // Calls equals on each group's name, so every group needs a non-null name; a null
            // argument finds nothing.
            if (lagGroup.name.equals(name)) {
                return lagGroup;
            }
        }
        return null;
    }

    public MemberPortGroup[] getGroupsForModule(int module) {
        Iterator iter = getGroups().iterator();

        Vector filtered = new Vector();
        MemberPortGroup lagGroup;
        while (iter.hasNext()) {
            lagGroup = (MemberPortGroup) iter.next();
            // Groups without a base port cannot be placed on a module and are left out.
            if (lagGroup.basePort == null)
                continue;
            // The value getPortLagIndex gives for the base port is compared with module; for
            // example, module 3 selects the groups whose base port maps to 3, and no match gives
            // an empty array.
            int lagIndex = getPortLagIndex(lagGroup.basePort);
            if (module == lagIndex) {
                filtered.add(lagGroup);
            }
        }
        return (MemberPortGroup[]) filtered.toArray(new MemberPortGroup[0]);
    }

    public MemberPortGroup findGroupByTurboIflIdx(int idx) {
        // Matches on the identifier field of each group in this model.
        return findGroupById(idx, groups);
    }

    public MemberPortGroup findGroupById(int idx, Vector groups) {
        for (Iterator iter = groups.iterator(); iter.hasNext();) {
            MemberPortGroup lagGroup = (MemberPortGroup) iter.next();
            if (lagGroup.identifier == idx) {
                return lagGroup;
            }
        }
        return null;
    }

    public MemberPortGroup findGroupByPort(Port port, Vector groups) {
        for (Iterator iter = groups.iterator(); iter.hasNext();) {
            MemberPortGroup lagGroup = (MemberPortGroup) iter.next();
            // The base port is compared first and memberPorts is checked next, so a group matches
            // whether the port leads it or is only a member.
            if (lagGroup.basePort != null && port != null
                    && port.equals(lagGroup.basePort)) {
                return lagGroup;
            }
            if (lagGroup.memberPorts != null) {
                if (lagGroup.memberPorts.contains(port))
                    return lagGroup;
            }
        }
        return null;
    }

    public MemberPortGroup findGroupByPort(Port port) {
        return findGroupByPort(port, groups);
    }

    public abstract LAG_Element createElement(MemberPortGroup lagGroup);

    public abstract int getPortLagIndex(Port port);

    public abstract boolean canBeBasePort(Port port);

    public abstract boolean canAddPort(Port port, MemberPortGroup group);

    public abstract void refresh() throws Exception;

    public abstract void mergeGroups(MemberPortGroup higher,
            MemberPortGroup lower) throws Exception;

    public abstract void addGroup(MemberPortGroup group) throws Exception;

    public abstract void removeGroup(MemberPortGroup group) throws Exception;
}
