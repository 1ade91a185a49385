/*
 * Supplies a PortMirrorWizard as the panel model, built from the session, environment and
 * configuration LagPanelBase.init sets first, and passes each event's context to its onSelected.
 */
package unnamed;

public class LagPanel extends LagPanelBase {

    public WizardBase2 createModel() {
        WizardBase2 wizard = new PortMirrorWizard();
        wizard.initialize(getSession(), getEnv(), getConfig());
        return wizard;
    }

    public void onEvent(ValueHolder holder) {
        ((PortMirrorWizard) getDialog()).onSelected(holder.context);
    }
}
