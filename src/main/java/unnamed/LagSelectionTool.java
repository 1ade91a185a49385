/*
 * Lets a click on a port that the renderer reports as selected set that port on the wizard.
 */
package unnamed;

public class LagSelectionTool extends BaseSelectionTool {

    public WizardBase2 model;

    public LagSelectionTool(WizardBase2 wizard) {
        model = wizard;
    }

    public WizardBase2 getModel() {
        return model;
    }

    public void onPress(MouseActionContext context) {
    }

    /**
     * The click is marked handled only when setPort is called; other clicks are left for other
     * handlers.
     */
    public void handleClick(MouseActionContext context) {
        EditSession session = context.getTarget();
        ModelSource source = context.getHandler();
        if (source instanceof PortElement) {
            DataSource2 renderer = session.getRenderer(source);
            if (renderer.isSelected(source)) {
                getModel().setPort((PortElement) source);
                session.setHandled(true);
            }
        }
    }
}
