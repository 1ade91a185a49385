/*
 * Coordinates the trap manager table: an edit reloads the whole model, and status errors are shown
 * in a dialog that lists each failing manager. The constructor installs that error handler as the
 * status listener right after the superclass has been set up.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

import javax.swing.JOptionPane;

import lucent.util.ViewUtils;

public class TrapTableCoordinator extends TableOperationsCoordinator
{

	private static final Log log = LogManager.getLogger(
		"jaltatia.dm.trap.TrapTableOperationsCoordinator"
	);

  public TrapTableCoordinator(DataSource concreteModel, DataTable dataTableView)
  {
    super(concreteModel,dataTableView);
    // The handler has to be installed here so that errors reported after construction reach the
    // dialog.
    setStatusListener(createErrorHandler());
  }

  /**
   * The rows argument is not consulted; the whole model is reloaded through ViewUtils.runTask with
   * the table.
   */
  public void editRows(Vector rows)
  {
    ViewUtils.runTask(
        new Runnable()
        {
          public void run()
          {
            try
            {
              ((DataSource) getTableModel()).load();
            }
            catch(Exception e)
            {
              // A failed load is only logged; the table keeps whatever rows the model holds.
              getLog().error("Failed reload", e);
            }
            // Runs whether or not the load succeeded, so the buttons always match the model
            // afterwards.
            updateButtons();
          }
        }
        ,getTable()
    );
  }


  /**
   *
   * Specialized handler that reports the trap managers that failed.
   *
   */
  public ExtendedObjectFilter createErrorHandler()
  {
    // accepts expects a Vector, such as the list of failed addresses that
    // TrapTableModel.applyChanges passes to its dispatcher, and builds one line per entry.
    return(
        new ExtendedObjectFilter()
        {
          public boolean accepts(Object object)
          {
            String message = "An error occured in the following trap managers:\n";
            Vector errors = (Vector) object;
            for(int i = 0; i < errors.size(); i++)
            {
              message += errors.elementAt(i).toString()+"\n";
            }
            // The dialog is parented to the table's container so it appears over the table.
            JOptionPane.showMessageDialog(
              getTable().getParent(),
              message,
              "Error",
              JOptionPane.ERROR_MESSAGE);
            // Always reports the errors as handled.
            return(true);
          }
        }
    );
  }

    /**
     * @return Returns the log.
     */
    public static Log getLog()
    {
        return log;
    }
    
}
