package unnamed;

/**
 * Callback for mouse actions that carry a model source.
 */
public interface WizardStepHandler {

  /**
   * @param oidSource ModelSource
   * @param context MouseActionContext
   */
  void handle(ModelSource oidSource, MouseActionContext context);

}
