/*
 * Runs the WAN backup-interface wizard as an app. initialize builds a BackupWizard, getDialog
 * hands it out, and getTab gives a picture renderer and port-click handler tied to that same
 * wizard. BackupWizard places each page's panel, extra panel and image into one frame and enables
 * its buttons from the page and from the shared BackupModel. On Finish it writes the settings
 * through the chosen module's InterfaceManager: new settings when no endpoint was given, or edits
 * to the endpoint's settings otherwise.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.element.Port;
import jaltatia.p330dm.wan.WANModel;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import lucent.util.ViewUtils;

/**
 * The WAN backup-interface wizard as an app: the WAN module is picked by clicking its plug-in on
 * the picture, then the primary interface, then its backup and the delays. Finish writes the
 * backup settings of the primary interface (E.2.2.1.1.17-.19) through the module's InterfaceManager;
 * given a backup row, the wizard edits it.
 */
public class WanMirrorPlugin implements App {

    public BackupWizard wizard = null;
    public DM_AppEnv appEnv = null;

    /**
     * Must run before getDialog or getTab, since both use wizard; initSteps runs only after the
     * wizard, and so its model, has been built.
     */
    public void initialize(DM_AppEnv appEnv, MirrorEndpoint endpoint) {
        this.appEnv = appEnv;
        wizard = new BackupWizard(appEnv, endpoint);
        wizard.initSteps();
    }

    public ConfigPanel2 getDialog() {
        return wizard;
    }

    public void reset() {
    }

    public void onEvent(ValueHolder value) {
    }

    public ModelView getTab() {
        final PortIconProvider icons = new PortIconProvider(wizard) {
            // Ports are drawn flat while the wizard runs; the modules keep their own images.
            public Image createImage(ModelSource elem, WizardNavigator wizard, WizardStep step) {
                return elem instanceof Port ? elem.getModel().loadImage("_flat") : null;
            }

            public DataSource2 getViewModel(ModelSource element) {
                // Each element's view model is the environment's tree model, whatever element is
                // asked about.
                return appEnv.getTreeModel();
            }
        };
        final PortSelectionHandler handler = new PortSelectionHandler(wizard, true);
        return new ModelView() {
            public DataSource2 getRenderer() {
                return icons;
            }

            public PortModel getPortModel() {
                return handler;
            }
        };
    }

    /**
     * What the wizard's pages fill in: the module, the primary and backup interfaces and the
     * delays (seconds; a disable delay of -1 is never).
     */
    public static class BackupModel {
        public WANModel wanModel = null;
        public int moduleNumber = 0;
        public MirrorEndpoint primaryInterface = null;
        public MirrorEndpoint backupInterface = null;
        public int enableDelay = 0;
        public int disableDelay = -1;

        public int getModuleNumber() {
            return moduleNumber;
        }

        public void setModuleNumber(int moduleNumber) {
            this.moduleNumber = moduleNumber;
        }

        public MirrorEndpoint getPrimaryInterface() {
            return primaryInterface;
        }

        public void setPrimaryInterface(MirrorEndpoint primaryInterface) {
            this.primaryInterface = primaryInterface;
        }

        public MirrorEndpoint getBackupInterface() {
            return backupInterface;
        }

        public void setBackupInterface(MirrorEndpoint backupInterface) {
            this.backupInterface = backupInterface;
        }

        public InterfaceManager getManager() {
            // The module is looked up on each call, so a changed moduleNumber takes effect at
            // once; wanModel must already be set.
            return wanModel.findPluginWan(moduleNumber).getStats();
        }

        /**
         * The module's interfaces that may be a primary.
         */
        public Vector getInterfaces() {
            return getManager().getEditableInterfaces();
        }

        /**
         * The interfaces that may back up the chosen primary.
         */
        public Vector getBackupInterfaces() {
            // Depends on primaryInterface, so the primary has to be chosen before the backup list
            // means anything.
            return getManager().getRemovableCandidates(primaryInterface);
        }
    }

    /**
     * The wizard: one frame holding the current page's image, panel and extra panel above the
     * wizard buttons.
     */
    public static class BackupWizard extends WizardBase {
        public MirrorEndpoint endpoint = null;
        public BackupModel model = new BackupModel();
        public JPanel frame = new JPanel(new BorderLayout());
        public JPanel content = new JPanel(new BorderLayout());
        public JLabel imageLabel = new JLabel();
        public WizardButtonPanel buttons = new WizardButtonPanel(WizardButtonPanel.createDefaultButtons());

