package unnamed;

import javax.swing.JTabbedPane;

/**
 * The tabbed pane of the tabbed forms, with its tabs on the given side (JTabbedPane.TOP, ...).
 */
public class TabPane extends JTabbedPane {

    /**
     * The placement goes to JTabbedPane unchanged, and it rejects values other than its four
     * sides.
     */
    public TabPane(int tabPlacement) {
        super(tabPlacement);
    }
}
