package unnamed;

import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The part of the window's toolbar row where its parts place their own controls.
 */
public class ComponentArea extends JPanel {

    public ComponentArea() {
        super(new FlowLayout(FlowLayout.LEFT, 4, 0));
    }

    public void addComponent(JComponent component) {
        add(component);
        // A control may be added after layout, so the area is laid out again to show it.
        revalidate();
    }
}
