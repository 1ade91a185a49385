package unnamed;

import java.util.Arrays;
import java.util.Vector;

/**
 * One DLCI of a frame-relay interface, a row of the DLCI table: its number, type, state,
 * sub-interface and role set. The values read are kept apart from those being edited until commit.
 */
public class ChannelGroupEditor extends ConfigEntry {

    /** The roles a sub-interface holds together when it does not hold the default role alone. */
    public static Object[] ALL_ROLES = new Object[] {WanConstants.HIGH_PRIORITY, WanConstants.MEDIUM_PRIORITY,
                                                     WanConstants.NORMAL_PRIORITY, WanConstants.LOW_PRIORITY};

    /** The role set being edited; the selection attribute shows a copy of it as its value. */
    public static class Selection extends Vector {
        public Object getValue() {
            // A copy, so whoever reads the value cannot change the selection.
            return new Vector(this);
        }
    }

    public int base;
    public int subInterfaceIndex;
    public int dlci;
    public int currentChannel;
    public Vector roles = new Vector();
    public Selection selection = new Selection();
    public EditableTableModel rows;
    public FrameRelaySessionTracker tracker;
    public DlciSubInterfaceAttribute subInterface;

    public ChannelGroupEditor(Assignment assignment, EditableTableModel rows, FrameRelaySessionTracker tracker) {
        // The assignment's start is taken as the sub-interface and its end as the DLCI.
        this(assignment.getOwner().getPortNumber(), assignment.getStart(), assignment.getEnd(), rows, tracker);
        roles.addAll(assignment.getItems());
        // selection is a separate Vector, so edits leave roles as read until commit.
        selection.addAll(roles);
    }

    /**
     * A DLCI of the interface base; subIf is its sub-interface, or base itself while it has none.
     */
    public ChannelGroupEditor(int base, int subIf, int dlci, EditableTableModel rows, FrameRelaySessionTracker tracker) {
        this.base = base;
        this.subInterfaceIndex = subIf;
        this.dlci = dlci;
        // The DLCI being edited starts as the one read.
        this.currentChannel = dlci;
        this.rows = rows;
        this.tracker = tracker;
        addAttribute(new DlciNumberAttribute(this));
        addAttribute(new DlciTypeRow(this));
        addAttribute(new DlciStateRow(base, dlci));
        // The index is interface then DLCI, fixed at construction: base 3 with DLCI 100 reads
        // ....16.3.100 even after setCurrentChannel.
        addAttribute(new MappedRow(RowKeys.INDEX_KEY, ".1.3.6.1.2.1.10.32.2.1.16." + base + "." + dlci,
                new ValuePair[] {new ValuePair(RowKeys.ALTERNATE_TYPE, new Integer(1)),
                                 new ValuePair(RowKeys.DYNAMIC_TYPE, new Integer(2))}, true));
        subInterface = new DlciSubInterfaceAttribute(this, subIf, base, 0, tracker.getDlciTracker());
        addAttribute(subInterface);
        addAttribute(new DlciRolesAttribute(this));
    }

    public int getDlci() {
        return currentChannel;
    }

    public int getCurrentChannel() {
        return currentChannel;
    }

    public void setCurrentChannel(int channel) {
        currentChannel = channel;
    }

    /** The sub-interface chosen, 0 for none. */
    public int getInterfaceIndex() {
        // The value base means no sub-interface: with base 5, value 5 gives 0 and value 7 gives 7.
        return subInterface.value == base ? 0 : subInterface.value;
    }

    /** The sub-interface as read. */
    public int getSubInterfaceIndex() {
        return subInterfaceIndex;
    }

    public Vector getRoleSet() {
        return new Vector(selection);
    }

    public Vector getRoleLabels() {
        // codes and labels are matched by position, so keep them in step. The result follows this
        // order, not the selection's.
        Object[] codes = {WanConstants.PRIMARY_PRIORITY, WanConstants.HIGH_PRIORITY, WanConstants.MEDIUM_PRIORITY,
                          WanConstants.NORMAL_PRIORITY, WanConstants.LOW_PRIORITY};
        String[] labels = {FrameRelayCircuitStrings.rolePrimary, FrameRelayCircuitStrings.roleHigh,
                           FrameRelayCircuitStrings.roleMedium, FrameRelayCircuitStrings.roleNormal,
                           FrameRelayCircuitStrings.roleLow};
        Vector result = new Vector();
        for (int i = 0; i < codes.length; i++)
            if (selection.contains(codes[i]))
                result.add(labels[i]);
        return result;
    }

    /** The priorities other than the primary role, as shown in the table. */
    public String getPriorities() {
        Vector labels = getRoleLabels();
        // With a selection of primary, high and low, this gives the high and low labels joined by
        // ", ".
        labels.remove(FrameRelayCircuitStrings.rolePrimary);
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < labels.size(); i++)
            text.append(i > 0 ? ", " : "").append(labels.get(i));
        return text.toString();
    }

    /** A DLCI with roles is in use. */
    public boolean isAssigned() {
        return !selection.isEmpty();
    }

    /** What was written is now what was read. */
    public void commit() {
        // Afterwards the values read equal the values edited.
        subInterfaceIndex = subInterface.value;
        dlci = currentChannel;
        roles = getRoleSet();
    }

    public Selection getSelection() {
        return selection;
    }

    public boolean isReadOnly() {
        // Only a row in state 3 can be edited.
        return rows.getRowState(this) != 3;
    }

    public EditableTableModel getConfigurations() {
        return rows;
    }

    /** The roles the other live DLCIs of the sub-interface hold. */
    public Vector getTakenRoles(int code) {
        Vector taken = new Vector();
        Vector all = rows.getRows();
        for (int i = 0; i < all.size(); i++) {
            ChannelGroupEditor other = (ChannelGroupEditor) all.get(i);
            // Skips this row and rows in state 4. It compares each row's chosen sub-interface, so
            // code 0 gathers the rows that have none.
            if (other != this && rows.getRowState(other) != 4 && other.getInterfaceIndex() == code)
                taken.addAll(other.getRoleSet());
        }
        return taken;
    }

    /** A sub-interface is used up once another DLCI holds its default role or all its roles. */
    public boolean isIndexUsed(int code) {
        Vector taken = getTakenRoles(code);
        // For example, another DLCI holding high, medium, normal and low uses the sub-interface
        // up, as does one holding the default role alone.
        return taken.contains(ChannelTypes.ROLE_DEFAULT) || taken.containsAll(Arrays.asList(ALL_ROLES));
    }

    /** The number of sub-interfaces a DLCI can go to. */
    public int getCount() {
        // The number of sub-interfaces the tracker knows, not the number free.
        return tracker.getDlciTracker().getSubInterfaces().size();
    }

    /**
     * The roles still free on the chosen sub-interface (the default role only while none is taken)
     * and the row's own roles.
     */
    public Object[] buildOptions() {
        Vector taken = getTakenRoles(getInterfaceIndex());
        Vector options = new Vector();
        // The default role is offered only while no other DLCI holds a role on this sub-interface.
        if (taken.isEmpty())
            options.add(ChannelTypes.ROLE_DEFAULT);
        if (!taken.contains(ChannelTypes.ROLE_DEFAULT))
            for (int i = 0; i < ALL_ROLES.length; i++)
                if (!taken.contains(ALL_ROLES[i]))
                    options.add(ALL_ROLES[i]);
        // Removing and then adding the row's own roles puts them last with no duplicates. With
        // high taken and medium selected, this gives normal, low, medium.
        options.removeAll(selection);
        options.addAll(selection);
        return options.toArray();
    }
}
