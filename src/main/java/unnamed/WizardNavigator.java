/*
 * Step sequencing for a wizard. initSteps builds the steps from createSteps, calls setup on each
 * and restarts at the first step. Moving forward goes by array position. Moving back prefers the
 * step recorded in returnStepMap when the current step was shown with remember set, and otherwise
 * takes the previous array slot. Each shown step is refreshed before the listener hears of the
 * change.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.JPanel;

public abstract class WizardNavigator
  implements ConfigPanel2
{
  /**
   * Returned by getStepState and cleared on each restart; nothing here writes to it.
   */
  public Hashtable stepHistoryMap = new Hashtable();

  /**
   * Maps a step to the step that was current when it was shown with remember set; showStep(step)
   * sets remember by default.
   */
  public Hashtable returnStepMap = new Hashtable();

  public WizardListener listener = null;

  public WizardStep[] steps = null;

  public WizardStep currentStep = null;

  public void initSteps()
  {
    this.steps = createSteps();
    for (int i = 0; i < this.steps.length; i++) {
      this.steps[i].setup(this);
    }
    restart();
  }

  public String getTitle() {
    return getCurrentStep().getTitle();
  }

  /**
   * A current step at the last index overruns the array, and the caught exception yields null. A
   * current step missing from the array gives index -1, so the first step is returned.
   */
  public WizardStep getNextStep() {
    try {
      return this.steps[(indexOfStep(getCurrentStep()) + 1)];
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * On the first step without a recorded return step, index -1 throws and null comes back, so
   * goBack then does nothing.
   */
  public WizardStep getPreviousStep()
  {
    WizardStep returnStep = (WizardStep)this.returnStepMap.get(getCurrentStep());
    try {
      return returnStep != null ? returnStep : this.steps[(indexOfStep(getCurrentStep()) - 1)];
    }
    catch (Exception e)
    {
    }
    return null;
  }

  public WizardStep getFirstStep()
  {
    return this.steps[0];
  }

  public WizardStep getCurrentStep() {
    return this.currentStep;
  }

  /**
   * A null step is ignored without any change. With remember set, the previous current step, which
   * may be null, is recorded as the way back.
   */
  public void showStep(WizardStep step, boolean remember) {
    if (step == null) {
      return;
    }
    if (remember) {
      this.returnStepMap.put(step, this.currentStep);
    }
    this.currentStep = step;
    this.currentStep.refresh();
    if (this.listener != null)
      this.listener.onStepChanged(this);
  }

  public JPanel getPanel()
  {
    return getCurrentStep().getPanel();
  }

  public void setHandler(WizardListener listener)
  {
    this.listener = listener;
  }

  public void startReload()
  {
  }

  public boolean confirmClose()
  {
    return true;
  }

  /**
   * The first step is shown without recording a return step.
   */
  public void restart() {
    getStepState().clear();
    showStep(getFirstStep(), false);
  }

  /**
   * An unknown name finds no step, so nothing is shown.
   */
  public void showStepByName(String name, boolean remember) {
    showStep(findStepByName(name), remember);
  }

  public void showStepWithFlag(WizardStep step, boolean remember) {
    showStep(step, remember);
  }

  public void showStepByName(String name) {
    showStepByName(name, true);
  }

  public void showStep(WizardStep step) {
    showStepWithFlag(step, true);
  }

  public abstract WizardStep[] createSteps();

  public abstract void doFinish();

  /**
   * Matches on getTitle, so with duplicate titles the earliest step wins.
   */
  public WizardStep findStepByName(String name)
  {
    for (int i = 0; i < this.steps.length; i++) {
      if (this.steps[i].getTitle().equals(name)) {
        return this.steps[i];
      }
    }
    return null;
  }

  /**
   * Compares the exact class, so subclasses of stepClass do not match.
   */
  public WizardStep findStepByClass(Class stepClass) {
    for (int i = 0; i < this.steps.length; i++) {
      if (this.steps[i].getClass().equals(stepClass)) {
        return this.steps[i];
      }
    }
    return null;
  }
  public Map getStepState() {
    return this.stepHistoryMap;
  }
  public boolean isValid() {
    return true;
  }
  public void goBack() {
    showStep(getPreviousStep(), false);
  }
  /**
   * Requires a listener set through setHandler; otherwise this throws a NullPointerException.
   */
  public void notifyCancel() {
    this.listener.onStepFinished(this);
  }
  /**
   * Compares by identity, not equals; a step not in the array gives -1.
   */
  public int indexOfStep(WizardStep step) {
    for (int i = 0; i < this.steps.length; i++) {
      if (step == this.steps[i]) {
        return i;
      }
    }
    return -1;
  }
}
