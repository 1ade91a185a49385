/*
 * Declares the application environment on top of AppEnvBase. It has getters for the selection
 * model, the device listeners, the tree and table models, the view state, the open elements, the
 * launch parameters and the main panel. It also has calls to set, test and try a selection, to
 * refresh everything and to handle a ValueHolder event.
 */
package jaltatia.dm.app;

import java.util.HashSet;

import javax.swing.JPanel;

import lucent.launch.LParameters;

import unnamed.AppEnvBase;
import unnamed.ViewState;
import unnamed.SelectionModel;
import unnamed.SnmpSessionListeners;
import unnamed.StatusManager;
import unnamed.App;
import unnamed.DataSource2;
import unnamed.ValueHolder;

public interface DM_AppEnv extends AppEnvBase {
    SelectionModel getConfig();

    SnmpSessionListeners getDeviceModel();

    void setSelection(App app, boolean bForcedSelect);

    App getSelection();

    boolean isSelectable(App app);

    boolean trySelect(App p, boolean required);

    HashSet getOpenElements();

    DataSource2 getTreeModel();

    ViewState getViewState();

    StatusManager getTableModel();

    void refreshAll();

    void handleEvent(ValueHolder holder);

    LParameters getParameters();

    JPanel getPanel();
}
