/*
 * Builds a wizard-backed panel for a node. init stores the environment, the node owner's SNMP
 * session and the configuration model, then creates the model through the abstract createModel and
 * a view around it. The view pairs a LagRenderer and a LagSelectionTool, both bound to that model,
 * and is not editable.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.snmp.SNMP_Session;

public abstract class LagPanelBase implements App {


    public ConfigPanel2 model = null;
    public ModelView view = null;
    public DM_AppEnv env = null;
    public Config config = null;
    public SNMP_Session session = null;

    /**
     * Class object for the configuration type, loaded on the first init and reused afterwards.
     */
    public static Class configurationClass;

    /**
     * env, session and config are set before initModel because createModel implementations read
     * them through the getters; initView runs last because it wraps getDialog(), which is null
     * until initModel runs.
     */
    public LagPanelBase init(AbstractNode node, DM_AppEnv appEnv) {
        env = appEnv;
        session = node.getOwner().getSession();
        config = env.getModel(configurationClass == null ? (configurationClass = loadClass("jaltatia.config.Configuration")) : configurationClass);
        initModel(node);
        initView();
        return this;
    }

    public SNMP_Session getSession() {
        return session;
    }

    public DM_AppEnv getEnv() {
        return env;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * createModel's result must also be a WizardNavigator, or this cast throws ClassCastException.
     */
    public void initModel(AbstractNode node) {
        model = createModel();
        ((WizardNavigator) model).initSteps();
    }

    public abstract WizardBase2 createModel();

    public void initView() {
        final DataSource2 renderer = new LagRenderer((WizardBase2) getDialog()) {
            public DataSource2 getViewModel(ModelSource source) {
                return env.getTreeModel();
            }
        };

        final PortModel tool = new LagSelectionTool((WizardBase2) getDialog());
        view = new ModelView() {
            public DataSource2 getRenderer() {
                return renderer;
            }

            public PortModel getPortModel() {
                return tool;
            }

            public boolean isEditable() {
                return false;
            }
        };
    }

    public ConfigPanel2 getDialog() {
        return model;
    }

    public boolean isReadOnly() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public void reset() {
    }

    public ModelView getTab() {
        return view;
    }

    /**
     * A missing class is rethrown as the unchecked NoClassDefFoundError, so init declares no
     * checked exception.
     */
    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
