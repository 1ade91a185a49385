package unnamed;

import java.awt.Frame;

import javax.swing.JOptionPane;

/**
 * Help > About: a plain modal message with what the running application says about itself.
 */
public class AboutDialog {

    /**
     * The version is shown as the application gives it, since some applications give it with a
     * "Version" prefix and others without.
     */
    public static void show(Frame frame, BaseBooter application) {
        // Four lines: product, title, version, then a blank line before the description.
        String message = application.getProductName() + "\n"
            + application.getTitle() + "\n"
            + application.getVersion() + "\n\n"
            + application.getDescription();
        // The window's title repeats the application's title after "About".
        JOptionPane.showMessageDialog(frame, message, "About " + application.getTitle(),
            JOptionPane.INFORMATION_MESSAGE);
    }
}
