package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.redundancy.RedundancyModel;

/**
 * Opens the redundancy wizard over the model: an open wizard is reused, otherwise a new one is
 * made.
 */
public class Redundancy_Wizard extends FormSourceBase {
    public RedundancyModel model;

    public Redundancy_Wizard(RedundancyModel model) {
        this.model = model;
    }

    /**
     * Any open RedundancyWizardApp matches, whatever model it was made with, so that wizard is
     * reused.
     */
    public boolean matches(App app, DM_AppEnv env) {
        return app instanceof RedundancyWizardApp;
    }

    public App createNew(DM_AppEnv env) {
        return new RedundancyWizardApp(env, model);
    }
}
