/*
 * Shows the click instruction and the port picked so far. One class serves both port steps:
 * getPort works out which port the step holds by checking whether this page is the wizard's first
 * step.
 */
package unnamed;

import javax.swing.JLabel;

/**
 * A redundancy wizard step where one port of the pair is picked by clicking a highlighted port in
 * the picture.
 */
public class RedundancyPortPage extends WizardPage {
    public String title;
    public JLabel portLabel = new JLabel();

    public RedundancyPortPage(String title) {
        this.title = title;
        setIconImage("redund.gif");
        setPanels(null, new javax.swing.JPanel(new java.awt.BorderLayout()));
        footerPanel.add(new JLabel("Click one of the highlighted ports in the zoom."), java.awt.BorderLayout.NORTH);
        footerPanel.add(portLabel, java.awt.BorderLayout.SOUTH);
    }

    public String getTitle() {
        return title;
    }

    public String getPageName() {
        return "Software_Redundancy_Table";
    }

    public PortElement getPort() {
        NodeRecord pair = ((RedundancyWizardApp) getWizard()).getPair();
        // The first step shows the primary port; any other step using this page shows the
        // secondary.
        return this == ((RedundancyWizardApp) getWizard()).steps[0] ? pair.getPrimary() : pair.getSecondary();
    }

    public void updateContent() {
        PortElement port = getPort();
        // Module 2 port 5 shows as "Module 2 Port 5"; the label stays empty until a port is
        // picked.
        portLabel.setText(port == null ? "" : "Module " + port.getModule().getIndex() + " Port " + port.getIndex());
    }

    public boolean isBackEnabled() {
        // Back is disabled on the first step, which has no previous step.
        return getWizard().getPreviousStep() != null;
    }

    public boolean isNextEnabled() {
        // Next is enabled only after a port has been picked for this step.
        return getPort() != null;
    }
}
