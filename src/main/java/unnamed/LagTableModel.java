/*
 * Table model that lists the groups of a LAG_Model as rows, with a row-state column and Name, Base
 * Port, # Ports and Status columns. reload rebuilds the rows from the model's groups, keeping only
 * valid ones and giving each state 1. applyChanges removes the groups whose row state is 4,
 * reloads from the device, reports failed names to the error handler and raises a refresh event
 * when a removal succeeded. isCellEditable returns false for every cell.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.lag.LAG_Element;
import jaltatia.dm.lag.LAG_Model;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.table.edit.EditableRowStateColumn;

import java.util.Iterator;
import java.util.Vector;

/**
 *
 * Model class for the LAG table.
 *
 */
public class LagTableModel extends BaseTableModel {
	private static final Log log = LogManager.getLogger("jaltatia.dm.lag.LAGTableModel");
	public LAG_Model lagModel = null;
	public RowStateMap rowStates = new RowStateMap();
	public StatusManager statusMapper = null;
	public DM_AppEnv appEnv = null;
	
	public LagTableModel(LAG_Model model, StatusManager statusMapper, DM_AppEnv appEnv) {
		super(null);
		// All three arguments are required; a null in any of them throws NullPointerException
		// before any field is set.
		if (model == null || statusMapper == null || appEnv == null) {
			throw new NullPointerException();
		}
		this.statusMapper = statusMapper;
		this.appEnv = appEnv;
		lagModel = model;
		setRowStates(rowStates);
		rowStates.setEnabled(true);
		initColumns();
	}
	
	public void initColumns() {
		addColumn(new EditableRowStateColumn("", getRowStateSource()));

		// name
		addColumn(new ColumnHandler() {
			public Object getValue(Object row) {
				return ((MemberPortGroup) row).name;
			}

			public String getColumnName() {
				return "Name";
			}

			public String getDisplayValue(Object row) {
				return getValue(row).toString();
			}

			public String getHeaderText() {
				return "Name";
			}
		});
		
		// base port
		addColumn(new ColumnHandler() {
			public Object getValue(Object row) {
				// The value joins module index and port index with a slash, so module 2, port 5
				// gives "2/5"; the display value uses the port title instead and is null when
				// there is no base port.
				return new StringBuffer().append(((MemberPortGroup) row).basePort.getModuleIndex()).append(
						"/").append(((MemberPortGroup) row).basePort.getIndex()).toString();
			}

			public String getColumnName() {
				return "Base Port";
			}

			public String getDisplayValue(Object row) {
				return (((MemberPortGroup) row).basePort == null) ? null : ((MemberPortGroup) row).basePort.getTitle();
			}

			public String getHeaderText() {
				return "Base Port";
			}
		});
		
		// # of ports
		addColumn(new ColumnHandler() {
			public Object getValue(Object row) {
				// Counts the base port plus the member ports, so a group with 3 member ports shows
				// "4".
				return String.valueOf(1 + ((MemberPortGroup) row).memberPorts.size());
			}

			public String getColumnName() {
				return "# Ports";
			}

			public String getDisplayValue(Object row) {
				return getValue(row).toString();
			}

			public String getHeaderText() {
				return "# Ports";
			}
		});
		
		// status
		addColumn(new ConfigField("Status", true) {
			public Object getValue(Object row) {
				MemberPortGroup lag = (MemberPortGroup) row;
				String status = null;
				// Any exception while building the element or reading its status is logged and
				// leaves the value "N/A".
				try {
					LAG_Element element;
					element = lagModel.createElement(lag);
					status = statusMapper.getStatus(element).toString();
				}
				catch (Exception e) {
					log.error("Failed in: initColumnHandlers ", e);
				}

				if (status == null) {
					status = "N/A";
				}

				return status;
			}
			
			public String getDisplayValue(Object row) {
				return getValue(row).toString();
			}

			public String getHeaderText() {
				return "Status";
			}
		});
	}
	
	public void applyChanges(Vector byColVal, ExtendedObjectFilter errorHandler, RowSelectionModel selectionModel) {
		int deletedRows = 0;
		if (log.isDebugEnabled()) {
			log.debug("\tLAGTableModel->doApplyChanges()");
		}
		// Names of groups whose removal threw are collected here, so one failure does not stop the
		// remaining removals.
		Vector failedNames = new Vector();
		for (Iterator iter = byColVal.iterator(); iter.hasNext();) {
			MemberPortGroup lag = (MemberPortGroup) iter.next();

			// 4: row marked for deletion
			if (4 == rowStates.getState(lag)) {
				if (log.isDebugEnabled()) {
					log.debug(new StringBuffer().append("\tLAGTableModel->doApplyChanges() - removing lag: ").append(lag.name).toString());
				}
				try {
					lagModel.removeGroup(lag);
					if (log.isDebugEnabled()) {
						log.debug(new StringBuffer().append("\tLAGTableModel->doApplyChanges() - removing lag: ").append(lag.name).append(" succeeded!").toString());
					}
					deletedRows++;
				}
				catch (Exception e) {
					failedNames.add(lag.name);
					log.error("Failed in: doApplyChanges ", e);
				}
			}
		}

		// The model is reloaded from the device even when removals failed, so the table shows what
		// is actually left; a reload failure is only logged.
		try {
			reload(true);
		}
		catch (Exception e) {
			log.error("Failed in: doApplyChanges ", e);
		}

		// report the error messages if there are any
		if (!failedNames.isEmpty()) {
			errorHandler.accepts(failedNames);
		}

		// deletedRows counts only removals that did not throw, so the event is skipped when every
		// removal failed.
		if (deletedRows != 0) {
			// notify the environment that LAGs were deleted
			appEnv.handleEvent(new ValueHolder(this, appEnv.getRefreshEvent()));
		}
	}

	public boolean isCellEditable(int row, int col) {
 		return false;
	}
	
	/**
	 * With fromSWGE true the LAG model is refreshed first; with false the rows are rebuilt from
	 * the model's current groups only, and fireTableDataChanged then redraws the whole table.
	 */
	public void reload(boolean fromSWGE) throws Exception {
		if (fromSWGE) {
			lagModel.refresh();
		}

		// clear all rows
		rows.clear();
		
		Vector lags = lagModel.getGroups();

		MemberPortGroup lag = null;
		if (log.isDebugEnabled()) {
			log.debug("Adding lags...");
		}
		for (int i=0; i < lags.size(); i++) {
			lag = (MemberPortGroup) lags.elementAt(i);
			if (isValidLag(lag)) {
				rows.add(lag);
				rowStates.setState(lag, 1);
				if (log.isDebugEnabled()) {
					log.debug(new StringBuffer().append("Adding lag: ").append(lag).toString());
				}
			}
			else {
				if (log.isDebugEnabled()) {
					log.debug(new StringBuffer().append("Adding lag... NOT A VALID ONE!").append(lag).toString());					
				}
			}
		}
		
		fireTableDataChanged();
		if (log.isDebugEnabled()) {
			log.debug("Adding lags.");			
		}
	}
	
	/**
	 * Check whether the <code>Link Aggregation Group</code> represented by the lag
	 * argument is a valid one.
	 * 
	 * @param lag
	 * @return <tt>true</tt> the lag is valid
	 */
	public boolean isValidLag(MemberPortGroup lag) {
  		// A group is valid when it is not null and has a base port and a non-empty name; for
  		// example, a group named "" is left out of the table.
  		return !(lag == null || lag.basePort == null || lag.name == null || lag.name.equals(""));
  	}
	
	/**
	 * @return Returns the log.
	 */
	public static Log getLog() {
		return log;
	}
}