        public BackupWizard(DM_AppEnv appEnv, MirrorEndpoint endpoint) {
            super(appEnv);
            this.endpoint = endpoint;
            // The WANModel is fetched from the environment's models under its class, and the cast
            // relies on that entry being a WANModel.
            model.wanModel = (WANModel) appEnv.getModels().get(WANModel.class);
            // With an endpoint, the model starts from that row: its index is the module and the
            // endpoint is the primary. Its slot locates the backup interface, and its VLAN start
            // and end supply the enable and disable delays.
            if (endpoint != null) {
                model.moduleNumber = endpoint.getIndex();
                model.primaryInterface = endpoint;
                model.backupInterface = endpoint.getWanInterface().findInterface(endpoint.getSlot());
                model.enableDelay = endpoint.getVlanStart();
                model.disableDelay = endpoint.getVlanEnd();
            }
            content.setOpaque(false);
            frame.setOpaque(false);
            frame.add(imageLabel, BorderLayout.WEST);
            frame.add(content, BorderLayout.CENTER);
            frame.add(buttons, BorderLayout.SOUTH);
            // Buttons are told apart only by their text, so a changed button label would stop its
            // action from running.
            buttons.setListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String text = ((JButton) e.getSource()).getText();
                    if ("Back".equals(text)) {
                        goBack();
                    } else if ("Next".equals(text)) {
                        showStep(getNextStep());
                    } else if ("Finish".equals(text)) {
                        doFinish();
                    } else if ("Cancel".equals(text)) {
                        notifyCancel();
                    }
                }
            });
        }

        public BackupModel getBackupModel() {
            return model;
        }

        public WizardStep[] createSteps() {
            return new WizardStep[] {new WanModuleSelectionPage(), new PrimaryInterfacePage(), new BackupInterfacePage()};
        }

        public JPanel getPanel() {
            return frame;
        }

        /**
         * A null step leaves the current page showing.
         */
        public void showStep(WizardStep step, boolean remember) {
            if (step == null) {
                return;
            }
            // The page being left gets onHide before its panel is removed, so what was typed on it
            // is taken.
            if (getCurrentStep() != null) {
                ((WanWizardPage) getCurrentStep()).onHide();
            }
            WanWizardPage page = (WanWizardPage) step;
            content.removeAll();
            content.add(page.getPanel(), BorderLayout.CENTER);
            if (page.getExtraPanel() != null) {
                content.add(page.getExtraPanel(), BorderLayout.SOUTH);
            }
            imageLabel.setIcon(new ImageIcon(ViewUtils.getImage(page.getImageName(), "wizard.gif")));
            // Called after the panel swap and before updateButtons, which reads getCurrentStep and
            // so needs the new step already recorded.
            super.showStep(step, remember);
            updateButtons();
            // Needed because components were removed and added while the panel may be on screen.
            frame.revalidate();
            frame.repaint();
        }

        public void updateButtons() {
            WanWizardPage page = (WanWizardPage) getCurrentStep();
            if (page == null) {
                return;
            }
            // Next needs a following step and, on the module page, a chosen module; on every later
            // page it needs a chosen primary. Finish depends only on the page's canProceed.
            boolean next = getNextStep() != null;
            if (page instanceof WanModuleSelectionPage) {
                next = next && ((WanModuleSelectionPage) page).hasModuleNumber();
            } else {
                next = next && model.getPrimaryInterface() != null;
            }
            buttons.setButtonEnabled("Back", getPreviousStep() != null);
            buttons.setButtonEnabled("Next", next);
            buttons.setButtonEnabled("Finish", page.canProceed());
        }

        public void doFinish() {
            // the page takes what was typed, as when it is left
            ((WanWizardPage) getCurrentStep()).onHide();
            try {
                // Both interfaces must be set by now; a missing one throws inside the try, and the
                // catch reports it as a failed setting.
                int primary = model.getPrimaryInterface().getPortIndex();
                int backup = model.getBackupInterface().getPortIndex();
                if (endpoint == null) {
                    model.getManager().writeBackupSettings(primary, backup, model.enableDelay, model.disableDelay);
                } else {
                    model.getManager().editBackupInterface(primary, backup, model.enableDelay, model.disableDelay);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ViewUtils.showMessage(frame, "Failed to set the Backup Interface.", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // After a successful write the wizard closes through the cancel path; on failure it
            // returns early, stays open and shows the error.
            notifyCancel();
        }
    }
}
