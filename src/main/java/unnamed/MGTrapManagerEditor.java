/*
 * Keeps two checkboxes on a trap panel in step with the primary and secondary flags of a settings
 * object, alongside trap table editing. The settings may or may not be available. editRows reloads
 * the table in a background task and copies both flags into the boxes, or unticks and disables
 * both boxes when the settings are unavailable. canEditRows counts a box that differs from its
 * flag as a change only when the settings are available, and applyChanges writes the boxes back
 * and commits them before applying the table.
 */
package unnamed;

import java.util.Vector;

import lucent.util.ViewUtils;

public class MGTrapManagerEditor extends TrapTableCoordinator {
    /**
     * Owning panel; the static MgTrapPanel accessors read its checkboxes and settings.
     */
    private final MgTrapPanel panel;

    public MGTrapManagerEditor(MgTrapPanel mgTrapPanel, DataSource dataSource, DataTable dataTable) {
        super(dataSource, dataTable);
        this.panel = mgTrapPanel;
    }

    @Override
    public void editRows(Vector vector) {
        ViewUtils.runTask(new Runnable() {
            @Override
            public void run() {
                // A failed load is only printed; the boxes are still synced from the settings as
                // they stand.
                try {
                    ((DataSource) MGTrapManagerEditor.this.getTableModel()).load();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (MgTrapPanel.getSettings(getOwner(MGTrapManagerEditor.this)).isAvailable()) {
                    MgTrapPanel.getFirstCheckBox(getOwner(MGTrapManagerEditor.this)).setSelected(
                            MgTrapPanel.getSettings(getOwner(MGTrapManagerEditor.this)).isPrimaryEnabled());
                    MgTrapPanel.getSecondCheckBox(getOwner(MGTrapManagerEditor.this)).setSelected(
                            MgTrapPanel.getSettings(getOwner(MGTrapManagerEditor.this)).isSecondaryEnabled());
                } else {
                    // Without the settings, both boxes are unticked and disabled, so they cannot
                    // report a change later.
                    MgTrapPanel.getFirstCheckBox(getOwner(MGTrapManagerEditor.this)).setSelected(false);
                    MgTrapPanel.getSecondCheckBox(getOwner(MGTrapManagerEditor.this)).setSelected(false);
                    MgTrapPanel.getFirstCheckBox(getOwner(MGTrapManagerEditor.this)).setEnabled(false);
                    MgTrapPanel.getSecondCheckBox(getOwner(MGTrapManagerEditor.this)).setEnabled(false);
                }
                MGTrapManagerEditor.this.updateButtons();
            }
        }, getTable());
    }

    @Override
    public void applyChanges(Vector vector, ExtendedObjectFilter extendedObjectFilter) {
        // Writes checkbox states to the settings and saves them only when supported. A save
        // failure is logged and the settings keep their old states, so the change stays pending;
        // the table changes are still applied.
        if (MgTrapPanel.getSettings(this.panel).isAvailable()) {
            // The old flags are kept so a failed commit can restore them.
            boolean wasPrimary = MgTrapPanel.getSettings(this.panel).isPrimaryEnabled();
            boolean wasSecondary = MgTrapPanel.getSettings(this.panel).isSecondaryEnabled();
            MgTrapPanel.getSettings(this.panel)
                    .setPrimaryEnabled(MgTrapPanel.getFirstCheckBox(this.panel).isSelected());
            MgTrapPanel.getSettings(this.panel)
                    .setSecondaryEnabled(MgTrapPanel.getSecondCheckBox(this.panel).isSelected());
            try {
                MgTrapPanel.getSettings(this.panel).commitOids();
            } catch (SnmpException e) {
                MgTrapPanel.getSettings(this.panel).setPrimaryEnabled(wasPrimary);
                MgTrapPanel.getSettings(this.panel).setSecondaryEnabled(wasSecondary);
                TrapManagersPanel.getLog().error("Failed in: createMGTrapManagerPanel ", e);
            }
        } else {
            // With the settings unavailable, the boxes are reset and locked again, as in editRows.
            MgTrapPanel.getFirstCheckBox(this.panel).setSelected(false);
            MgTrapPanel.getSecondCheckBox(this.panel).setSelected(false);
            MgTrapPanel.getFirstCheckBox(this.panel).setEnabled(false);
            MgTrapPanel.getSecondCheckBox(this.panel).setEnabled(false);
        }
        super.applyChanges(vector, extendedObjectFilter);
        this.updateButtons();
    }

    @Override
    public boolean canEditRows(Vector vector) {
        // Each flag counts as changed only when the settings are available; for example,
        // unavailable settings with a ticked box still give false.
        boolean z = false;
        if (MgTrapPanel.getSettings(this.panel).isAvailable()) {
            z = MgTrapPanel.getFirstCheckBox(this.panel).isSelected() != MgTrapPanel.getSettings(this.panel)
                    .isPrimaryEnabled();
        }
        boolean z2 = false;
        if (MgTrapPanel.getSettings(this.panel).isAvailable()) {
            z2 = MgTrapPanel.getSecondCheckBox(this.panel).isSelected() != MgTrapPanel.getSettings(this.panel)
                    .isSecondaryEnabled();
        }
        // Editing is allowed only when the table input is valid and either the table or one of the
        // boxes has a pending change.
        return getTable().isEditValid()
                && (getTableModel().isModified() || (z || z2));
    }

    @Override
    public Object getRowValue(int i) {
        // Template row: an empty first field with every flag true.
        return ((TrapTableModel) getTableModel())
                .createTrapRow("", true, true, true, true, true, true, true, true);
    }

    @Override
    public boolean canApply(Vector vector) {
        // New rows are allowed only while there are fewer than ten: 9 rows gives true, 10 gives
        // false.
        return getTableModel().getRowCount() < 10;
    }

    public static MgTrapPanel getOwner(MGTrapManagerEditor mGTrapManagerEditor) {
        return mGTrapManagerEditor.panel;
    }
}
