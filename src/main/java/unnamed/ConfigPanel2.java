package unnamed;

import javax.swing.JPanel;

/**
 * The panel a dialog shows in the window, with its title; asked before it is closed, and told to
 * read its data when it is shown.
 */
public interface ConfigPanel2 {

    JPanel getPanel();

    String getTitle();

    /** The listener a wizard tells when it is finished or cancelled. */
    void setHandler(WizardListener listener);

    /** Whether the dialog may close now; it may ask the user. */
    boolean confirmClose();

    /**
     * Asks the panel to read its data again, as when it is shown.
     */
    void startReload();
}
