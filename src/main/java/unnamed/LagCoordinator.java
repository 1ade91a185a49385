/*
 * Ties the LAG table's coordinator to its LagDialog: rows count as editable only while the table
 * model holds changes, each button update also refreshes the app environment, and an edit cancels
 * cell editing before handing dialog.apply(true) to ViewUtils.runTask.
 */
package unnamed;

import java.util.Vector;

import lucent.util.ViewUtils;

/**
 *
 * This is the TableOperationsCoordinator for the LAG table.
 * Applying the edited rows reloads the dialog's table.
 *
 */
public class LagCoordinator extends TableOperationsCoordinator {
	private final LagDialog owner;

	public LagCoordinator(LagDialog owner, BaseTableModel tableModel, DataTable table) {
		super(tableModel, table);
		this.owner = owner;
	}
	
	public boolean canEditRows(Vector rows) {
		return owner.tableModel.isModified();
	}
	
	public void updateButtons() {
		super.updateButtons();
		owner.appEnv.refreshAll();
	}
	
	public void editRows(Vector rows) {
		super.getTable().editingCanceled(null);
		ViewUtils.runTask(new Runnable() {
			public void run() {
				try {
					owner.apply(true);
				}
				catch (Exception e) {
					LagDialog.getLog().error("Failed in: initTableOperationsCoordinator ", e);
				}
			}
		}, owner.appEnv.getPanel());
	}
}
