package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.lag.LAG_Model;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

import javax.swing.JOptionPane;

/**
 *
 * This is the implementation of a DM app that represents a LAG (Link Aggregation
 * Group) table.
 *
 */
public class LagApp implements App {
	
	public LagDialog dialog = null;
	public ModelView tab = null;
	public LagTableModel tableModel = null;
	public Titled parent = null;
	public LAG_Model lagModel = null;
	public DM_AppEnv appEnv = null;
	public ExtendedObjectFilter errorHandler = null;
	
	/**
	 * Called to initialize the app: the table model, the dialog, the help id
	 * and the tab.
	 * 
	 * @param snmpSession the SNMP session for the app
	 * @param parent the parent of this app
	 * @param env the environment for the app
	 */
	public void init(SNMP_Session snmpSession, Titled parent, DM_AppEnv env) {
		appEnv = env;
		setParent(parent);
		lagModel = ModelLookup.getLagModel(env);

		initTableModel(snmpSession);
		initDialog(snmpSession);
		HelpManager.setHelpId(dialog.getPanel(), getName());
		initTab();
	}
	
	/** 
	 * Called when changes are supposed to be applied to the table.
	 * 
	 * @param update if true, the data is re-loaded from the device
	 * @param resetSelection if true, the selection is cleared in the table
	 * @throws Exception
	 */
	public void applyChanges(boolean update, boolean resetSelection) throws Exception {
		tableModel.reload(update);
		if (resetSelection) {
			dialog.clearSelection();
		}
	}
	
	/**
	 * Returns the LAG model that is being used. 
	 * 
	 * @return the LAG model being used by the app
	 */
	public LAG_Model getLagModel() {
		return lagModel;
	}
	
	// ----------------------------------------------------------------------------------------
	// methods for the App interface
	// ----------------------------------------------------------------------------------------

	/**
	 * Returns the dialog of this app.
	 */
	public ConfigPanel2 getDialog() {
		return dialog;
	}

	/**
	 * Called to check if this app is 'read only'.
	 */
	public boolean isReadOnly() {
		return false;
	}
	
	/**
	 * Called to do a check if this app is or should be enabled.
	 */
	public boolean isApplicable() {
		return true;
	}

	/**
	 * Called when the app is closed.
	 */
	public void reset() {
	}
	
	/**
	 * Returns the tab for this app. 
	 */
	public ModelView getTab() {
		return tab;
	}
	
	/**
	 * Called when some event occurs. The ValueHolder object contains additional
	 * information about the event.
	 */
	public void onEvent(ValueHolder event) {
	}
	
	// ----------------------------------------------------------------------------------------
	// helper methods
	// ----------------------------------------------------------------------------------------

	public ExtendedObjectFilter createErrorHandler() {
		// The handler expects a Vector of LAG names, as built by LagTableModel.applyChanges; any
		// other argument type fails the cast.
		ExtendedObjectFilter errorHandler = new ExtendedObjectFilter() {
			public boolean accepts(Object errMsg) {
				// This method will get called when an error occurs during the delete LAG operation.
				Vector vErrMsgs = (Vector) errMsg;
				StringBuffer sbErrMsg = new StringBuffer("Unable to delete the following LAG(s):\n");
				for (int i = 0; i < vErrMsgs.size(); i++) {
					sbErrMsg.append(vErrMsgs.elementAt(i)).append("\n");
				}
				// The message is skipped when the panel is not on screen; true is returned either
				// way.
				if (dialog.getPanel().isDisplayable()) {
					JOptionPane.showMessageDialog(dialog.getPanel(), sbErrMsg.toString(), "Error", JOptionPane.ERROR_MESSAGE);
				}
				return true;
			}
		};
		return errorHandler;
	}
	
	public void initDialog(SNMP_Session snmpSession) {
		dialog = new LagDialog();
		// The error handler is created here and passed on, so failed deletions are reported
		// through this dialog's panel.
		dialog.init(tableModel, getLagModel(), createErrorHandler(), appEnv, this);
	}
	
	public void initTableModel(SNMP_Session snmpSession) {
		tableModel = new LagTableModel(getLagModel(), appEnv.getTableModel(), appEnv);
	}

	public void setParent(Titled parent) {
		this.parent = parent;
	}
	
	public String getName() {
		return "The_LAG_Table";
	}

	/**
	 * initDialog must run first, since the renderer is initialised with the dialog.
	 */
	public void initTab() {
		LagPortRenderer viewModel = new LagPortRenderer() {
			// The view model is always the environment's tree model, whatever model is passed in.
			public ViewModel getViewModel(ModelSource model) {
				return appEnv.getTreeModel();
			}
		};
		viewModel.init(dialog, lagModel);

		tab = new ModelView() {
			public boolean isEnabled() {
				return true;
			}
			
			public PortModel getPortModel() {
				return null;
			}

			public DataSource2 getRenderer() {
				return viewModel;
			}
		};
	}
}
