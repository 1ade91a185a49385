/*
 * Contract requiring implementers to supply both a Swing JMenuBar and a JPanel.
 */
package unnamed;

import javax.swing.JMenuBar;
import javax.swing.JPanel;

public interface MenuPanelProvider {
  public abstract JMenuBar getMenuBar();
  
  public abstract JPanel getPanel();
}
