/*
 * Common base for the LAG wizard pages. It builds a panel with an icon on the left, a content area
 * on the right and a footer across the bottom, and subclasses fill the two areas through
 * setPanels. refresh runs updateContent and then sets the four navigation buttons from the
 * isXEnabled hooks, which subclasses override. Helpers read the wizard's shared port selection and
 * format ports as text.
 */
package unnamed;

import jaltatia.dm.element.Port;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lucent.util.ViewUtils;

public abstract class WizardPage extends WizardStepBase {
    public JPanel rootPanel = new JPanel();
    public GridBagLayout rootLayout = new GridBagLayout();
    public JPanel contentPanel = new JPanel();
    public BorderLayout contentLayout = new BorderLayout();
    public JLabel iconLabel = new JLabel();
    public JPanel footerPanel = new JPanel();
    public BorderLayout footerLayout = new BorderLayout();

    /**
     * Runs before any subclass field initializers and constructors, so the layout already exists
     * when they call setPanels.
     */
    public WizardPage() {
        try {
            buildLayout();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void setup(WizardNavigator wizardNavigator) {
        super.setup(wizardNavigator);
        // Help is keyed by getPageName, so each subclass must return a stable id.
        HelpManager.setHelpId(getPanel(), getPageName());
    }

    private void buildLayout() throws Exception {
        this.rootPanel.setOpaque(false);
        this.rootPanel.setLayout(this.rootLayout);
        this.contentPanel.setLayout(this.contentLayout);
        this.contentPanel.setOpaque(false);
        this.footerPanel.setOpaque(false);
        this.footerPanel.setLayout(this.footerLayout);
        // Grid: content at column 1, row 0; icon at column 0, row 0; footer spanning both columns
        // at row 1.
        this.rootPanel.add(this.contentPanel, new GridBagConstraints(1, 0, 1, 1, 1.0d, 1.0d, 10, 1,
                new Insets(30, 0, 0, 0), 0, 0));
        this.rootPanel.add(this.iconLabel, new GridBagConstraints(0, 0, 1, 1, 0.0d, 1.0d, 18, 0,
                new Insets(30, 10, 10, 5), 0, 0));
        this.rootPanel.add(this.footerPanel, new GridBagConstraints(0, 1, 2, 1, 1.0d, 1.0d, 10, 1,
                new Insets(0, 10, 10, 10), 0, 0));
    }

    public void setPanels(JPanel jPanel, JPanel jPanel2) {
        // Both areas are cleared on every call, so a null argument leaves that area empty.
        this.contentPanel.removeAll();
        this.footerPanel.removeAll();
        if (jPanel != null) {
            this.contentPanel.add(jPanel);
        }
        if (jPanel2 != null) {
            this.footerPanel.add(jPanel2);
        }
    }

    public void setIconImage(String str) {
        ImageIcon imageIcon = new ImageIcon(ViewUtils.getImage(str, "wizard.gif"));
        this.iconLabel.setIcon(imageIcon);
    }

    public MemberPortGroup getPortList() {
        // Works only when the owning wizard is a LagWizard.
        return ((LagWizard) getWizard()).getSelection();
    }

    @Override
    public void beforeAction() {
    }

    @Override
    public JPanel createPanel(WizardStepBase wizardStepBase) {
        // Always returns the same root panel; the argument is not used.
        return this.rootPanel;
    }

    public void refresh() {
        updateContent();
        refreshButtons();
    }

    public void updateContent() {
    }

    public void refreshButtons() {
        getButtons().setButtonEnabled("Cancel", isCancelEnabled());
        getButtons().setButtonEnabled("Back", isBackEnabled());
        getButtons().setButtonEnabled("Finish", isFinishEnabled());
        getButtons().setButtonEnabled("Next", isNextEnabled());
    }

    public boolean isCancelEnabled() {
        return true;
    }

    public boolean isFinishEnabled() {
        return false;
    }

    public boolean isBackEnabled() {
        return true;
    }

    public boolean isNextEnabled() {
        return true;
    }

    public String describePort(Port port) {
        if (port == null) {
            return "";
        }
        // Example: module 1, port 3 gives "Module 1 Port 3"; a null port gives "".
        return new StringBuffer().append("Module ").append(port.getModuleIndex()).append(" Port ")
                .append(port.getIndex()).toString();
    }

    public String describePorts() {
        Vector vector = getPortList().memberPorts;
        String str = "";
        // Puts a newline between entries and none after the last: two ports give "Module 1 Port
        // 3\nModule 1 Port 4", and no members give "".
        for (int i = 0; i < vector.size(); i++) {
            str = new StringBuffer().append(str).append(describePort((Port) vector.elementAt(i))).toString();
            if (i < vector.size() - 1) {
                str = new StringBuffer().append(str).append("\n").toString();
            }
        }
        return str;
    }

    public String describeBasePort() {
        return describePort(getPortList().basePort);
    }

    public String getLagName() {
        return getPortList().name;
    }

    public WizardPage getPage(String str) {
        // Finds a step by its registered name and casts the result to WizardPage.
        return (WizardPage) getWizard().findStepByName(str);
    }

    public abstract String getPageName();
}
