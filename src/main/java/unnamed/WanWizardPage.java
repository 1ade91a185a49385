package unnamed;

import javax.swing.JPanel;

/**
 * A page of the WAN backup-interface wizard (WanMirrorPlugin). The wizard frames the page's panel
 * with the page's image, its extra panel and the wizard buttons; the page reads and fills the
 * wizard's backup model when it is shown (loadModel) and left (onHide).
 */
public abstract class WanWizardPage implements WizardStep, WizardStepHandler {

    public WanMirrorPlugin.BackupWizard wizard = null;

    public void setup(WizardNavigator wizard) {
        // ClassCastException if the page is set up in any navigator but a BackupWizard; the model
        // and buttons are reached only through this field.
        this.wizard = (WanMirrorPlugin.BackupWizard) wizard;
        HelpManager.setHelpId(getPanel(), getHelpId());
    }

    /**
     * Each showing reloads the page from the backup model.
     */
    public void refresh() {
        loadModel();
    }

    public WanMirrorPlugin.BackupModel getBackupModel() {
        return wizard.getBackupModel();
    }

    public void updateButtons() {
        wizard.updateButtons();
    }

    /**
     * Whether the wizard may finish: a primary and a backup interface are chosen.
     */
    public boolean canProceed() {
        // A primary alone is not enough: Finish stays disabled until a backup is chosen as well.
        return getBackupModel().getPrimaryInterface() != null && getBackupModel().getBackupInterface() != null;
    }

    public String getToolTip(Object endpoint) {
        // A null endpoint gives no tool tip.
        return endpoint == null ? null : endpoint.toString();
    }

    /**
     * A click on the picture while the page is shown.
     */
    public void handle(ModelSource source, MouseActionContext context) {
        // Passed on to onPluginLoaded, which does nothing unless a page overrides it.
        onPluginLoaded(source, context);
    }

    public void onPluginLoaded(ModelSource source, MouseActionContext context) {
    }

    public abstract JPanel getPanel();

    public abstract JPanel getExtraPanel();

    public abstract String getHelpId();

    public abstract String getImageName();

    public abstract void loadModel();

    public abstract void onHide();
}
