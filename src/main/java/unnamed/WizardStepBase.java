package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Base for wizard steps: button handling, navigation, and wrapping the step panel with the
 * buttons.
 */
public abstract class WizardStepBase implements WizardStep {

  public WizardNavigator wizard;
  public WizardButtonPanel buttons;
  public JPanel panel;

  public WizardStepBase() {
  }

  /**
   * next action
   */
  public void next() {
    beforeAction();
    navigateTo(getNextStep());
  }

  /**
   * finish action
   */
  public void finish() {
    beforeAction();
    wizard.doFinish();
  }

  /**
   * cancel action
   */
  public void cancel() {
    wizard.notifyCancel();
  }

  /**
   * call this method from the beforeAction method to navigate to another step
   *
   * @param stepName String
   */
  public void goTo(String stepName) {
    wizard.showStepByName(stepName);
  }

  /**
   * call this method from the beforeAction method to navigate to another step
   *
   * @param step WizardStep
   */
  public void navigateTo(WizardStep step) {
    wizard.showStep(step);
  }

  /**
   * back action
   */
  public void back() {
    wizard.goBack();
  }

  /**
   * getNextStep - override this to change the default step
   *
   * @return WizardStep
   */
  public WizardStep getNextStep() {
    return wizard.getNextStep();
  }

  /**
   * beforeAction - called before any navigation takes place
   */
  public abstract void beforeAction();

  /**
   * setup - called once, before the wizard is displayed
   *
   * @param wizard WizardNavigator
   */
  public void setup(WizardNavigator wizard) {
    this.wizard = wizard;
    this.buttons = new WizardButtonPanel(createButtons(), createButtonListener());
    this.panel = wrapPanel(buttons, createPanel(this));
    panel.revalidate();
  }

  /**
   * createButtonListener - ActionListener for the buttons
   *
   * @return ActionListener
   */
  public ActionListener createButtonListener() {
    // Buttons are told apart by their label text, so renaming a button label disables its action.
    return new ActionListener() {
      WizardStepBase s = WizardStepBase.this;
      public void actionPerformed(ActionEvent e) {
        JButton b = (JButton) e.getSource();
        if ("Back".equals(b.getText())) {
          s.back();
        } else if ("Cancel".equals(b.getText())) {
          s.cancel();
        } else if ("Finish".equals(b.getText())) {
          s.finish();
        } else if ("Next".equals(b.getText())) {
          s.next();
        }
        // Repaint failures, such as no current panel, are ignored.
        try { s.wizard.getPanel().repaint(); } catch (Exception ex) {};
      }
    };
  }

  /**
   * getPanel - get the panel for this step
   *
   * @return JPanel
   */
  public JPanel getPanel() {
    return panel;
  }

  /**
   * getWizard - get the wizard
   *
   * @return WizardNavigator
   */
  public WizardNavigator getWizard() {
    return wizard;
  }

  /**
   * getButtons - get the panel with the wizard buttons
   *
   * @return WizardButtonPanel
   */
  public WizardButtonPanel getButtons() {
    return buttons;
  }

  /**
   * wrapPanel - add a button panel
   *
   * @param buttons WizardButtonPanel
   * @param panel JPanel
   * @return JPanel
   */
  public JPanel wrapPanel(WizardButtonPanel buttons, JPanel panel) {
    JPanel content = new JPanel();
    content.setLayout(new BorderLayout());
    content.add(panel, BorderLayout.CENTER);
    content.add(buttons, BorderLayout.SOUTH);
    content.setOpaque(false);
    return content;
  }

  /**
   * createButtons - return an array of buttons to display
   *
   * @return JButton[]
   */
  public JButton[] createButtons() {
    return WizardButtonPanel.createDefaultButtons();
  }

  /**
   * createPanel
   *
   * @param step WizardStepBase
   * @return JPanel - the main panel for this step
   */
  public abstract JPanel createPanel(WizardStepBase step);

  /**
   * refresh the displayed values
   */
  public void refresh() {
    updateButtons();
  }

  /**
   * update the state of the buttons - called by refresh()
   */
  public void updateButtons() {
    getButtons().setButtonEnabled("Cancel", isCancelEnabled());
    getButtons().setButtonEnabled("Back",   isBackEnabled());
    getButtons().setButtonEnabled("Finish", isFinishEnabled());
    getButtons().setButtonEnabled("Next",   isNextEnabled());
  }

  /**
   * return true if cancel button is enabled
   *
   * @return boolean
   */
  public boolean isCancelEnabled() {
    return true;
  }

  /**
   * return true if back button is enabled
   *
   * @return boolean
   */
  public boolean isBackEnabled() {
    // Back is enabled only when the wizard has a previous step.
    return getWizard().getPreviousStep() != null;
  }

  /**
   * return true if finish button is enabled
   *
   * @return boolean
   */
  public boolean isFinishEnabled() {
    return getWizard().isValid();
  }

  /**
   * return true if next button is enabled
   *
   * @return boolean
   */
  public boolean isNextEnabled() {
    return getNextStep() != null;
  }

  /**
   * return the title of the step
   *
   * @return String
   */
  public abstract String getTitle();
}
