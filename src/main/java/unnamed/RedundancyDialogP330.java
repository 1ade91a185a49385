/*
 * Concrete port-redundancy panel. init must be called before use; it takes the SNMP session from
 * the device context and builds a table over the model's ports controller. It then places a
 * configuration form under the table and creates an IntervalTableModel that drives the five action
 * buttons. Table selection and cell edits refresh the environment's configuration, and form
 * changes re-evaluate the buttons. confirmClose asks before unsaved form or table changes are
 * discarded.
 */
package unnamed;

import jaltatia.config.form.ConfigForm;
import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.redundancy.RedundancyModel;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;
import jaltatia.util.ActivityFeedback;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import lucent.util.ViewUtils;

/**
 * The GUI for port Redundancy management user interface.
 */
public class RedundancyDialogP330 extends AbstractRedundancyDialog {
	private final static Log logger = LogManager.getLogger("jaltatia.p330dm.redundancy.app.RedundancyDialogP330");

	public RedundancyTableModel portsModel = null;

	public RedundancyModel redundancyModel = null;
	
	public SNMP_Session snmpSession = null;
	
    public ConfigForm configForm = null;
    
    public DM_AppEnv appEnv;

	public void init(DM_AppEnv appEnv, final RedundancyModel model) {
    	this.snmpSession = appEnv.getDeviceContext().getOwner().getSession();
    	this.appEnv = appEnv;
		redundancyModel = model;
		// The model must be a LagRedundancyModel, or this cast throws ClassCastException.
		portsModel = ((LagRedundancyModel)redundancyModel).getController();
		// buildTable replaces the inherited table field. It has to run before the
		// IntervalTableModel and setTable below, which both use that field.
		buildTable();
		// The form is built from the session obtained above.
		configForm = RedundancyConfigForm.createInstance(snmpSession);
		addSouthPanel(configForm.getPanel());
        final ActivityFeedback activityFeedback = (ActivityFeedback)this.appEnv.getModels().get(ActivityFeedback.class);                
        final IntervalTableModel intervalModel =
            new IntervalTableModel(
                this,
                portsModel,
                table,
                activityFeedback);
        // Any change in the form re-evaluates which buttons are enabled.
        getConfigForm().addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent arg0) {
                intervalModel.updateButtons();
            }
        });
        intervalModel.setInsertButton( insertButton);        
        intervalModel.setApplyButton( applyButton);
        intervalModel.setUndoButton( undoButton);
        intervalModel.setDeleteButton( deleteButton);
        intervalModel.setRefreshButton( refreshButton);
        // Sets the initial button state before the table is shown.
        intervalModel.updateButtons();
        setTable(table);
	}

    public void onLoadError( Exception e ) {
        logger.error("Handling redundancy intervals Exception");
        // The same informational dialog is shown whatever the exception was.
        ViewUtils.showMessage(getPanel(), "Failed to reload interval parameters", "Message", JOptionPane.INFORMATION_MESSAGE);
    }
    public void onApplyError(Exception e) {
        logger.error("Handling redundancy intervals Exception");
        ViewUtils.showMessage(getPanel(), "Failed to apply interval parameters", "Message", JOptionPane.INFORMATION_MESSAGE);
    }  
	
	public boolean confirmClose() {
	    if (logger.isDebugEnabled()) {
	        logger.debug("willClose ");
	    }
	    if (configForm.isDirty() || portsModel.isModified()) {           
	        // A result of 0 is YES_OPTION. Yes discards the table changes and resets the form,
	        // then allows the close; No keeps the dialog open.
	        if( JOptionPane.showConfirmDialog(getPanel(), "Lose changes?", "Changes were made", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE ) == 0 )
	        {
	            portsModel.clearChanges();
	            configForm.reset();
	            return true;                        
	        }
	        return false;
	    }
	    // With nothing dirty the table changes are still cleared before closing.
	    portsModel.clearChanges();
	    return true;
	}

	public void buildTable() {
		table = new DataTable(portsModel) {
			public boolean isRowEditable(int row, int column) {
				// Only cells in the selected row are editable. With single selection this means at
				// most one row.
				return super.isRowEditable(row, column)
					&& row == super.getSelectedRow();
			}
			public void editValue(Object arg0, int arg1, int arg2) {
				super.editValue(arg0, arg1, arg2);
				// The configuration is refreshed after each cell edit, just as it is after each
				// selection change.
				appEnv.getConfig().refresh();
			}
		};

		table.setSortingEnabled(false);
        
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getSelectionModel().addListSelectionListener(
			new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent arg0) {
					appEnv.getConfig().refresh();				
				}
			});

		// fixed narrow column without a header
		TableColumn column0 =
			table.getColumnModel().getColumn(portsModel.findColumn(""));
		column0.setPreferredWidth(25);
		column0.setMaxWidth(25);
		column0.setMinWidth(25);
		column0.setResizable(false);

		// make primary column blue
		table
			.getColumnModel()
			.getColumn(portsModel.findColumn("Primary"))

			.setCellRenderer(new DefaultTableCellRenderer() {
				public Component getTableCellRendererComponent(
					JTable arg0,
					Object arg1,
					boolean arg2,
					boolean arg3,
					int arg4,
					int arg5) {
					Component comp = super
						.getTableCellRendererComponent(
							arg0,
							arg1,
							arg2,
							arg3,
							arg4,
							arg5);
					((JComponent) comp).setOpaque(true);
					// arg2 is the isSelected flag. Unselected cells get a blue background, while
					// selected cells keep the default selection colours; setOpaque makes the
					// background actually paint.
					if (arg2 == false) {
						comp.setBackground(Color.blue);
					}
					return comp;
				}
			});
		
		// make secondary column cyan
		table
			.getColumnModel()
			.getColumn(portsModel.findColumn("Secondary"))

			.setCellRenderer(new DefaultTableCellRenderer() {
				public Component getTableCellRendererComponent(
					JTable arg0,
					Object arg1,
					boolean arg2,
					boolean arg3,
					int arg4,
					int arg5) {
					Component comp = super
						.getTableCellRendererComponent(
							arg0,
							arg1,
							arg2,
							arg3,
							arg4,
							arg5);
					((JComponent) comp).setOpaque(true);
					// The same rule applies to the Secondary column, with cyan.
					if (arg2 == false) {
						comp.setBackground(Color.cyan);
					}
					return comp;
				}
			});
	}

	public void onSelect(Titled titled) {
		// The argument is ignored and the ports model is refreshed without a filter.
		portsModel.refresh((ExtendedObjectFilter) null);
	}

	public void startReload() {
	    ViewUtils.runTask(new Runnable() {
            public void run() {
                try {
                    // Any failure here is ignored without a message, whereas
                    // IntervalTableModel.editRows reports it through onLoadError.
                    getConfigForm().captureState(true);
                } catch (Exception e) {
                }
            }
        }, getPanel());
	}
	
	public DataTable getTable() {
		return table;
	}

	public NodeRecord getPair() {
		// The cast requires the selected row object to be a NodeRecord.
		return (NodeRecord) getTable().getSelectedObject();
	}

	@Override
	public void onWizard() {
		// A new wizard is created on each click and opened through findOrCreate.
		final Redundancy_Wizard redWizard =
			new Redundancy_Wizard(redundancyModel);
		redWizard.findOrCreate(appEnv, true);
	}

    public ConfigForm getConfigForm() {
        return configForm;
    }
}
