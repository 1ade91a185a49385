/*
 * Shows pending port security changes and applies or discards them through a LagEditor model.
 * initialize must run first: it stores the model and environment, creates the Apply and Refresh
 * buttons and the device security check box, and lays them out around a PortSecurityPanel. Port
 * clicks arrive through onPortChanged, which files the port's title into the secure or non-secure
 * list. Apply calls validate on the model and Refresh calls undo then save. Both then rebuild the
 * lists, the check box and the Apply state and refresh the environment.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import lucent.util.ViewUtils;

public class PortSecurityDialog implements ConfigPanel2 {

    private static final Log log = LogManager.getLogger("jaltatia.dm.security.app.PortSecurityDialog");
    public JButton applyButton;
    public LagEditor model;
    public JButton refreshButton;
    public JCheckBox securityModeBox;
    public JPanel mainPanel = new JPanel();
    public JPanel buttonPanel = null;
    public DM_AppEnv appEnv;
    public PortSecurityPanel portPanel = new PortSecurityPanel();
    /**
     * Cached once in initialize and decides whether the check box is shown and updated;
     * hasPendingChanges asks the model again on each call instead.
     */
    public boolean securitySupported = false;

    /**
     * Returns true at once when the model has no changes. Otherwise it asks with Yes and No
     * buttons. Yes discards edits through reset(false) and allows closing, and No keeps the dialog
     * open. Closing the prompt without choosing gives any other result, which also allows closing.
     */
    public boolean confirmClose() {
        if(!model.hasChanges())
            return true;
        int i = JOptionPane.showOptionDialog(mainPanel, "The changes that you have made in this dialog will be lost.\nDo you want to continue?", getTitle(), 0, 3, null, new Object[] {
            "Yes", "No"
        }, "Yes");
        if(i == 0) {
            try {
                reset(false);
            }
            catch(Exception ignored) { }
            return true;
        }
        if(i == 1)
            return false;
        else
            return true;
    }

    public void onPortChanged(Titled titled) {
        updatePort(titled);
        updateApplyButton();
    }

    /**
     * Ports with no attribute in the model are left alone. An unmodified port is removed from both
     * lists. A modified one is appended to the secure list when its value is STATE_ENABLED and to
     * the non-secure list otherwise. addElement does not check for an existing entry, so
     * refreshPortLists clears both lists before replaying every port.
     */
    public void updatePort(Titled titled) {
        Attribute attribute = model.getValue(titled);
        if(attribute == null)
            return;
        String s = titled.getTitle();
        if(!attribute.isModified()) {
            portPanel.getSecureModel().removeElement(s);
            portPanel.getNonSecureModel().removeElement(s);
        } else
        if(Attr.STATE_ENABLED.equals(attribute.getValue()))
            portPanel.getSecureModel().addElement(s);
        else
            portPanel.getNonSecureModel().addElement(s);
    }

    public void startReload() { }

    public void setHandler(WizardListener wizardlistener) { }

    public String getTitle() {
        return "MAC Port Security";
    }

    public JPanel getPanel() {
        return mainPanel;
    }

    /**
     * Refresh passes true, so it saves after undo; confirmClose passes false, so discarding edits
     * does not save. In both cases the lists, check box and Apply state are then rebuilt from the
     * model.
     */
    public void reset(boolean flag) {
        model.undo();
        if(flag)
            model.save();
        refreshPortLists();
        updateSecurityMode();
        updateApplyButton();
        appEnv.refreshAll();
    }

    public boolean isSecuritySupported() {
        return model.canEdit(model.getOwner());
    }

    /**
     * Does nothing when the owner was not editable at initialize, since the check box is then
     * never added to the panel.
     */
    public void updateSecurityMode() {
        if(!securitySupported)
            return;
        Object obj = model.getValue(model.getOwner()).getValue();
        boolean flag = Attr.STATE_ENABLED.equals(obj);
        securityModeBox.setSelected(flag);
    }

    /**
     * Apply is enabled while either list holds a port, or when the owner is editable and its
     * attribute is modified. Example: one port moved to secure with the owner unchanged gives
     * true.
     */
    public boolean hasPendingChanges() {
        if(!portPanel.getSecureModel().isEmpty() || !portPanel.getNonSecureModel().isEmpty())
            return true;
        if(isSecuritySupported()) {
            Attribute attribute = model.getValue(model.getOwner());
            if(attribute.isModified())
                return true;
        }
        return false;
    }

    public void updateApplyButton() {
        applyButton.setEnabled(hasPendingChanges());
    }

    public void refreshPortLists() {
        portPanel.getNonSecureModel().removeAllElements();
        portPanel.getSecureModel().removeAllElements();
        // Rebuilds from every model item except the environment's device context object, compared
        // by identity.
        for(Titled titled : (Collection<Titled>) model.getItems()) {
            if(titled != appEnv.getDeviceContext())
                updatePort(titled);
        }
    }

    public void initialize(LagEditor editor, DM_AppEnv dm_appenv) {
        model = editor;
        appEnv = dm_appenv;
        applyButton = new JButton("Apply");
        applyButton.setToolTipText("Apply Changes");
        applyButton.setOpaque(false);
        applyButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent) {
                // Both button actions hand their work to ViewUtils.runTask together with this
                // panel.
                ViewUtils.runTask(new Runnable() {

                    public void run() {
                        try {
                            model.validate();
                        }
                        catch(Exception exception) {
                            // The message box shows only while the panel is displayable, but the
                            // error is always logged. The lists and buttons are rebuilt even after
                            // a failure, so they reflect the model's current state.
                            if(getPanel().isDisplayable())
                                JOptionPane.showMessageDialog(getPanel(), "Errors occured trying to apply changes", getTitle(), 0);
                            log.error("Failed in: init ", exception);
                        }
                        refreshPortLists();
                        updateSecurityMode();
                        updateApplyButton();
                        appEnv.refreshAll();
                    }
                }
                , getPanel());
            }
        });
        // Provisional value; updateApplyButton at the end of initialize recomputes it.
        applyButton.setEnabled(model.hasChanges());
        refreshButton = new JButton("Refresh");
        refreshButton.setToolTipText("Refresh");
        refreshButton.setOpaque(false);
        refreshButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent) {
                ViewUtils.runTask(new Runnable() {

                    public void run() {
                        reset(true);
                    }
                }
                , getPanel());
            }
        });
        buttonPanel = ViewUtils.createButtonPanel(new JButton[] {
            refreshButton, applyButton
        });
        buttonPanel.setOpaque(false);
        // Must be set before the layout below decides whether to add the check box.
        securitySupported = isSecuritySupported();
        securityModeBox = new JCheckBox("Device Security Mode", false);
        securityModeBox.setFont(ViewUtils.getDefaultFont());
        securityModeBox.setOpaque(false);
        securityModeBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent) {
                // Toggles the owner's value in the model and re-evaluates Apply; the port lists
                // are not rebuilt here.
                model.toggle(model.getOwner());
                updateApplyButton();
            }

        });
        portPanel.setOpaque(false);
        // build must run before the list models are used, because updatePort and refreshPortLists
        // reach them through casts to DefaultListModel.
        portPanel.build();
        mainPanel.setOpaque(false);
        mainPanel.setLayout(new BorderLayout(0, 10));
        // The check box appears only when the owner is editable.
        if(securitySupported)
            mainPanel.add(securityModeBox, "North");
        mainPanel.add(portPanel, "Center");
        mainPanel.add(buttonPanel, "South");
        updateSecurityMode();
        updateApplyButton();
    }

    public static Log getLog() {
        return log;
    }
}
