package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.redundancy.RedundancyModel;

/**
 * The redundancy wizard: the primary and the secondary port are picked on the picture, then the
 * pair is named and added to the redundancy table, which writes it to the device.
 */
public class RedundancyWizardApp extends WizardBase implements App, RedundancyGroup {
    public RedundancyModel model;
    /**
     * One pair is filled in across the steps and written on Finish.
     */
    public NodeRecord pair = new NodeRecord();

    public RedundancyWizardApp(DM_AppEnv env, RedundancyModel model) {
        super(env);
        this.model = model;
        initSteps();
    }

    /**
     * This order is relied on: steps[0] picks the primary and steps[1] the secondary, in
     * isPortSelectable, onPortSelected and RedundancyPortPage.getPort.
     */
    public WizardStep[] createSteps() {
        return new WizardStep[] {new RedundancyPortPage("Select Primary Port"),
            new RedundancyPortPage("Select Secondary Port"), new RedundancyNamePage()};
    }

    public NodeRecord getPair() {
        return pair;
    }

    /** On the primary step a port that may be primary; on the secondary step one that may back it up. */
    public boolean isPortSelectable(PortElement port) {
        if (getCurrentStep() == steps[0])
            return model.isPrimary(port);
        // The port already chosen as primary cannot also be the secondary. On the name step no
        // port is selectable.
        return getCurrentStep() == steps[1] && port != pair.getPrimary() && model.isBackup(port);
    }

    public void onPortSelected(PortElement port) {
        // Any step other than the first sets the secondary. The click handler in getTab calls this
        // only after isPortSelectable.
        if (getCurrentStep() == steps[0])
            pair.setPrimary(port);
        else
            pair.setSecondary(port);
        getCurrentStep().refresh();
        refreshAppEnv();
    }

    public boolean isValid() {
        // A null or empty name keeps Finish off.
        return pair.getPrimary() != null && pair.getSecondary() != null && pair.getName() != null
            && pair.getName().length() > 0;
    }

    /** Ports of two modules make an inter-module pair; the table is written and the dialog shown. */
    public void doFinish() {
        // This runs outside the try, so both ports must be set, which isValid checks. A primary on
        // module 1 and a secondary on module 2 set the flag; two ports on module 3 clear it.
        pair.setFlag(pair.getPrimary().getModule().getIndex() != pair.getSecondary().getModule().getIndex());
        try {
            // The model must be a LagRedundancyModel. A failed cast lands in the catch and shows
            // the error.
            RedundancyTableModel table = ((LagRedundancyModel) model).getController();
            table.insertRedundancy(pair);
            table.commitAll(false);
            table.refresh((ExtendedObjectFilter) null);
        } catch (Exception e) {
            e.printStackTrace();
            lucent.util.ViewUtils.showMessage(getPanel(), "Unable to create the redundancy pair!", "Error",
                javax.swing.JOptionPane.ERROR_MESSAGE);
        }
        // Success and failure close the same way: the redundancy app is found or created and all
        // views are refreshed.
        notifyCancel();
    }

    public void notifyCancel() {
        new RedundancyAppLauncher().findOrCreate(appEnv, true);
        appEnv.refreshAll();
    }

    public ConfigPanel2 getDialog() {
        return this;
    }

    /** Ports that may be picked draw highlighted; a click on one picks it. */
    public ModelView getTab() {
        final RedundancyRenderer renderer = new RedundancyRenderer() {
            public DataSource2 getViewModel(ModelSource source) {
                return appEnv.getTreeModel();
            }

            public boolean isPaired(PortElement port) {
                return isPortSelectable(port);
            }
        };
        renderer.init(this, model);
        final PortModel tool = new BaseSelectionTool() {
            public void onRelease(MouseActionContext context) {
                // A click on anything that is not a selectable port is left unhandled.
                if (context.getHandler() instanceof PortElement && isPortSelectable((PortElement) context.getHandler())) {
                    onPortSelected((PortElement) context.getHandler());
                    context.getTarget().setHandled(true);
                }
            }
        };
        return new ModelView() {
            public DataSource2 getRenderer() {
                return renderer;
            }

            public PortModel getPortModel() {
                return tool;
            }
        };
    }

    public void reset() {
    }

    public void onEvent(ValueHolder change) {
    }
}
