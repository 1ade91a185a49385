/*
 * Drives a table of frame-relay DLCI rows for one session. The constructor looks up the session's
 * circuit group and DLCI tracker, loadRows wraps each sub-circuit in a ChannelGroupEditor, and
 * createRow builds fresh editors. findFreeSubInterface supplies the lowest unused DLCI from 16 to
 * 1007 for a new row. validateInterfaces checks the role sets on every sub interface. Rows whose
 * state is 4 are ignored both by validation and by the primary-index check. unassignRow deletes a
 * row's DLCI through the DLCI manager, while deleteRow creates one with the row's roles and
 * commits the editor.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.awt.Dimension;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JPanel;

import lucent.util.StringLoader;

public class DlciTablePanel extends TablePanel {

    public String title = "";

    public WanChannelManager m_session = null;

    public FrameRelayGroup entryTable = null;

    public FrameRelaySessionTracker frameRelayManager = null;

    public FrameRelaySubInterfaces interfaceTable = null;

    public DlciManager rowProvider = null;

    /**
     * Header texts are resolved through StringLoader once, when the class is loaded, and shared by
     * all panels.
     */
    public static final String dlciHeader = StringLoader.getInstance().c("DLCI");

    public static final String typeHeader = StringLoader.getInstance().c("Type");

    public static final String statusHeader = StringLoader.getInstance().c("Status");

    public static final String roleSetHeader = StringLoader.getInstance().c("Role Set");

    public static final String subInterfaceHeader = StringLoader.getInstance().c("Sub Interface");

    /**
     * Builds a panel for the session at index and configures four base columns. It passes parallel
     * arrays of headers, attribute keys, editable flags (all false) and column classes, then
     * appends two computed columns.
     */
    static public DlciTablePanel createPanel(WanChannelManager session, int index,
            String title) {
        DlciTablePanel result = new DlciTablePanel(session, index);
        result.setTitle(title);

        result.initColumns(new String[] { "DLCI", "Type", "Status", "Sub FR   " },
                new String[] { FrameRelayCircuitStrings.circuitDlci,
                        FrameRelayCircuitStrings.circuitType,
                        FrameRelayCircuitStrings.circuitState,
                        FrameRelayCircuitStrings.circuitLogicalIfIndex },
                new boolean[] { false, false, false, false },
                new Class[] { (integerClass == null) ? (integerClass = loadClass("java.lang.Integer"))
                        : integerClass, (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                        : objectClass, (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                        : objectClass, (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                        : objectClass });

        result.addColumnHandlers();
        return result;
    }

    public void addColumnHandlers() {
        EditableTableModel columns = getColumnList();

        columns.addColumn(new ColumnHandler() {

            public Object getValue(Object row) {
                ChannelGroupEditor group = (ChannelGroupEditor) row;
                // The Primary column is TRUE exactly when the row's role labels contain
                // rolePrimary.
                if (group.getRoleLabels().contains(FrameRelayCircuitStrings.rolePrimary)) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }

            public String getColumnName() {
                return "Primary";
            }

            public Class getColumnClass() {
                return (booleanClass == null) ? (booleanClass = loadClass("java.lang.Boolean"))
                        : booleanClass;
            }

        });

        columns.addColumn(new ColumnHandler() {

            public Object getValue(Object row) {
                ChannelGroupEditor group = (ChannelGroupEditor) row;
                return group.getPriorities();
            }

            public String getColumnName() {
                return "Priorities";
            }

        });

    }

    public JPanel getPanel() {
        return super.getPanel();
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayName() {
        return "DLCI Table";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Any failure in the lookup or delete, including a row that is not a ChannelGroupEditor,
     * surfaces as a single message about higher interfaces, and the caught exception is not
     * attached to it.
     */
    public void unassignRow(Object row, ErrorListener observer) throws Exception {
        try {
            ChannelGroupEditor group = (ChannelGroupEditor) getRowObject(row);
            int dlci = group.getDlci();
            int code = group.getSubInterfaceIndex();
            Parameter sub = interfaceTable.getSubInterface(code);
            interfaceTable.getDlciManager().deleteDlci(sub, dlci);

        } catch (Exception e) {
            throw new Exception("Please verify no higher interfaces are defined over " + "the deleted sub interfaces");
        }

    }

    /**
     * The sub interface comes from the row's interface index. If createDlci throws, commit is not
     * reached and the editor stays uncommitted.
     */
    public void deleteRow(Object row, ErrorListener observer) throws Exception {
        ChannelGroupEditor group = (ChannelGroupEditor) getRowObject(row);
        int dlci = group.getDlci();
        int code = group.getInterfaceIndex();
        Parameter sub = interfaceTable.getSubInterface(code);
        interfaceTable.getDlciManager().createDlci(sub, dlci, group.getRoleSet());
        group.commit();
    }

    /**
     * Returns null when no DLCI in range is free. Otherwise the free number becomes createRow's
     * dlci argument and the port number its index argument.
     */
    public Object getRow(int count) {
        int index = findFreeSubInterface();
        if (index == -1) {
            return null;
        }
        return createRow(entryTable.getPortNumber(), index);
    }

    /**
     * Checks each sub interface in turn; the first one that fails stops the loop with its
     * exception.
     */
    public void validateInterfaces() throws Exception {
        Vector v = interfaceTable.getSubInterfaces();
        for (int i = 0; i < v.size(); i++) {
            Parameter sub = (Parameter) v.get(i);

            validateInterface(sub);
        }

    }

    /**
     * Collects the role sets of every live row placed on this sub interface and requires either
     * exactly one role that is the default, or every role in ALL_ROLES. roles is a Vector, so
     * duplicates count: two rows that each hold only the default give a size of 2, which fails
     * unless all roles are present.
     */
    public void validateInterface(Parameter sub) throws Exception {
        Vector roles = new Vector();
        boolean foundPrimary = false;
        Vector rows = getColumnList().getRows();
        // rowId in the error messages is the zero-based position in the full row list, counting
        // skipped rows.
        for (int rowId = 0; rowId < rows.size(); rowId++) {
            ChannelGroupEditor group = (ChannelGroupEditor) rows.get(rowId);
            int code = group.getInterfaceIndex();
            // rows with status 4 are skipped
            if (getColumnList().getRowState(group) == 4) {
                continue;
            }
            // A code of 0 is treated as no sub interface, so an assigned row still on 0 is an
            // error, and a row on any nonzero code must carry at least one role.
            if (group.isAssigned() && code == 0) {
                throw new Exception("Missing sub-frame-relay assign in row " + rowId);
            }
            if (code != 0 && group.getRoleSet().isEmpty()) {
                throw new Exception("No Roles are defined for row " + rowId);
            }
            if (code == sub.getCode()) {
                foundPrimary = true;
                roles.addAll(group.getRoleSet());
            }

        }

        boolean allDefault = roles.size() == 1 && roles.contains(ChannelTypes.ROLE_DEFAULT);
        boolean allRoles = roles.containsAll(
                Arrays.asList(ChannelGroupEditor.ALL_ROLES));

        // a used sub interface needs either the default role alone or every role
        if (foundPrimary == true && !allDefault && !allRoles) {
            throw new Exception("Primary role or all Roles must be selected for subFR " + sub);
        }

    }

    public int findFreeSubInterface() {
        // Sorts a copy so the model's own row order is untouched. The comparator uses comparisons
        // rather than subtraction, so it cannot overflow.
        Vector rows = new Vector(getColumnList().getRows());
        Collections.sort(rows, new Comparator() {

            public int compare(Object o1, Object o2) {

                int non1 = ((ChannelGroupEditor) o1).getDlci();

                int non2 = ((ChannelGroupEditor) o2).getDlci();

                return (non1 < non2) ? -1 : (non1 == non2) ? 0 : 1;
            }
        });

        int next = getMinIndex();
        // Walks DLCIs in ascending order, starting with lastNo one below the minimum, and returns
        // the first gap. For example, rows 16, 17, 20 return 18; rows 16, 17 return 18 after the
        // loop; no rows return 16.
        for (int i = 0, lastNo = next - 1; i < rows.size(); i++) {
            int dlciIndex = getRowIndex((Configuration) rows.get(i));
            if (dlciIndex - lastNo > 1) {
                return next;
            }
            lastNo = dlciIndex;
            next = lastNo + 1;
        }
        // The upper bound is only checked after the loop; a gap found inside the list is returned
        // directly. The bound is inclusive, so 1007 can still be handed out.
        if (next > getMaxIndex()) {
            return -1;
        }
        return next;
    }

    public int getRowIndex(Configuration row) {
        return ((ChannelGroupEditor) row).getDlci();
    }

    public int getMaxIndex() {
        return 1007;
    }

    public int getMinIndex() {
        return 16;
    }

    public boolean hasInterfaces(Vector sessions) {

        return interfaceTable.getSubInterfaces().size() > 0;
    }

    /**
     * loadDlcis runs before getSubCircuits is read. Each sub-circuit becomes an editor bound to
     * this panel's column list and given the DLCI tracker's session.
     */
    public Vector loadRows() throws Exception {
        rowProvider.loadDlcis(entryTable);
        Vector v = entryTable.getSubCircuits();
        Vector result = new Vector();
        for (int i = 0; i < v.size(); i++) {
            Assignment assignment = (Assignment) v.get(i);
            ChannelGroupEditor group = new ChannelGroupEditor(assignment, getColumnList(),
                    frameRelayManager);

            group.setSession(interfaceTable.getSession());
            result.add(group);
        }
        return result;

    }

    /**
     * When exactly one sub interface exists, the new row is labelled with it and index is replaced
     * by its code; with zero or several sub interfaces, index keeps the caller's value. Failures
     * while assigning the label are ignored and the row is still returned.
     */
    public ChannelGroupEditor createRow(int index, int dlci) {
        ChannelGroupEditor group = new ChannelGroupEditor(entryTable.getPortNumber(), index,
                dlci, getColumnList(),
                m_session.getFrameRelayTracker());
        group.setSession(m_session.getFrameRelayTracker().getSession());

        Vector subInterfaces = interfaceTable.getSubInterfaces();
        if (subInterfaces.size() == 1) {
            try {
                Parameter param = (Parameter) subInterfaces.get(0);
                String subInterfaceName = param.getLabel();
                group.getAttribute(FrameRelayCircuitStrings.circuitLogicalIfIndex).setValue(subInterfaceName);
                index = param.getCode();
            } catch (Exception ignore) {
            }
        }
        // If no live row on that index already holds the default role, the new row is given the
        // default role alone. For example, with one sub interface of code 3 and no default row on
        // 3, the row gets [default].
        if (isPrimaryIndex(index) == false) {
            Vector priorities = new Vector(Arrays.asList(ChannelTypes.ROLE_DEFAULT));
            group.getAttribute(FrameRelayCircuitStrings.dlciRoleLabel).setValue(priorities);
        }

        return group;
    }

    /**
     * Beyond the superclass check, only the first row in the set must be assigned.
     */
    public boolean isValidRowSet(Vector rows) {
        if (!super.isValidRowSet(rows)) {
            return false;
        }
        return ((ChannelGroupEditor) rows.get(0)).isAssigned();
    }

    public Dimension getCellDimension(FormField column) {
        if (column.getEditor() instanceof PriorityPanel) {
            return PriorityPanel.PREFERRED_SIZE;
        }
        return super.getCellDimension(column);
    }

    /**
     * True when some row not in state 4 sits on the nonzero sub interface code and its role set
     * contains the default role.
     */
    public boolean isPrimaryIndex(int code) {
        Vector rows = getColumnList().getRows();
        for (int i = 0; i < rows.size(); i++) {
            ChannelGroupEditor group = (ChannelGroupEditor) rows.get(i);
            if (getColumnList().getRowState(group) == 4) {
                continue;
            }
            if (group.getInterfaceIndex() != 0 && group.getInterfaceIndex() == code
                    && group.getRoleSet().contains(ChannelTypes.ROLE_DEFAULT)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order matters here: the frame-relay tracker is fetched first, because the circuit group,
     * DLCI tracker and DLCI manager are all reached through it.
     */
    public DlciTablePanel(
            WanChannelManager session, int index) {
        m_session = session;
        frameRelayManager = session.getFrameRelayTracker();
        entryTable = frameRelayManager.findSessionByIndex(new Integer(index));
        interfaceTable = frameRelayManager.getDlciTracker();
        rowProvider = interfaceTable.getDlciManager();
        EditableTableModel list = getColumnList();
        // Turns on row-state tracking, which validateInterface and isPrimaryIndex read through
        // getRowState.
        list.rowStates.setEnabled(true);
    }

    /**
     * Leaves every session field null, so methods that reach the tracker or circuit group throw
     * NullPointerException on a panel built this way.
     */
    public DlciTablePanel() {
    }

    /**
     * Only index[0] is used as the template for the attributes, so the array must hold at least
     * one configuration.
     */
    public FormField[] createColumns(Configuration[] index) {
        return new FormField[] {
                new FormField(dlciHeader, index[0].getAttribute(FrameRelayCircuitStrings.circuitDlci),
                        ValueConverter2.INTEGER, new CellRenderer()),
                new FormField(typeHeader, index[0].getAttribute(FrameRelayCircuitStrings.circuitType),
                        new CellRenderer()),
                new FormField(statusHeader,
                        index[0].getAttribute(FrameRelayCircuitStrings.circuitState),
                        new CellRenderer()),
                new FormField(subInterfaceHeader,
                        index[0].getAttribute(FrameRelayCircuitStrings.circuitLogicalIfIndex),
                        new ChoiceEditor()),
                new FormField(roleSetHeader,
                        index[0].getAttribute(FrameRelayCircuitStrings.dlciRoleLabel),
                        new PriorityPanel())
        };
    }

    public static Class integerClass;

    public static Class objectClass;

    public static Class booleanClass;

    /**
     * Rethrows a missing class as an unchecked NoClassDefFoundError with the same message, so the
     * caching expressions need no throws clause.
     */
    public static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
