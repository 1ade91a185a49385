/*
 * Lays out a table in a scroll pane above Refresh, Apply, Undo, Delete and Insert buttons, and
 * hands those buttons to a TableOperationsCoordinator. init fixes the order: buttons, then the
 * coordinator from createModel, then binding, so subclasses that replace createModel get their
 * coordinator wired to the same buttons. getConfigName returns null here and subclasses supply a
 * name.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import lucent.util.ViewUtils;

public class TrapPanelBase {

    /**
     * Set by createModel during init; bindButtons skips all wiring while it is null.
     */
    public TableOperationsCoordinator tableModel = null;
    public String title = "";
    public JButton refreshButton = null;
    public JButton applyButton = null;
    public JButton undoButton = null;
    public JButton deleteButton = null;
    public JButton insertButton = null;
    /**
     * Created at construction so it exists before init; subclasses add components to it after
     * init.
     */
    public JPanel panel = new JPanel();
    public JPanel buttonPanel = null;
    public JScrollPane scrollPane = null;

    /**
     * A null source or table is refused before any component is built.
     */
    public void init(DataSource source, DataTable table, DM_AppEnv env) {
        if (source == null || table == null)
            throw new NullPointerException();
        scrollPane = new JScrollPane();
        scrollPane.getViewport().add(table, null);
        table.setPreferredScrollableViewportSize(new Dimension(175, 180));
        table.attachScrollPane(true, scrollPane);
        table.sizeColumnsToFit(0);
        // A fixed column order keeps view indices stable for callers that size columns by index,
        // such as columns 0 and 1 in TrapManagersPanel.
        table.getTableHeader().setReorderingAllowed(false);
        this.panel.setLayout(new BorderLayout());
        this.panel.setOpaque(false);
        this.panel.add(scrollPane, "Center");
        this.scrollPane.setOpaque(false);
        this.scrollPane.getViewport().setOpaque(false);
        // Buttons must exist before createModel and bindButtons, which passes them to the
        // coordinator and then calls updateButtons.
        createButtons();
        createModel(source, table);
        bindButtons();
    }

    public void createModel(DataSource source, DataTable table) {
        this.tableModel = new TrapTableCoordinator(source, table);
    }

    public void createButtons() {
        this.refreshButton = new JButton("Refresh");
        this.applyButton = new JButton("Apply");
        this.undoButton = new JButton("Undo");
        this.deleteButton = new JButton("Delete");
        this.insertButton = new JButton("Insert");
        this.refreshButton.setToolTipText("Refresh The Table");
        this.applyButton.setToolTipText("Update Device");
        this.undoButton.setToolTipText("Undo");
        this.deleteButton.setToolTipText("Delete Selected Row(s)");
        this.insertButton.setToolTipText("Insert New Row");
        this.refreshButton.setOpaque(false);
        this.applyButton.setOpaque(false);
        this.undoButton.setOpaque(false);
        this.deleteButton.setOpaque(false);
        this.insertButton.setOpaque(false);
        this.buttonPanel = ViewUtils.createButtonPanel(new JButton[]{
                this.refreshButton, this.applyButton, this.undoButton, this.deleteButton, this.insertButton
        });
        // Buttons take South, leaving North free for subclasses' checkboxes.
        this.panel.add(this.buttonPanel, "South");
    }

    public void bindButtons() {
        if (tableModel == null)
            return;
        tableModel.setRefreshButton(this.refreshButton);
        tableModel.setApplyButton(this.applyButton);
        tableModel.setUndoButton(this.undoButton);
        tableModel.setDeleteButton(this.deleteButton);
        tableModel.setInsertButton(this.insertButton);
        tableModel.updateButtons();
    }

    public JPanel getPanel() {
        return panel;
    }

    public String getTitle() {
        return title;
    }

    public TableOperationsCoordinator getTableModel() {
        return tableModel;
    }


    public String getConfigName() {
        return null;
    }

}
