package unnamed;

import java.awt.Color;

import javax.swing.JCheckBox;

/**
 * A check box for one VLAN whose label colour tells whether all the bindings carry it.
 */
public class VlanCheckBox extends JCheckBox {

    public VlanCheckBox(String text) {
        super(text);
    }

    /**
     * Only the text colour changes; the checked state is set separately.
     */
    public void setLabelColor(Color color) {
        setForeground(color);
    }
}
