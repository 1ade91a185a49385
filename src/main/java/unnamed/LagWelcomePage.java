/*
 * First page of the LAG wizard, showing fixed welcome text in a bold, wrapped text area next to
 * the wizard icon. It always disables Back. Finish depends on the chained checks of later pages,
 * both through updateButtons, which asks the wizard whether its selection is valid, and through
 * isFinishEnabled, which asks the base-port page.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class LagWelcomePage extends WizardPage {
    /**
     * Shown by updateContent, which the constructor calls, so the text is in place before the page
     * is set up.
     */
    public String welcomeText = "Welcome to the Link Aggregation Group (LAG) Wizard\n\nThis wizard will guide you through the process of creating a new LAG\n\nTo proceed, please press 'Next'.";
    public JPanel mainPanel = new JPanel();
    public JPanel headerPanel = new JPanel();
    public BorderLayout headerLayout = new BorderLayout();
    public JScrollPane centerScroll = new JScrollPane();
    public JTextArea welcomeArea = new JTextArea();
    public JScrollPane headerScroll = new JScrollPane();
    public JTextArea headerArea = new JTextArea();
    public Border panelBorder;
    public BorderLayout mainLayout = new BorderLayout();

    /**
     * Failures while building are only printed and leave a partly built page.
     */
    public LagWelcomePage() {
        try {
            buildComponents();
            updateContent();
            setupPanels();
            loadImage();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void buildComponents() throws Exception {
        // Leaves a gap of 10 above and 40 on the left of the header.
        this.panelBorder = BorderFactory.createEmptyBorder(10, 40, 0, 0);
        this.mainPanel.setOpaque(false);
        this.mainPanel.setLayout(this.mainLayout);
        this.headerPanel.setBorder(this.panelBorder);
        this.headerPanel.setOpaque(false);
        this.headerPanel.setLayout(this.headerLayout);
        this.welcomeArea.setLineWrap(true);
        this.welcomeArea.setWrapStyleWord(true);
        this.welcomeArea.setOpaque(false);
        this.welcomeArea.setBorder((Border) null);
        this.welcomeArea.setEditable(false);
        // Style 1 is Font.BOLD.
        this.welcomeArea.setFont(new Font("Dialog", 1, 12));
        this.centerScroll.setBorder((Border) null);
        this.centerScroll.setMinimumSize(new Dimension(3, 130));
        this.centerScroll.setPreferredSize(new Dimension(3, 130));
        this.headerArea.setLineWrap(true);
        this.headerArea.setWrapStyleWord(true);
        this.headerArea.setOpaque(false);
        this.headerArea.setEditable(false);
        this.headerArea.setFont(new Font("Dialog", 1, 12));
        this.headerScroll.setBorder((Border) null);
        this.headerScroll.setMinimumSize(new Dimension(0, 100));
        this.headerScroll.setPreferredSize(new Dimension(0, 150));
        // The header panel holds headerScroll at its top, and mainPanel holds the welcome text in
        // its centre; setupPanels places them as the footer and content areas.
        this.headerPanel.add(this.headerScroll, "North");
        this.headerScroll.getViewport().add(this.headerArea, (Object) null);
        this.mainPanel.add(this.centerScroll, "Center");
        this.centerScroll.getViewport().add(this.welcomeArea, (Object) null);
        // The viewports are made see-through along with the scroll panes so the page background
        // shows behind the text.
        this.centerScroll.getViewport().setOpaque(false);
        this.headerScroll.getViewport().setOpaque(false);
        this.centerScroll.setOpaque(false);
        this.headerScroll.setOpaque(false);
    }

    @Override
    public String getTitle() {
        return "Link Aggregation Group";
    }

    @Override
    public void updateContent() {
        this.welcomeArea.setText(this.welcomeText);
    }

    @Override
    public void updateButtons() {
        getButtons().setButtonEnabled("Back", false);
        // Back stays off on the first page; Finish follows the wizard's check of its current
        // selection.
        getButtons().setButtonEnabled("Finish", ((LagWizard) getWizard()).isSelectionValid());
    }

    public void setupPanels() {
        super.setPanels(this.mainPanel, this.headerPanel);
    }

    public void loadImage() {
        super.setIconImage("linkagr1.gif");
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public String getPageName() {
        return "The_LAG_Wizard_Welcome";
    }

    @Override
    public boolean isFinishEnabled() {
        // Delegates to the base-port page, which in turn needs a base port and the member page's
        // consent, so Finish is reachable from here only once all of these hold.
        return getPage("Select Base Port").isFinishEnabled();
    }
}
