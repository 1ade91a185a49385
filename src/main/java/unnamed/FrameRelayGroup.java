/*
 * Models a frame-relay group port that owns two growable Vector lists: sub-interfaces, found by
 * their code, and sub-circuits, found by their end value. Callers add to both lists, remove from
 * them and look items up. reset empties the circuit list but keeps each sub-interface, telling it
 * to clear its entries.
 */
package unnamed;

import jaltatia.p330dm.element.wan.kernel.ChannelGroup;

import java.util.Vector;

public class FrameRelayGroup extends Port2
{

    public FrameRelayGroup(WanChannelManager shelf, int index, ChannelGroup group, String label, String name,
                           int groupIndex)
    {
        super(shelf, index, group, label, name, groupIndex);
        subInterfaces = new Vector();
        subCircuits = new Vector();
    }

    public WanChannelManager getShelf()
    {
        return super.shelf;
    }

    /**
     * Two groups are equal when their port numbers match, whatever their shelf, label or name.
     */
    public boolean equals(Object object)
    {
        return (object instanceof FrameRelayGroup) && (getPortNumber() == ((FrameRelayGroup)object).getPortNumber());
    }

    public void addSubInterface(Parameter iff)
    {
        subInterfaces.add(iff);
    }

    public void addSubCircuit(Assignment circuit)
    {
        subCircuits.add(circuit);
    }

    /**
     * Circuits are removed outright, but sub-interfaces stay in the list and only have
     * clearEntries called. Afterwards findSubInterface still finds them by code.
     */
    public void reset()
    {
        subCircuits.clear();
        for(int i = 0; i < subInterfaces.size(); i++)
            ((Parameter)subInterfaces.get(i)).clearEntries();

    }

    /**
     * Vector.remove matches using Parameter's equals. If no element matches, the list is left as
     * it was and a line with the interface's code is printed to standard error.
     */
    public void removeSubInterface(Parameter iff)
    {
        if(!subInterfaces.remove(iff))
            System.err.println((new StringBuffer()).append("Can't remove sub FrameRelay with IfIndex : ").append
                    (iff.getCode()).toString());
    }

    /**
     * Removing by index while counting down so no element is skipped after a removal.
     */
    public void removeSubCircuit(int end)
    {
        // Every circuit whose end equals the argument is removed, not only the first. With ends
        // [5, 7, 5] and end 5, indices 2 and 0 are removed and [7] is left.
        for(int i = subCircuits.size() - 1; i >= 0; i--)
            if(((Assignment)subCircuits.elementAt(i)).getEnd() == end)
                subCircuits.remove(i);

    }

    /**
     * Scans in insertion order and returns the first sub-interface whose code equals ifindex, or
     * null when none does.
     */
    public Parameter findSubInterface(int ifindex)
    {
        for(int i = 0; i < subInterfaces.size(); i++)
            if(((Parameter)subInterfaces.elementAt(i)).getCode() == ifindex)
                return (Parameter)subInterfaces.elementAt(i);

        return null;
    }

    /**
     * Stores the caller's Vector itself, so later adds or removes through either reference change
     * the same list. Passing null makes reset and the lookup methods throw NullPointerException.
     */
    public void setSubInterfaces(Vector subInterfaces)
    {
        this.subInterfaces = subInterfaces;
    }

    public String getTypeName()
    {
        // The type name comes from the shelf's frame-relay tracker session, not from this group.
        return getShelf().getFrameRelayTracker().getSessionName();
    }

    public Vector getSubInterfaces()
    {
        return subInterfaces;
    }

    public Vector getSubCircuits()
    {
        return subCircuits;
    }

    public Vector subInterfaces;
    public Vector subCircuits;
}
