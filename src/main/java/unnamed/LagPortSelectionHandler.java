/*
 * Mouse tool for the LAG wizard view: releasing over a port that the wizard allows passes that
 * port to the wizard and marks the event handled. Presses do nothing, and releases over anything
 * other than a port, or over a port that cannot be selected, are left unhandled.
 */
package unnamed;

import jaltatia.dm.element.Port;

public class LagPortSelectionHandler extends BaseSelectionTool {
    public LagWizard model;

    public LagPortSelectionHandler(LagWizard lagWizard) {
        this.model = lagWizard;
    }

    public LagWizard getModel() {
        return this.model;
    }

    public void onPress(MouseActionContext mouseActionContext) {
    }

    public void onRelease(MouseActionContext mouseActionContext) {
        EditSession editSession = mouseActionContext.getTarget();
        ModelSource handler = mouseActionContext.getHandler();
        if (handler instanceof Port) {
            if (!getModel().isPortSelectable((Port) handler)) {
                return;
            }
            getModel().onPortSelected((Port) handler);
            editSession.setHandled(true);
        }
    }
}
