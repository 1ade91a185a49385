package unnamed;

import javax.swing.JCheckBox;

/**
 * The media gateway's trap managers panel: the table, and the two RTP QoS check boxes whose
 * settings the table model keeps.
 */
public class MgTrapPanel extends TrapManagersPanel {

    public TrapTableModel settings = null;
    public JCheckBox firstBox = null;
    public JCheckBox secondBox = null;

    /**
     * The arguments are stored as given, with no null check. The fields are public and can be
     * replaced later.
     */
    public MgTrapPanel(TrapTableModel settings, JCheckBox firstBox, JCheckBox secondBox) {
        this.settings = settings;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
    }

    /**
     * These static getters throw NullPointerException when the panel is null.
     */
    public static TrapTableModel getSettings(MgTrapPanel panel) {
        return panel.settings;
    }

    public static JCheckBox getFirstCheckBox(MgTrapPanel panel) {
        return panel.firstBox;
    }

    public static JCheckBox getSecondCheckBox(MgTrapPanel panel) {
        return panel.secondBox;
    }
}
