package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.lag.LAG_Model;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import lucent.util.StringLoader;
import lucent.util.ViewUtils;

/**
 * This is the app dialog for the LAG table app.  It has a table that will display
 * LAG information, as well as a set of buttons that will:
 * <li> refresh the data
 * <li> apply changes to the LAG
 * <li> undo a change
 * <li> delete a LAG
 * <li> launch the wizard
 * <br>
 * 
 * The LAG dialog is made up of a JTable (a DataTable) and another JPanel that
 * will contain the buttons.
 * 
 */
public class LagDialog extends JPanel implements ConfigPanel2 {
	
	private static final Log log = LogManager.getLogger("jaltatia.dm.lag.app.LAGDialog");
	

	public static final String title = StringLoader.getInstance().c("LAG Information");
	public WizardListener dialogHandler = null;
	public LagTableModel tableModel = null;
	public DataTable table = null;
	
	public LAG_Model lagModel = null;
	public ExtendedObjectFilter errorHandler = null;

	public DM_AppEnv appEnv = null;
	public TableOperationsCoordinator coordinator = null;
	
	public BorderLayout layout = new BorderLayout();
	public JScrollPane scrollPane = new JScrollPane();
	public JPanel buttonPanel = null;
	public JButton wizardButton = null, deleteButton = null, undoButton = null, applyButton = null,
		refreshButton = null;
	
	/**
	 * Simple constructor, will create the dialog that will be shown for the LAG.
	 *
	 */
	public LagDialog() {
	}
	
	/**
	 * Creates the buttons that will belong to this dialog. 
	 */
	public void createButtons() {
		refreshButton = new JButton("Refresh");
		applyButton = new JButton("Apply");
		undoButton = new JButton("Undo");
		deleteButton = new JButton("Delete");
		wizardButton = new JButton("Wizard");
		
		refreshButton.setToolTipText("Refresh The Table");
		applyButton.setToolTipText("Update Device");
		undoButton.setToolTipText("Undo");
		deleteButton.setToolTipText("Delete Selected Row(s)");
		wizardButton.setToolTipText("Launch The Wizard");
		
		wizardButton.setOpaque(false);
		deleteButton.setOpaque(false);
		undoButton.setOpaque(false);
		applyButton.setOpaque(false);
		refreshButton.setOpaque(false);
		
		buttonPanel = ViewUtils.createButtonPanel(new JButton[] {refreshButton, applyButton, undoButton, deleteButton,
				wizardButton});
	}
	
	/**
	 * Initializes the LAG dialog:
	 * 1. initialize the UI
	 * 2. initialize the coordinator
	 * 3. initialize the buttons depending on the current selection
	 * 
	 * @param tableModel
	 * @param lagModel
	 * @param errorHandler
	 * @param appEnv
	 * @param app
	 */
	public void init(LagTableModel tableModel, LAG_Model lagModel, ExtendedObjectFilter errorHandler, DM_AppEnv appEnv, LagApp app) {
		this.appEnv = appEnv;

		this.tableModel = tableModel;
		this.lagModel = lagModel;

		setLayout(layout);
		
		createButtons();
		addWizardListener(app);
		
		setOpaque(false);
		
		add(scrollPane, BorderLayout.CENTER);
		add(buttonPanel, BorderLayout.SOUTH);
		
		initTable();
		initCoordinator(errorHandler);
		updateButtonStates();

		// The coordinator is put into edit mode before the table goes into the scroll pane.
		coordinator.editAction();
		scrollPane.getViewport().add(table);
		table.setAutoResizeMode(DataTable.AUTO_RESIZE_LAST_COLUMN);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		
		table.attachScrollPane(true, scrollPane);
	}
	
