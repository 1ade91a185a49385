/*
 * Receives the navigator after each step change and when the wizard is cancelled.
 */
package unnamed;

public abstract interface WizardListener
{
  public abstract void onStepChanged(ConfigPanel2 panel);

  public abstract void onStepFinished(ConfigPanel2 panel);
}
