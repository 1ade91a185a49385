package unnamed;

import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lucent.util.ViewUtils;

/**
 * wizard step with a side image and an optional bottom panel
 */

public abstract class WizardStepWithImage extends WizardStepBase {

  public JPanel rootPanel = new JPanel();
  public JPanel bottomPanel = new JPanel();
  public JPanel contentPanel = new JPanel();
  public GridBagLayout rootLayout = new GridBagLayout();
  public BorderLayout contentLayout = new BorderLayout();
  public JLabel imageLabel = new JLabel();
  public BorderLayout bottomLayout = new BorderLayout();

  /**
   * Layout errors are logged and the step is still built.
   */
  public WizardStepWithImage() {
    try {
      initLayout();
    } catch (Exception e) {
      LogManager.getDefaultLog().error("Failed in: WizardStepWithImage.WizardStepWithImage ", e);
    }
  }

  /**
   * Component initialization
   *
   * @throws java.lang.Exception
   */
  private void initLayout() throws Exception {
    rootPanel.setOpaque(false);
    rootPanel.setLayout(rootLayout);
    contentPanel.setLayout(contentLayout);
    contentPanel.setOpaque(false);
    bottomPanel.setOpaque(false);
    bottomPanel.setLayout(bottomLayout);
    // Grid: image in column 0, content in column 1, bottom panel on row 1 spanning both columns.
    rootPanel.add(contentPanel, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
             ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(30, 0, 0, 0), 0, 0));
    rootPanel.add(imageLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
             ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 10, 5), 0, 0));
    rootPanel.add(bottomPanel, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0
             ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 10, 10), 0, 0));
  }

  /**
   * setup - set the panels and images
   *
   * @param wizard WizardNavigator
   */
  public void setup(WizardNavigator wizard) {
    setContent(getMainPanel());
    setBottomPanel(getBottomPanel());
    setImage(getImageName());
    super.setup(wizard);
  }

  /**
   * createPanel
   *
   * @param step WizardStepBase
   * @return JPanel - the main panel for this step
   */
  public JPanel createPanel(WizardStepBase step) {
    return rootPanel;
  }

  /**
   * setContent - set the main content panel
   *
   * @param panel JPanel
   */
  public void setContent(JPanel panel) {
    // Removes the previous content so repeated calls replace rather than stack panels.
    contentPanel.removeAll();
    if (panel != null) contentPanel.add(panel);
    rootPanel.revalidate();
  }

  /**
   * setBottomPanel - set the contents of the bottom panel
   *                  (no bottom panel if null)
   *
   * @param panel JPanel
   */
  public void setBottomPanel(JPanel panel) {
    bottomPanel.removeAll();
    // With no bottom panel, the cell is re-added with zero weights and zero sizes so it takes no
    // space; the red border then has nothing to show on.
    if (panel != null) {
      bottomPanel.add(panel);
    } else {
      if (LogManager.getDefaultLog().isDebugEnabled()) 
        LogManager.getDefaultLog().debug("0000000000000000");
      rootPanel.remove(bottomPanel);
      Dimension zero = new Dimension(0,0);
      bottomPanel.setMinimumSize(zero);
      bottomPanel.setPreferredSize(zero);
      bottomPanel.setMaximumSize(zero);
      bottomPanel.setBorder(BorderFactory.createLineBorder(Color.red));
      rootPanel.add(bottomPanel, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0,
          GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 10, 10), 0, 0));
    }
    rootPanel.revalidate();
  }

  /**
   * setImage
   *
   * @param imageName String
   */
  public void setImage(String imageName) {
    // Falls back to getDefaultImage when the named image is not found.
    ImageIcon icon = new ImageIcon(ViewUtils.getImage(imageName, getDefaultImage()));
    imageLabel.setIcon(icon);
  }

  public String getDefaultImage() {
    return "wizard.gif";
  }

  /**
   * getImageName - get the name of the image to display on the side
   *
   * @return String
   */
  public abstract String getImageName();

  /**
   * getMainPanel - get the main content panel
   *
   * @return JPanel
   */
  public abstract JPanel getMainPanel();

  /**
   * getBottomPanel - get an optional panel that is displayed at the bottom
   *
   * @return JPanel
   */
  public abstract JPanel getBottomPanel();
}
