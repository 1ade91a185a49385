/*
 * Declares one method for a menu bar and one for a content panel.
 */
package unnamed;

import javax.swing.JMenuBar;
import javax.swing.JPanel;

public interface MenuAndPanelProvider
{
    public JMenuBar getMenuBar();
    public JPanel getContentPanel();
}
