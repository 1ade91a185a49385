/*
 * Serves as both editor and renderer for Boolean table cells by reusing one check box. Each call
 * sets the box's value, text and enabled state for the cell, taking them from the
 * ChannelGroupTableModel and the table. A cell whose toIndex value is 32 shows a transparent empty
 * panel instead of the box.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class CheckBoxCellEditor extends DefaultCellEditor implements TableCellRenderer {

    public JPanel emptyPanel = new JPanel();

    public CheckBoxCellEditor(JCheckBox checkBox) {
        super(checkBox);
        checkBox.setBackground(new Color(255, 255, 204));
        checkBox.setOpaque(false);
        emptyPanel.setOpaque(false);
    }

    /**
     * Rendering goes through the editor path with selection forced to false, so drawn and edited
     * cells look the same.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        return getTableCellEditorComponent(table, value, false, row, column);
    }

    public Component getTableCellEditorComponent(JTable table, Object obj,
            boolean isSelected, int row, int column) {
        if (getCellFlags(row, column, table) == 32) {
            return emptyPanel;
        }
        // The value is set as the JDK 1.4 DefaultCellEditor did; the later one asks the table's
        // renderer, which is this editor again, and so never returns.
        delegate.setValue(obj);
        Component ret = editorComponent;
        // Text and enabled state are set on every call because the single check box is shared by
        // all cells; stale values would otherwise carry over from the previous cell.
        String cellText = getCellText(row, column, table);
        ((JCheckBox) ret).setText(cellText);
        ((JCheckBox) ret).setEnabled(isEditable(row, column, table));

        return ret;
    }

    public boolean isEditable(int row, int column, JTable table) {
        return table.isCellEditable(row, column);
    }

    public int getCellFlags(int row, int column, JTable table) {
        // Casts the table's model, so this editor works only on tables backed by
        // ChannelGroupTableModel; any other model throws ClassCastException.
        return ((ChannelGroupTableModel) table.getModel()).toIndex(row, column);
    }

    public String getCellText(int row, int column, JTable table) {
        return ((ChannelGroupTableModel) table.getModel()).describeCell(row, column);
    }
}
