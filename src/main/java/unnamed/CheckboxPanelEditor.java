/*
 * Keeps one on/off checkbox on a panel in step with an enabled flag held by the table model,
 * alongside the usual trap table editing. editRows reloads the model in a background task and then
 * copies the flag into the checkbox. canEditRows reports a pending change when the table is
 * modified or the checkbox differs from the flag. applyChanges writes the checkbox back and saves
 * it before applying the table.
 */
package unnamed;

import java.util.Vector;

import lucent.util.ViewUtils;

public class CheckboxPanelEditor extends TrapTableCoordinator {
    /**
     * Panel that owns the checkbox; the inner task in editRows reaches it through getOwner.
     */
    private final WanTrapPanel panel;

    public CheckboxPanelEditor(WanTrapPanel wanTrapPanel, DataSource dataSource, DataTable dataTable) {
        super(dataSource, dataTable);
        this.panel = wanTrapPanel;
    }

    @Override
    public void editRows(Vector vector) {
        ViewUtils.runTask(new Runnable() {
            @Override
            public void run() {
                try {
                    ((DataSource) CheckboxPanelEditor.this.getTableModel()).load();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed load is only printed, so the checkbox is still set from whatever flag
                // the model holds and the buttons are still refreshed.
                WanTrapPanel.getCheckBox(getOwner(CheckboxPanelEditor.this))
                        .setSelected(((WanManagerModel) CheckboxPanelEditor.this.getTableModel()).isEnabled());
                CheckboxPanelEditor.this.updateButtons();
            }
        }, getTable());
    }

    /**
     * Stores the checkbox in the model and saves it. A save failure is printed and the model keeps
     * its old flag, so the change stays pending; the rest of the apply still runs.
     */
    @Override
    public void applyChanges(Vector vector, ExtendedObjectFilter extendedObjectFilter) {
        boolean wasEnabled = ((WanManagerModel) getTableModel()).isEnabled();
        ((WanManagerModel) getTableModel()).setEnabled(WanTrapPanel.getCheckBox(this.panel).isSelected());
        try {
            ((WanManagerModel) getTableModel()).save();
        } catch (SnmpException e) {
            ((WanManagerModel) getTableModel()).setEnabled(wasEnabled);
            e.printStackTrace();
        }
        super.applyChanges(vector, extendedObjectFilter);
        this.updateButtons();
    }

    @Override
    public boolean canEditRows(Vector vector) {
        // True only when the box has been toggled away from the saved flag; for example, a ticked
        // box with the flag false gives true.
        boolean changed = WanTrapPanel.getCheckBox(this.panel).isSelected() != ((WanManagerModel) getTableModel())
                .isEnabled();
        return getTable().isEditValid()
                && (getTableModel().isModified() || changed);
    }

    @Override
    public Object getRowValue(int i) {
        // Every new row starts from the same template, whatever index is asked for.
        return ((WanManagerModel) getTableModel()).createRow("", true, true, true);
    }

    @Override
    public boolean canApply(Vector vector) {
        // New rows are allowed only while there are fewer than ten: 9 rows gives true, 10 gives
        // false.
        return getTableModel().getRowCount() < 10;
    }

    public static WanTrapPanel getOwner(CheckboxPanelEditor checkboxPanelEditor) {
        return checkboxPanelEditor.panel;
    }
}
