package unnamed;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;

/**
 * The window's menu bar and application toolbar, built for a window.
 */
public interface DataModel {

    /**
     * Fills the toolbar and menu bar for the given window.
     */
    void build(ConfigBasePanel panel);

    JToolBar getToolBar();

    JMenuBar getMenuBar();

    void resetActions();

    String getHelpTopic();
}
