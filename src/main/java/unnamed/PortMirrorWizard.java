/*
 * Runs a two-step wizard that builds one MirrorConfig. isPortSelectable limits which ports a click
 * may pick, and setPort stores the pick as the source or the destination, depending on the current
 * step. Finish hands the config to LagPortManager.saveRow, and Remove hands it to discardRow. The
 * wizard closes through notifyCancel only when that call succeeds.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.PortP330;
import jaltatia.snmp.SNMP_Session;

/**
 * The port mirroring wizard: the source and then the destination port are picked on the picture,
 * and Finish writes the mirror through LagPortManager in place of the one the device had; Remove
 * takes that one away.
 */
public class PortMirrorWizard extends WizardBase2 {
    public LagPortManager manager = new LagPortManager();
    /**
     * Starts with no source and no destination, so isValid stays false until both steps have
     * picked a port.
     */
    public MirrorConfig mirror = new MirrorConfig(null, null, MirrorConfig.allFrames);

    public void initialize(SNMP_Session session, DM_AppEnv appEnv, Config config) {
        super.initialize(session, appEnv, config);
        manager.initialize(session, appEnv.getDeviceContext(), config);
        manager.commit();
    }

    public WizardStep[] createSteps() {
        return new WizardStep[] {new MirrorPortPage("Select Source Port"), new MirrorPortPage("Select Destination Port")};
    }

    public MirrorConfig getMirrorConfig() {
        return mirror;
    }

    public boolean isPortSelectable(PortElement port) {
        // On the source step any PortP330 is accepted; on the destination step the chosen source
        // is excluded, so a port cannot mirror to itself.
        if (getCurrentStep() == steps[0])
            return port instanceof PortP330;
        return port instanceof PortP330 && port != mirror.getSource();
    }

    public void setPort(PortElement port) {
        if (getCurrentStep() == steps[0])
            mirror.setSource(port);
        else
            mirror.setDestination(port);
        // The step and the whole application are refreshed, so both the page and the picture show
        // the new pick.
        getCurrentStep().refresh();
        appEnv.refreshAll();
    }

    public void onSelected(Titled element) {
        getCurrentStep().refresh();
    }

    public boolean isValid() {
        return mirror.getSource() != null && mirror.getDestination() != null;
    }

    public void doFinish() {
        try {
            manager.saveRow(mirror);
        } catch (Exception e) {
            e.printStackTrace();
            lucent.util.ViewUtils.showMessage(getPanel(), "Unable to set the port mirroring!", "Error",
                javax.swing.JOptionPane.ERROR_MESSAGE);
            // Returning here skips notifyCancel, so after a failure the wizard stays open with its
            // picks intact.
            return;
        }
        notifyCancel();
    }

    public void doRemove() {
        try {
            manager.discardRow(mirror);
        } catch (Exception e) {
            e.printStackTrace();
            lucent.util.ViewUtils.showMessage(getPanel(), "Unable to remove the port mirroring!", "Error",
                javax.swing.JOptionPane.ERROR_MESSAGE);
            return;
        }
        notifyCancel();
    }

    public void showStep(WizardStep step, boolean remember) {
        super.showStep(step, remember);
        // The picture is redrawn after each step change, because isPortSelectable answers
        // differently on each step.
        appEnv.refreshAll();
    }
}
