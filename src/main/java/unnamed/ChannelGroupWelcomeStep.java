/*
 * The first page of the wizard. The main panel shows a bold welcome paragraph, and the bottom
 * panel shows a numbered list of steps that is chosen again on each refresh. An existing group
 * gets the editing list. Otherwise the list includes a port-selection step unless the wizard
 * already has a WAN port. refresh also asks both scroll panes to show their origin, then updates
 * the buttons.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class ChannelGroupWelcomeStep extends WanWizardStep {
  /**
   * setIntroText joins welcomeText and introText; the trailing newline starts the intro on its own
   * line.
   */
  public String welcomeText = "Welcome to the WAN Channel Group wizard.\n";
  public String introText =
    "This wizard will guide you through the process of " +
    "creating or editing a Channel Group configuration, which consists of these steps:";
  /**
   * One of three step lists that refresh chooses from, based on whether a group exists and whether
   * a WAN port is present.
   */
  public String stepsWithPort =
    "1. Selecting a name.\n" +
    "2. Selecting an E1/T1 port.\n" +
    "3. Selecting channels.\n" +    
    "4. Confirmation.\n";
  public String stepsEditing =
    "1. Selecting a name.\n" +
    "2. Adding/Removing channels.\n" +
    "3. Confirmation.\n";
  public String stepsChannels =
    "1. Selecting a name.\n" +
    "2. Selecting channels.\n" +
    "3. Confirmation.\n";
    
  public JPanel mainPanel = new JPanel();
  public JPanel contentPanel2 = new JPanel();
  public BorderLayout contentLayout2 = new BorderLayout();
  public JScrollPane introScroll = new JScrollPane();
  public JTextArea introArea = new JTextArea();
  public JScrollPane stepsScroll = new JScrollPane();
  public JTextArea stepsArea = new JTextArea();
  public Border emptyBorder;
  public BorderLayout mainLayout = new BorderLayout();

  public ChannelGroupWelcomeStep() {
    try {
      // Layout and intro text are set only once here; the steps text waits for refresh because it
      // depends on the state of the wizard.
      initLayout();
      setIntroText();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Component initialization
   */
  public void initLayout()  {
    // Indents the steps list 10 pixels from the top and 40 pixels from the left.
    emptyBorder = BorderFactory.createEmptyBorder(10, 40, 0, 0);
    mainPanel.setOpaque(false);
    mainPanel.setLayout(mainLayout);
    contentPanel2.setBorder(emptyBorder);
    contentPanel2.setOpaque(false);
    contentPanel2.setLayout(contentLayout2);
    introArea.setLineWrap(true);
    introArea.setWrapStyleWord(true);
    introArea.setOpaque(false);
    introArea.setBorder(null);
    introArea.setEditable(false);
    // Style 1 is Font.BOLD, so the intro text is 12-point bold Dialog.
    introArea.setFont(new java.awt.Font("Dialog", 1, 12));
    introScroll.setBorder(null);
    introScroll.setMinimumSize(new Dimension(3, 130));
    introScroll.setPreferredSize(new Dimension(3, 130));
    introScroll.getViewport().setOpaque(false);
    stepsScroll.getViewport().setOpaque(false);
    introScroll.setOpaque(false);
    stepsScroll.setOpaque(false);
    stepsArea.setLineWrap(true);
    stepsArea.setWrapStyleWord(true);
    stepsArea.setOpaque(false);
    stepsArea.setEditable(false);
    stepsArea.setFont(new java.awt.Font("Dialog", 1, 12));
    stepsScroll.setBorder(null);
    stepsScroll.setMinimumSize(new Dimension(0, 100));
    stepsScroll.setPreferredSize(new Dimension(0, 150));
    // The steps scroll pane sits at the top of the bottom panel, and the intro fills the center of
    // the main panel.
    contentPanel2.add(stepsScroll, BorderLayout.NORTH);
    stepsScroll.getViewport().add(stepsArea, null);
    mainPanel.add(introScroll, BorderLayout.CENTER);
    introScroll.getViewport().add(introArea, null);
  }

  public void setIntroText() {
    introArea.setText(welcomeText + introText);
  }

  /**
   * refresh the display
   */
  public void refresh() {
    if (getWizard2().hasChannelGroup()) {
      // An existing group gets the three-step editing list.
      stepsArea.setText(stepsEditing);
    } else {
      // For a new group, the port step is dropped when a WAN port is already present
      // (stepsChannels); otherwise the four-step stepsWithPort is shown.
      stepsArea.setText(getWizard2().isWanPortPresent() ? stepsChannels : stepsWithPort);
    }
    // An empty rectangle at the origin is passed to both scroll panes to request that their
    // top-left corner be visible.
    Rectangle home = new Rectangle(0,0,0,0);    
    introScroll.scrollRectToVisible(home);
    stepsScroll.scrollRectToVisible(home);    
    System.err.println("scrolled to home");
    updateButtons();
  }

  /**
   * beforeAction
   */
  public void beforeAction() {
  }

  /**
   * getMainPanel - get the main content panel
   *
   * @return JPanel
   */
  public JPanel getMainPanel() {
    return mainPanel;
  }

  /**
   * getBottomPanel - get an optional panel that is displayed at the bottom
   *
   * @return JPanel
   */
  public JPanel getBottomPanel() {
    // Returning the steps panel places it in WizardStepWithImage's bottom area.
    return contentPanel2;
  }

  /**
   * getImageName - get the name of the image to display on the side
   *
   * @return String
   */
  public String getImageName() {
    return "WANwizard01.gif";
  }

  /**
   * return the title of the step
   *
   * @return String
   */
  public String getTitle() {
    return "Welcome";
  }

  public String getHelpId() {
    return "cg_wiz_welcome";
  }
}
