/*
 * Builds a dialog around a TrapPanelBase and starts loading its table on a new thread. The dialog
 * asks for confirmation before closing only while the panel's table model reports apply as
 * enabled, and clears the changes when the user agrees. The app reports itself read-only and not
 * applicable, and has no tab.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class TrapApp implements App {
	
	private static final Log log = LogManager.getLogger("jaltatia.dm.trap.app.TrapApp");
	
	public DM_AppEnv appEnv = null;
	public ConfigPanel2 dialog = null;
	public TrapPanelBase model = null;
	
	/**
	 * Initializes the app.
	 * 
	 * @param pModel
	 * @param env
	 * @return the result of the initialization
	 */
	public boolean init(TrapPanelBase pModel, DM_AppEnv env) {
		if (log.isDebugEnabled()) {
			log.debug("init of TrapApp");
		}
		appEnv = env;
		this.model = pModel;

		dialog = new ConfigPanel2() {
			public JPanel getPanel() {
				return model.getPanel();
			}
		
			public String getTitle() {
				return model.getTitle();
			}
		
			public void setHandler(WizardListener o) {
				// nothing to do
			}
		
			public boolean confirmClose() {
				if (model.getTableModel().isApplyEnabled()) {
					int resultVal =	JOptionPane.showOptionDialog(model.getPanel(),
									// text
									"The changes that you have made in this dialog will be lost.\nDo you want to continue?",
									// title
									"Trap Managers Table",
									// yes | no options
									JOptionPane.YES_NO_OPTION,
									// message type
									JOptionPane.QUESTION_MESSAGE,
									// icon
									null,
									new Object[] {"yes", "no"},
									"yes");
		
					// Only option index 0, "yes", clears the changes and allows the close; "no" or
					// closing the box (index -1) keeps the dialog open.
					if	(resultVal == 0) {
						// reset changes
						model.getTableModel().getTableModel().clearChanges();
						return true;
					}
					else {
						return false;
					}
				}
				return true;
			}

			public void startReload() {
				// nothing to do
			}
		};
		
		// The panel's config name becomes the help id, with the app name used when that name is
		// null.
		String name = model.getConfigName();
		if (name == null) {
			name = getName ();
		}
		HelpManager.setHelpId(dialog.getPanel(), name);
		
		// start loading the table data
		
		Thread th = new Thread() {
			public void run() {
				try {    						
					model.getTableModel().editAction();
				}
				catch(Exception e) {
					log.error("Failed in: init ", e);
				}		    
			}
		};
		// init returns true without waiting for this thread, so the table may still be loading;
		// editAction failures are only logged.
		th.start();
		return true;
	}
	
	public TrapPanelBase getModel() {
		return model;
	}

	public void onEvent(ValueHolder holder) {
	}

	public ConfigPanel2 getDialog() {
		return dialog;
	}
	
	public boolean isReadOnly() {
		return true;
	}

	public boolean isApplicable() {
		return false;
	}

	public void reset() {
		// nothing to do
	}
	
	public ModelView getTab() {
		return null;
	}
	
	public static Log getLog() {
		return log;
	}

	
	public String getName() {
		return "Trap_Managers_Configuration";
	}


}
