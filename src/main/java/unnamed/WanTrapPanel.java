package unnamed;

import javax.swing.JCheckBox;

/**
 * The WAN router's trap managers panel: the table and the frame relay traps check box.
 */
public class WanTrapPanel extends TrapManagersPanel {

    public JCheckBox checkBox = null;

    public WanTrapPanel(JCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    /**
     * Throws NullPointerException on a null panel, and returns null if the panel was built with
     * null.
     */
    public static JCheckBox getCheckBox(WanTrapPanel panel) {
        return panel.checkBox;
    }
}
