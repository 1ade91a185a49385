/*
 * Wizard that creates a LAG member-port group or edits an existing one. start records the model,
 * environment and callback, builds the steps and, in edit mode, jumps to member-port selection.
 * Port clicks go to onPortSelected, and isPortSelectable decides which ports are allowed; both
 * depend on whether the current step is the base-port or member-port step. doFinish adds or merges
 * the group in a background task, then applies the callback's changes and posts a device event.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.element.Port;
import jaltatia.dm.lag.LAG_Model;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import javax.swing.JOptionPane;

import lucent.util.ViewUtils;

public class LagWizard extends WizardNavigator {
    private static final Log logger = LogManager.getLogger("jaltatia.dm.lag.wizard.LAGWizard");
    public DM_AppEnv appEnv = null;
    /**
     * Working group that the step pages edit. In edit mode it receives a copy of the group passed
     * to start.
     */
    public MemberPortGroup selection = new MemberPortGroup();
    public boolean editMode = false;
    public LAG_Model lagModel = null;
    public LagApp callback = null;

    public void start(LAG_Model lagModel, DM_AppEnv appEnv, MemberPortGroup group, LagApp callback) {
        this.callback = callback;
        if (group != null) {
            // start only ever sets this to true. A later start with a null group on the same
            // instance keeps the earlier mode and selection.
            this.editMode = true;
            this.selection.copyFrom(group);
        }
        this.lagModel = lagModel;
        this.appEnv = appEnv;
        this.appEnv.getConfig().refresh();
        // Steps must exist before showStepByName can find the member-port page.
        super.initSteps();
        if (this.editMode) {
            // An edit skips the welcome and base-port pages.
            showStepByName("Select LAG Member Ports");
        }
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    public LAG_Model getLagModel() {
        return this.lagModel;
    }

    public WizardStep getBasePortStep() {
        // Both step lookups match these exact names, which must equal the names the pages report.
        return findStepByName("Select Base Port");
    }

    public WizardStep getMemberPortsStep() {
        return findStepByName("Select LAG Member Ports");
    }

    public boolean isValid() {
        return true;
    }

    public void doFinish() {
        ViewUtils.runTask(new Runnable() {
            public void run() {
                Object result = null;
                try {
                    if (LagWizard.this.isEditMode()) {
                        // In edit mode the existing group is found by the selection's identifier
                        // and merged with the edited selection.
                        LagWizard.this.lagModel.mergeGroups(LagWizard.this.lagModel.findGroupByTurboIflIdx(LagWizard.this.selection.identifier), LagWizard.this.selection);
                    }
                    else {
                        LagWizard.this.lagModel.addGroup(LagWizard.this.selection);
                    }
                }
                catch (Exception e) {
                    // The error dialog is shown only while the panel is displayable; 0 is
                    // JOptionPane.ERROR_MESSAGE. The failure is logged either way.
                    String message = LagWizard.this.isEditMode() ? "Unable to edit the LAG!" : "Unable to create the LAG!";
                    if (LagWizard.this.getPanel().isDisplayable()) {
                        JOptionPane.showMessageDialog(LagWizard.this.getPanel(), message, "Error", 0);
                    }
                    LagWizard.getLogger().error("Failed in: finish ", e);
                }
                try {
                    // This runs even when the add or merge failed, so the callback still applies
                    // and the event is still posted.
                    LagWizard.this.callback.applyChanges(true, true);
                    LagWizard.this.appEnv.handleEvent(new ValueHolder(this, LagWizard.this.appEnv.getDeviceContext()));
                }
                catch (Exception e) {
                    LagWizard.getLogger().error("Failed in: finish ", e);
                }
            }
        }, this.getPanel());
        // These run on the caller's thread once runTask returns.
        this.appEnv.setSelection(this.callback, true);
        this.appEnv.refreshAll();
    }

    public void notifyCancel() {
        LagAppLauncher launcher = new LagAppLauncher();
        launcher.findOrCreate(this.appEnv, true);
    }

    public void onPortSelected(Port port) {
        WizardStep step = this.getCurrentStep();
        if (step == this.getBasePortStep()) {
            this.selection.basePort = port;
            step.refresh();
            return;
        }
        if (step == this.getMemberPortsStep()) {
            // A member-port click toggles the port: if it was already in the list it is removed,
            // otherwise it is added. Clicking one port twice leaves the list as it was.
            if (!this.selection.memberPorts.remove(port)) {
                this.selection.memberPorts.add(port);
            }
            step.refresh();
            return;
        }
    }

    public boolean isPortSelectable(Port port) {
        WizardStep step = this.getCurrentStep();
        if (step == this.getBasePortStep()) {
            return this.lagModel.canBeBasePort(port);
        }
        if (step == this.getMemberPortsStep()) {
            return this.lagModel.canAddPort(port, this.getSelection());
        }
        // On the welcome, name and confirmation steps no port can be selected.
        return false;
    }

    public boolean isSelectionValid() {
        return this.isValidSelection(this.selection);
    }

    public boolean isValidSelection(MemberPortGroup group) {
        // A valid selection needs a group, a base port and a non-empty name. The member-port list
        // is not checked.
        return group != null && group.basePort != null && (group.name != null && !group.name.equals(""));
    }

    public MemberPortGroup getSelection() {
        return this.selection;
    }

    public WizardStep[] createSteps() {
        WizardStep welcomePage = new LagWelcomePage();
        WizardStep basePortPage = new LagBasePortPage();
        WizardStep memberPortsPage = new LagMemberPortsPage();
        WizardStep namePage = new LagNamePage();
        WizardStep confirmationPage = new LagConfirmationPage();
        // The array order is the order in which the wizard moves through the pages.
        WizardStep[] steps = new WizardStep[]{welcomePage, basePortPage, memberPortsPage, namePage, confirmationPage};
        return steps;
    }

    public void showStep(WizardStep step, boolean flag) {
        super.showStep(step, flag);
        // The environment is refreshed after every page change, for example so the port view shows
        // the new step's selectable ports.
        this.appEnv.refreshAll();
    }

    public static Log getLogger() {
        return logger;
    }

}
