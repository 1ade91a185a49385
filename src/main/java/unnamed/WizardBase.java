/*
 * Wizard base that keeps the app environment, forwards notifyStep to the current step when it is a
 * WizardStepHandler, and refreshes the whole environment after each shown step.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

public abstract class WizardBase extends WizardNavigator
{
  public DM_AppEnv appEnv = null;

  public WizardBase(DM_AppEnv appEnv) {
    this.appEnv = appEnv;
  }

  public DM_AppEnv getAppEnv() {
    return this.appEnv;
  }
  /**
   * Refreshes the environment's configuration in place of the navigator's empty startReload.
   */
  public void startReload() {
    getAppEnv().getConfig().refresh();
  }
  public void notifyStep(ModelSource source, MouseActionContext context) {
    if ((getCurrentStep() instanceof WizardStepHandler))
      ((WizardStepHandler)getCurrentStep()).handle(source, context);
  }
  public void showStep(WizardStep step, boolean remember)
  {
    super.showStep(step, remember);
    // Runs after the superclass has switched and refreshed the step, so the environment refresh
    // sees the new step.
    refreshAppEnv();
  }
  public void refreshAppEnv() {
    getAppEnv().refreshAll();
  }
}
