/*
 * Adapts LagWizard to the App interface. The constructor creates the wizard, start stores the
 * model and environment and passes everything to the wizard, and getDialog exposes the wizard as
 * the dialog. getTab builds a read-only view whose renderer and port handler both work through
 * that wizard. The wrapper reports itself as neither finishable nor cancelable, and reset and
 * onEvent do nothing.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.lag.LAG_Model;
import jaltatia.util.ActivityFeedback;

public class LagWizardWrapper
    implements App {
    public LagWizard wizard = null;
    public LAG_Model lagModel = null;
    public DM_AppEnv appEnv = null;

    public LagWizardWrapper() {
        wizard = createWizard();
    }

    public void start(LAG_Model lagModel, DM_AppEnv appEnv, MemberPortGroup selection, LagApp callback) {
        this.lagModel = lagModel;
        this.appEnv = appEnv;
        // The Class object is loaded once and kept in the static field. The retrieved feedback is
        // not used afterwards.
        ActivityFeedback feedback = (ActivityFeedback)this.appEnv.getModels().get(activityFeedbackClass == null ? (activityFeedbackClass = class$("jaltatia.util.ActivityFeedback")) : activityFeedbackClass);
        wizard.start(this.lagModel, appEnv, selection, callback);
    }

    public ConfigPanel2 getDialog() {
        return wizard;
    }

    public boolean isFinishable() {
        return false;
    }

    public boolean isCancelable() {
        return false;
    }

    public ModelView getTab() {
        LagPortImageProvider dataSource = new LagPortImageProvider(wizard) {
            public DataSource2 getViewModel(ModelSource modelsource) {
                // appEnv is read when the renderer asks for its model, so start must have run
                // before then.
                return LagWizardWrapper.this.appEnv.getTreeModel();
            }
        };

        LagPortSelectionHandler portModel = new LagPortSelectionHandler(wizard);
        // The image provider is initialised with the LAG model held from start.
        dataSource.init(null, lagModel);
        return new ModelView() {
            public DataSource2 getRenderer() {
                return dataSource;
            }

            public PortModel getPortModel() {
                return portModel;
            }

            public boolean isEditable() {
                return false;
            }
        };
    }

    public void reset() {
    }

    public void onEvent(ValueHolder event) {
    }

    public LagWizard createWizard() {
        return new LagWizard();
    }

    public static Class activityFeedbackClass;

    /**
     * A class that cannot be found becomes a NoClassDefFoundError carrying the same message.
     */
    public static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
