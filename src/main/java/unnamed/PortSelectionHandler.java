/*
 * Mouse tool that passes each release to its wizard's notifyStep, whatever object was under the
 * mouse, and marks the event handled. The active flag, set only in the constructor, gates every
 * event: when it is false, onEvent drops events before any handling.
 */
package unnamed;

public class PortSelectionHandler extends ComponentBase {
    public WizardBase owner;
    public boolean active = false;

    public PortSelectionHandler(WizardBase wizardBase, boolean z) {
        this.owner = wizardBase;
        this.active = z;
    }

    public WizardBase getOwner() {
        return this.owner;
    }

    @Override
    public void onEvent(MouseActionContext mouseActionContext) {
        if (this.active) {
            super.onEvent(mouseActionContext);
        }
    }

    @Override
    public void onRelease(MouseActionContext mouseActionContext) {
        EditSession editSession = mouseActionContext.getTarget();
        ModelSource handler = mouseActionContext.getHandler();
        getOwner().notifyStep(handler, mouseActionContext);
        editSession.setHandled(true);
    }
}