	public void addWizardListener(final LagApp wizardListener) {
		wizardButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Any selected LAG is passed to the wizard, which may receive null when nothing is
				// selected.
				LagWizardWrapper wrapper = createWizard();
				wrapper.start(lagModel, appEnv, getSelectedLag(), wizardListener);
				appEnv.setSelection(wrapper, true);
			}
		});
	}
	
	/**
	 * Initializes the coordinator for the table - this is responsible for tracking
	 * the actions that the user will make. 
	 * Note that this will take care of the buttons as well, since the coordinator
	 * will have direct references to them. 
	 * 
	 * @param errorHandler
	 */
	public void initCoordinator(ExtendedObjectFilter errorHandler) {
		this.errorHandler = errorHandler;
		coordinator = new LagCoordinator(this, tableModel, table);
		coordinator.setStatusListener(this.errorHandler);
	}
	
	/**
	 * Called once during init; the buttons are handed over here, so apply is the coordinator's
	 * edit button, undo its add button and refresh its cancel button.
	 */
	public void updateButtonStates() {
		// nothing to do without a coordinator
		if (coordinator == null) {
			return;
		}
		
		coordinator.setApplyButton(applyButton);
		coordinator.setUndoButton(undoButton);
		coordinator.setDeleteButton(deleteButton);
		coordinator.setRefreshButton(refreshButton);
		
		coordinator.updateButtons();
	}
	
	/** 
	 * Resets the selection of the table.
	 */
	public void clearSelection() {
		table.clearSelection();
	}
	
	/**
	 * Reloads the table model while editing is suspended.
	 * 
	 * @throws Exception
	 */
	public void apply(boolean all) throws Exception {
		// Editing is suspended and any open edit cancelled so the reload does not write a stale
		// cell value back.
		table.suspendEditing();
		table.editingCanceled(null);
		tableModel.reload(all);
		table.resumeEditing();
		coordinator.updateButtons();
	}
	
	/**
	 * Whenever the dialog is about to be closed, an "are you sure you want to
	 * continue?" box is shown to the user if there are unsaved changes.
	 * 
	 * @see ConfigPanel2#confirmClose()
	 */
	public boolean confirmClose() {
		// Pending changes are dropped on both paths that close; declining keeps them and keeps the
		// dialog open.
		if (tableModel.isModified()) {
			if (JOptionPane.showConfirmDialog(
						getPanel(),
						"The changes that you have made in this dialog will be lost.\nDo you want to continue?",
						"LAG Information",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION) {
				tableModel.clearChanges();
				return true;
			}
			else {
				return false;
			}
		}

		// if nothing changed, no need to ask the user what he wants to do	
		tableModel.clearChanges();
		return true;
	}
	
	/**
	 * Called to initialize the table:
	 * <li> attach the model to the table
	 * <li> init the selection and the column renderers
	 */
	public void initTable() {
		table = new DataTable(tableModel) {
			public boolean isRowEditable(int row, int col) {
				// Only cells in the selected row can be edited.
				return	(super.isRowEditable(row, col) &&  row == super.getSelectedRow());
			}
			
			public void editValue(Object aValue, int row, int col) {
				super.editValue(aValue, row, col);
				// Every cell update and every selection change triggers a config update in the
				// environment.
				appEnv.getConfig().refresh();
			}
		};

		// The table is put in single-selection mode, so getSelectedLag returns at most one group.
		table.setSortingEnabled(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {	
			public void valueChanged(ListSelectionEvent e) {
				appEnv.getConfig().refresh();
			}
		});

		// init column renderers
		TableColumn column;
		
		// row state (lock column)
		column = table.getColumnModel().getColumn(tableModel.findColumn(""));
		column.setPreferredWidth(25);
		column.setMaxWidth(25);
		column.setMinWidth(25);
		column.setResizable(false);
		
		// base port
		column = table.getColumnModel().getColumn(tableModel.findColumn("Base Port"));
		column.setCellRenderer(new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable tbl, Object data, boolean sel, boolean focus, int row, int col) {
				Component component = super.getTableCellRendererComponent(tbl, data, sel, focus, row, col);
				
				// set the background for the cell
				if (!sel) {
					component.setBackground(Color.blue);
				}
				
				return component;
			}
		});
		
		
		// # ports
		column = table.getColumnModel().getColumn(tableModel.findColumn("# Ports"));
		column.setCellRenderer(new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable tbl, Object data, boolean sel, boolean focus, int row, int col) {
				Component component = super.getTableCellRendererComponent(tbl, data, sel, focus, row, col);
				
				// set the background for the cell
				if (!sel) {
					component.setBackground(Color.cyan);
				}
				
				return component; 				
			}
		});
		
		table.setOpaque(false);
	}
	
	public DataTable getTable() {
		return table;
	}
	
	public LagWizardWrapper createWizard() {
		return new LagWizardWrapper();
	}
	
	public MemberPortGroup getSelectedLag() {
		// The cast assumes every row is a MemberPortGroup, as LagTableModel.reload adds.
		return (MemberPortGroup) getTable().getSelectedObject();
	}

	// implementing methods from the ConfigPanel2 interface
	public void startReload() {
	}

	public void setHandler(WizardListener handler) {
		this.dialogHandler = handler;
	}

	public JPanel getPanel() {
		return this;
	}
	
	public String getTitle() {
		return title;
	}
	
	public static Log getLog() {
		return log;
	}

}
