/*
 * Supplies the port security tab and dialog. setup stores the editor, dialog and environment and
 * creates the renderer and port model that the tab descriptor returns. It also forwards port
 * clicks to the dialog and schedules a first reset(true). Until setup runs, the descriptor's
 * renderer and port model are null.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

import lucent.util.ViewUtils;

public class PortSecurityModule implements App {

    public LagEditor device;
    public DM_AppEnv appEnv;
    public DataSource2 sourceModel;
    public PortModel changeListener;
    public PortSecurityDialog dialog;

    public ConfigPanel2 getDialog() {
        return dialog;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public ModelView getTab() {
        return descriptor;
    }

    public String getName() {
        return "Port_Security";
    }

    public ModelView descriptor;

    public PortSecurityModule() {
        // Reads the fields at call time, so the descriptor reflects whatever setup later assigns.
        descriptor = new ModelView() {

            public DataSource2 getRenderer() {
                return sourceModel;
            }

            public PortModel getPortModel() {
                return changeListener;
            }

            public boolean isReadOnly() {
                return false;
            }

        };
    }

    public void setup(LagEditor editor, PortSecurityDialog portsecuritydialog, DM_AppEnv dm_appenv) {
        appEnv = dm_appenv;
        device = editor;
        dialog = portsecuritydialog;
        HelpManager.setHelpId(dialog.getPanel(), getName());
        sourceModel = new LockedIconRenderer(device) {

            public ViewModel getViewModel(ModelSource modelsource) {
                return dm_appenv.getTreeModel();
            }
        };
        changeListener = new RowRemovalHandler(device) {

            // Runs the base click handling before notifying the dialog, so the dialog reads the
            // port after that handling.
            public void handleClick(MouseActionContext mouseactioncontext) {
                super.handleClick(mouseactioncontext);
                dialog.onPortChanged(mouseactioncontext.getHandler());
            }
        };
        // The initial reset runs through ViewUtils.runTask against the environment's panel.
        ViewUtils.runTask(new Runnable() {

            public void run() {
                dialog.reset(true);
            }
        }
        , dm_appenv.getPanel());
    }

    public void reset() { }

    /**
     * Adds the event's context as an item and saves the editor at once.
     */
    public void onEvent(ValueHolder valueholder) {
        device.addItem(valueholder.context);
        device.save();
    }
}
