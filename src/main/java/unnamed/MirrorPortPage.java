/*
 * Shows and checks one port of the wizard's MirrorConfig: the page that is the wizard's first step
 * edits the source, and any other page edits the destination. getPort picks the port by comparing
 * this page to that first step, and updateContent and the button checks all read it, so Next stays
 * off until a port is chosen.
 */
package unnamed;

import javax.swing.JLabel;

/**
 * A port mirroring wizard step where the source or the destination port is picked by clicking a
 * highlighted port in the picture.
 */
public class MirrorPortPage extends WizardPage {
    public String title;
    public JLabel portLabel = new JLabel();

    public MirrorPortPage(String title) {
        this.title = title;
        setIconImage("copy_applic.gif");
        setPanels(null, new javax.swing.JPanel(new java.awt.BorderLayout()));
        footerPanel.add(new JLabel("Click one of the highlighted ports in the zoom."), java.awt.BorderLayout.NORTH);
        footerPanel.add(portLabel, java.awt.BorderLayout.SOUTH);
    }

    /** The wizard's buttons and Remove, which takes the device's mirror away. */
    public javax.swing.JButton[] createButtons() {
        javax.swing.JButton[] buttons = WizardButtonPanel.createDefaultButtons();
        javax.swing.JButton remove = WizardButtonPanel.createButton("Remove");
        remove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                ((PortMirrorWizard) getWizard()).doRemove();
            }
        });
        // Remove comes first, then the four default buttons in their own order.
        return new javax.swing.JButton[] {remove, buttons[0], buttons[1], buttons[2], buttons[3]};
    }

    public String getTitle() {
        return title;
    }

    public String getPageName() {
        return "Port_Mirroring";
    }

    public PortElement getPort() {
        MirrorConfig mirror = ((WizardBase2) getWizard()).getMirrorConfig();
        return this == ((WizardBase2) getWizard()).steps[0] ? mirror.getSource() : mirror.getDestination();
    }

    public void updateContent() {
        PortElement port = getPort();
        // With no port the label is empty, while module 2 port 5 shows "Module 2 Port 5".
        portLabel.setText(port == null ? "" : "Module " + port.getModule().getIndex() + " Port " + port.getIndex());
    }

    public boolean isBackEnabled() {
        return getWizard().getPreviousStep() != null;
    }

    public boolean isNextEnabled() {
        return getPort() != null && getWizard().getNextStep() != null;
    }

    public boolean isFinishEnabled() {
        // Finish is offered only on the last step, and only when the whole wizard is valid.
        return getWizard().isValid() && getWizard().getNextStep() == null;
    }
}
