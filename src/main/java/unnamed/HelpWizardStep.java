/*
 * Gives each wizard step a help id, which is registered for the step's panel once setup has built
 * that panel.
 */
package unnamed;

public abstract class HelpWizardStep extends WizardStepWithImage implements WizardStepHandler {

  public void handle(ModelSource oidSource, MouseActionContext context) {
  }

  public void setup(WizardNavigator wizard) {
    // This call must come first, because getPanel returns null until WizardStepBase.setup has
    // created the panel.
    super.setup(wizard);
    HelpManager.setHelpId(getPanel(), getHelpId());
  }

  /**  return the help id for this step  */
  public abstract String getHelpId();
}
