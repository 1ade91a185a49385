/*
 * Wizard step where the user picks the base port of a link aggregation group. The page shows a
 * help text and a read-only field that updateContent fills from the shared selection's base port.
 * Next unlocks once a base port exists, and Finish also needs the member-ports step to allow it.
 * Refreshing the page empties the member list first.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class LagBasePortPage extends WizardPage {
    public JPanel basePortPanel = new JPanel();
    public JTextField basePortField = new JTextField();
    public JLabel basePortLabel = new JLabel();
    public GridBagLayout panelLayout = new GridBagLayout();
    public JScrollPane scrollPane = new JScrollPane();
    public JTextArea helpArea = new JTextArea();
    /**
     * Text for helpArea, applied by showHelpText.
     */
    public String helpText = "Please select the Base Port for your LAG by clicking on one of the highlighted ports in the zoom.";

    public String getTitle() {
        return "Select Base Port";
    }

    public void refresh() {
        // Members are cleared before super.refresh, so any members picked earlier are dropped
        // whenever this page refreshes, and the button states are then read from the emptied list.
        getPortList().memberPorts.clear();
        super.refresh();
    }

    public LagBasePortPage() {
        // The superclass constructor has already built the root layout, so installPanels can place
        // basePortPanel into it; any failure is only printed and leaves a partly built page.
        try {
            buildComponents();
            installPanels();
            loadIcon();
            showHelpText();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void buildComponents() throws Exception {
        this.basePortPanel.setOpaque(false);
        this.basePortPanel.setLayout(this.panelLayout);
        this.basePortLabel.setText("Base Port:");
        this.basePortField.setMinimumSize(new Dimension(200, 20));
        this.basePortField.setOpaque(false);
        this.basePortField.setPreferredSize(new Dimension(200, 20));
        // Not editable: its text is set only by updateContent.
        this.basePortField.setEditable(false);
        this.helpArea.setLineWrap(true);
        this.helpArea.setWrapStyleWord(true);
        this.helpArea.setOpaque(false);
        this.helpArea.setEditable(false);
        this.scrollPane.setBorder(null);
        this.scrollPane.setPreferredSize(new Dimension(0, 130));
        this.scrollPane.setMinimumSize(new Dimension(0, 130));
        this.scrollPane.setOpaque(false);
        this.scrollPane.getViewport().setOpaque(false);
        // The help scroll pane sits in grid row 0, the label in row 1 and the field in row 2; only
        // the field has vertical weight, so it takes up the spare height.
        this.basePortPanel.add(this.basePortLabel, new GridBagConstraints(0, 1, 1, 1, 0.0d, 0.0d, 17, 0,
                new Insets(10, 0, 0, 0), 0, 0));
        this.basePortPanel.add(this.basePortField, new GridBagConstraints(0, 2, 1, 1, 1.0d, 1.0d, 18, 0,
                new Insets(0, 0, 0, 50), 0, 0));
        this.basePortPanel.add(this.scrollPane, new GridBagConstraints(0, 0, 1, 1, 1.0d, 0.0d, 10, 1,
                new Insets(0, 0, 0, 0), 0, 0));
        this.scrollPane.getViewport().add(this.helpArea, (Object) null);
    }

    public void showHelpText() {
        this.helpArea.setText(this.helpText);
    }

    @Override
    public void updateContent() {
        this.basePortField.setText(describeBasePort());
    }

    @Override
    public boolean isNextEnabled() {
        return getPortList().basePort != null;
    }

    @Override
    public boolean isFinishEnabled() {
        // The lookup is by step name, so this string must match the name of the member-ports step.
        return isNextEnabled() && getPage("Select LAG Member Ports").isFinishEnabled();
    }

    public void installPanels() {
        super.setPanels(this.basePortPanel, null);
    }

    @Override
    public String getPageName() {
        return "The_LAG_Wizard_BasePort_Selection";
    }

    public void loadIcon() {
        super.setIconImage("linkagr2.gif");
    }
}
