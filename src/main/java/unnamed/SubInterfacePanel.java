/*
 * Lists the sub-interfaces of one frame-relay interface as table rows and turns the table's writes
 * into tracker calls. createPanel binds the panel to the channel manager's tracker and to the
 * session of the given interface number. loadRows refills the tracker for that session and wraps
 * each sub-interface in a Row that keeps its Parameter. A written row is created on the device by
 * deleteRow, which then looks the new Parameter up again, so that unassignRow removes the right
 * sub-interface.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.util.Vector;

/**
 * The Sub-Interfaces tab of a frame-relay interface: its sub-interfaces (rows
 * .1.3.6.1.4.1.6889.2.1.6.2.4.3.1.<column>.<frIf>.<sub>.<type>), inserted and deleted through
 * FrameRelaySubInterfaces. A new one takes the lowest free index from 8000 to 8500.
 */
public class SubInterfacePanel extends TablePanel {

    public String title = "";
    public FrameRelaySubInterfaces interfaceTable = null;
    public FrameRelayGroup group = null;

    /** One sub-interface as a row: its index, name, description and type. */
    public static class Row extends ConfigEntry {
        /**
         * Set by loadRows and after each write; unassignRow deletes the sub-interface it holds.
         */
        public Parameter parameter;
        public int code;

        /**
         * The attribute labels double as the column keys that createPanel passes, so each table
         * column finds its value under the same label.
         */
        public Row(final int code, final String name, final String alias, final int type) {
            this.code = code;
            addAttribute(new ValueRow() {
                public String getLabel() { return "Index"; }
                public Object getDisplayValue() { return new Integer(code); }
            });
            addAttribute(new ValueRow() {
                public String getLabel() { return SubInterfaceStrings.nameLabel; }
                public Object getDisplayValue() { return name; }
            });
            addAttribute(new ValueRow() {
                public String getLabel() { return SubInterfaceStrings.tableDescription; }
                public Object getDisplayValue() { return alias; }
            });
            addAttribute(new ValueRow() {
                public String getLabel() { return SubInterfaceStrings.subIfType; }
                public Object getDisplayValue() {
                    // Any type code other than point-to-point shows as point-to-multipoint.
                    return type == WanConstants.POINT_TO_POINT_TYPE.intValue() ? SubInterfaceStrings.pointToPoint : SubInterfaceStrings.pointToMultipoint;
                }
            });
        }
    }

    public static TablePanel createPanel(WanChannelManager manager, int frIf, String title) {
        SubInterfacePanel result = new SubInterfacePanel();
        result.title = title;
        result.interfaceTable = manager.getFrameRelayTracker().getDlciTracker();
        result.group = manager.getFrameRelayTracker().findSessionByIndex(new Integer(frIf));
        // Keys match the Row attribute labels; no column is editable in the table itself, so edits
        // go through the fields createColumns builds.
        result.initColumns(new String[] {"Index", "Name", "Description", "Type"},
                new String[] {"Index", SubInterfaceStrings.nameLabel, SubInterfaceStrings.tableDescription, SubInterfaceStrings.subIfType},
                new boolean[] {false, false, false, false},
                new Class[] {Integer.class, String.class, String.class, String.class});
        return result;
    }

    public String getTitle() {
        return title;
    }

    public Vector loadRows() throws Exception {
        // The tracker is refilled for this group before its list is read.
        interfaceTable.loadSubInterfaces(group);
        Vector result = new Vector();
        Vector subInterfaces = interfaceTable.getSubInterfaces();
        for (int i = 0; i < subInterfaces.size(); i++) {
            Parameter sub = (Parameter) subInterfaces.get(i);
            // The Parameter's key becomes the description and its index the type code.
            Row row = new Row(sub.getCode(), sub.getLabel(), sub.key, sub.getIndex());
            row.parameter = sub;
            result.add(row);
        }
        return result;
    }

    /**
     * Only rows[0] is used, and showRow always passes exactly one row.
     */
    public FormField[] createColumns(Configuration[] rows) {
        return new FormField[] {
                new FormField(SubInterfaceStrings.nameLabel, rows[0].getAttribute(SubInterfaceStrings.nameLabel), new CellRenderer()),
                new FormField(SubInterfaceStrings.subIfType, rows[0].getAttribute(SubInterfaceStrings.subIfType), new CellRenderer())
        };
    }

    /** A point-to-point sub-interface on the lowest free index. */
    public Object getRow(int count) {
        // Tries each index from 8000 up and returns the first that no row holds, e.g. rows 8000,
        // 8001 and 8003 give 8002; when all 501 indexes are taken it returns null and Insert adds
        // nothing.
        for (int code = getMinIndex(); code <= getMaxIndex(); code++) {
            boolean used = false;
            Vector rows = getColumnList().getRows();
            for (int i = 0; i < rows.size(); i++)
                used |= getRowIndex((Configuration) rows.get(i)) == code;
            if (!used)
                return new Row(code, "", "", WanConstants.POINT_TO_POINT_TYPE.intValue());
        }
        return null;
    }

    public void deleteRow(Object row, ErrorListener observer) throws Exception {
        Row sub = (Row) getRowObject(row);
        // Creates the sub-interface as point-to-point on the row's index, with an empty name and
        // description, then fetches it back from the group so that a later unassignRow removes it.
        interfaceTable.createSubInterface(group, "", "", SubInterfaceStrings.pointToPoint, sub.code);
        sub.parameter = group.findSubInterface(sub.code);
    }

    public void unassignRow(Object row, ErrorListener observer) throws Exception {
        interfaceTable.deleteSubInterface(((Row) getRowObject(row)).parameter);
    }

    public int getRowIndex(Configuration row) {
        return ((Row) row).code;
    }

    public int getMinIndex() {
        return 8000;
    }

    public int getMaxIndex() {
        return 8500;
    }
}
