/*
 * Table coordinator for RedundancyDialogP330 that links row editing to the dialog's configuration
 * form. Rows can also be edited when the form is dirty and a row is selected. Starting an edit
 * captures the form state in a background task, and apply reads the form state back after the
 * table changes. Every button update also refreshes the application environment.
 */
package unnamed;

import jaltatia.util.ActivityFeedback;

import java.util.Vector;

import lucent.util.ViewUtils;

public class IntervalTableModel extends TableOperationsCoordinator {

    public IntervalTableModel(RedundancyDialogP330 owner, SnmpTableModel snmpTableModel, DataTable table, ActivityFeedback activityFeedback) {
        super(snmpTableModel, table, activityFeedback);
        this.owner = owner;
    }
    
    public boolean canEditRows( Vector indexes )
    {
        // && binds tighter than ||, so this is true when the superclass allows it, or when the
        // form is dirty and the table has a selection.
        return super.canEditRows(indexes) || owner.getConfigForm().isDirty() && ((DataTable) getTable()).hasSelection();
    }
    
    
    public void addRow(Vector vector) {
        super.addRow(vector);
    }   

    @Override
	public boolean canApply(Vector vector) {
        
        // The argument is ignored. Apply is allowed only while the ports model holds fewer rows
        // than its limit, for example 3 rows against a limit of 4.
        return (owner.portsModel.getRowCount() < owner.portsModel.getRowLimit());
    }
        
    public void editRows(Vector indexes) {
        super.editRows(indexes);
        ViewUtils.runTask(new Runnable() {
            public void run() {
                try {
                    owner.getConfigForm().captureState(true);
                } catch (Exception e) {
                    // A failed capture is reported through the owner's load-error message.
                    owner.onLoadError(e);                        
                }
            }
        }, owner.getPanel());
        updateButtons();        
    }  
    
    public void applyChanges(Vector vector, ExtendedObjectFilter objectFilter) {
        super.applyChanges(vector, objectFilter);

        try {
            // The returned state is not used here. Only a failure has an effect, shown as an apply
            // error.
            owner.getConfigForm().getState();
        }
        catch (Exception e) {
            owner.onApplyError(e);
        }
        updateButtons();

    }

    public void updateButtons() {
        super.updateButtons();
        owner.appEnv.refreshAll();
    }

    /**
     * Set once in the constructor and used by every override above.
     */
    private final RedundancyDialogP330 owner;

}
