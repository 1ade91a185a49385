package unnamed;

import javax.swing.JPanel;

/**
 * One step of a wizard: set up once with its navigator, refreshed each time it is shown.
 */
public interface WizardStep {

    /**
     * Called once, before the step is first refreshed.
     */
    void setup(WizardNavigator wizard);

    String getTitle();

    void refresh();

    JPanel getPanel();
}
